/*
 * Builds the moderation dialog shown for one chat user: a header with avatar and nick, a close
 * button and three action buttons. Builder.setArgs stores the target user, room, room type and
 * admin flag. create then inflates the layout, applies those values in updateViews (which also
 * starts a profile request for the user) and attaches listener objects that receive the builder.
 * forbidChat and setRoomAdmin send their requests through proxy and param pairs that each builder
 * keeps and reuses.
 */
package com.tencent.tgaapp.live.ui;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.base.TGAApplication;
import com.tencent.tgaapp.live.proxy.ForbidRoomChatProxy;
import com.tencent.tgaapp.live.proxy.SetRoomAdminProxy;
import com.tencent.tgaapp.live.proxy.UserProfileProxy;
import com.tencent.tgaapp.uitl.PBDataUtils;
import com.tencent.uicomponent.RoundedImage.AsyncRoundedImageView;

public class ForbidMessageDialog extends Dialog {

	public ForbidMessageDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {
        /**
         * Each holder owns one proxy and one param object, so consecutive requests overwrite the
         * same param fields.
         */
        UserProfileHolder userProfileHolder = new UserProfileHolder();
        ForbidChatHolder  forbidChatHolder = new ForbidChatHolder();
        SetAdminHolder  setAdminHolder = new SetAdminHolder();

		Context context;
		String tag = "ForbidMessageDialog";
		/**
		 * Set by create; dismiss does nothing before that.
		 */
		private ForbidMessageDialog dialog = null;

		public Button allButton;
		public Button leftButton;
		public Button rightButton;
		public AsyncRoundedImageView headerView;
		public TextView nickView;
		public ImageButton closeButton;
		
		
		public String uid;
		public String roomId;
		public String avatarUrl;
		public String nick;
		public int adminFlag;
		public int roomType;

		public Builder(Context context) {
			this.context = context;
		}
		
		/**
		 * Must be called before create, because updateViews reads uid, roomType and adminFlag
		 * while the dialog is built.
		 */
		public Builder setArgs(String uid,String rid,int type,int adminFlag){
			this.uid = uid;
			roomId = rid;
			roomType = type;
			this.adminFlag = adminFlag;
			return this;
		}

		public ForbidMessageDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			dialog = new ForbidMessageDialog(context, R.style.Dialog);

			View layout = inflater.inflate(R.layout.dialog_forbidmessage_layout,
					null);
			dialog.addContentView(layout, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT));

			allButton = (Button) layout.findViewById(R.id.mBtnAll);
			leftButton = (Button) layout.findViewById(R.id.mBtnLeft);
			rightButton = (Button) layout.findViewById(R.id.mBtnRight);
			nickView = (TextView) layout.findViewById(R.id.mTvNick);
			headerView = (AsyncRoundedImageView) layout.findViewById(R.id.mRIvUserHeader);
			closeButton = (ImageButton) layout.findViewById(R.id.mIbClose);
			// updateViews needs the view fields found just above, and it runs before the listeners
			// are attached.
			updateViews();
			bindListeners(dialog);
			dialog.setContentView(layout);
			return dialog;
		}

		public void dismiss(){
			if(dialog!=null)
				dialog.dismiss();
		}
		private void bindListeners(final ForbidMessageDialog dialog){
			allButton.setOnClickListener(new ForbidAllClickListener(this));
			leftButton.setOnClickListener( new AdminClickListener(this));
            rightButton.setOnClickListener(new RightButtonClickListener(this));
			closeButton.setOnClickListener(new CloseClickListener(this,dialog));
		}

		private void updateViews(){
			Log.e(tag, "uid-->" + uid);
			Log.e(tag, "roomid-->" + roomId);
			// The profile request goes out for whatever uid is set, and its result is handled by
			// UserProfileCallback.
			requestUserProfile();
			
			// Room type 2 hides allButton; other types leave it as the layout defines it.
			if (roomType==2) {
				allButton.setVisibility(View.GONE);
			}
			
			// An adminFlag of 0 gets the label 取消管理员, and any other value gets 设为管理员.
			if (adminFlag==0) {
				leftButton.setText("取消管理员");
			}else {
				leftButton.setText("设为管理员");
			}
			// nick and avatarUrl are read as they stand when create runs; setArgs does not set
			// them.
			nickView.setText(nick);
			ImageLoader.getInstance().displayImage(avatarUrl, headerView,TGAApplication.option);
		}

        private void requestUserProfile()
        {
            userProfileHolder.param.targetUserId = uid;
            userProfileHolder.proxy.send( new UserProfileCallback(this), userProfileHolder.param);
        }
		
		final void forbidChat(final String roomId,final String opUserId,final String dstUserId)
        {
            // The ids are converted with PBDataUtils.toByteString, and the same param object is
            // refilled on every call; the result goes to ForbidChatCallback.
            forbidChatHolder.param.roomId = PBDataUtils.toByteString(roomId);
            forbidChatHolder.param.opUserId = PBDataUtils.toByteString(opUserId);
            forbidChatHolder.param.dstUserId =PBDataUtils.toByteString(dstUserId);
            forbidChatHolder.proxy.send( new ForbidChatCallback(this), forbidChatHolder.param);

        }

        /**
         * Follows the same pattern as forbidChat with an extra operation type; the result goes to
         * SetAdminCallback.
         */
        final void setRoomAdmin(final String roomId,final String opUserId,final String dstUserId,final int opType){
            setAdminHolder.param.roomId = PBDataUtils.toByteString(roomId);
            setAdminHolder.param.opUserId = PBDataUtils.toByteString(opUserId);
            setAdminHolder.param.dstUserId =PBDataUtils.toByteString(dstUserId);
            setAdminHolder.param.opType = opType;
            setAdminHolder.proxy.send( new SetAdminCallback(this), setAdminHolder.param);

        }

        static class UserProfileHolder
        {
            UserProfileProxy proxy = new UserProfileProxy();
            UserProfileProxy.Param param = new UserProfileProxy.Param();
        }

        static class ForbidChatHolder
        {
            ForbidRoomChatProxy proxy = new ForbidRoomChatProxy();
            ForbidRoomChatProxy.Param param = new ForbidRoomChatProxy.Param();
        }

        static class SetAdminHolder
        {
            SetRoomAdminProxy proxy = new SetRoomAdminProxy();
            SetRoomAdminProxy.Param param = new SetRoomAdminProxy.Param();
        }
	}
}
