/*
 * A two-tile panel of recommended live rooms: it inflates live_recommend_game_live into itself,
 * and setData fills the left and right tiles from two LiveItems, hiding a tile whose item is null.
 * Each watch count comes from the item's online_num unless an optional list of refreshed counts
 * holds an entry for the same room. A click on the left tile goes through LiveItemClickListener
 * back to enterRoom with leftItem's roomid. enterRoom reports the entry according to sourceId and
 * then launches LiveActivity. The right tile and the root view have their own listeners.
 */
package com.tencent.tgaapp.main.mainpage.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.protocol.tga.common.LiveItem;
import com.tencent.protocol.tga.livemgr.GetLiveOnlineNumRsp;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.live.LiveActivity;
import com.tencent.tgaapp.report.ReportHelp;
import com.tencent.tgaapp.uitl.DigitalFormatUtil;
import com.tencent.tgaapp.uitl.PBDataUtils;
import com.tencent.uicomponent.RoundedImage.AsyncRoundedImageView;

import java.util.List;

public class MainPageLive extends RelativeLayout {
	private View rootView;
	private AsyncRoundedImageView leftCover;
	private AsyncRoundedImageView rightCover;
	private TextView leftAuthor;
	private TextView rightAuthor;
	private TextView leftName;
	private TextView rightName;
	private TextView leftWatchCount;
	private TextView rightWatchCount;
	private TextView leftGameName;
	private TextView rightGameName;
	private View leftLayout;
	private View rightLayout;
	/**
	 * Kept from the last non-null left item; a null left item hides the tile without clearing this
	 * field.
	 */
	LiveItem leftItem;
	LiveItem rightItem;
	private Context context;
	/**
	 * Chooses which action report enterRoom sends: 100107 and 100101 each have their own, and any
	 * other value sends none.
	 */
	public String sourceId;
	public MainPageLive(Context context) {
		super(context);
		this.context=context;
		initViews();
	}

	public MainPageLive(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		initViews();
	}
	
	private void initViews(){
		// Inflated into this view, so rootView is the panel itself.
		rootView=LayoutInflater.from(context).inflate(R.layout.live_recommend_game_live, this);
		rootView.setOnClickListener(new LiveClickListener(this));
		leftCover=(AsyncRoundedImageView)rootView.findViewById(R.id.mRIvGameVideoBgLeft);
		rightCover=(AsyncRoundedImageView)rootView.findViewById(R.id.mRIvGameVideoBgRight);
		leftAuthor=(TextView)rootView.findViewById(R.id.mTvGameVideoAuthorLeft);
		rightAuthor=(TextView)rootView.findViewById(R.id.mTvGameVideoAuthorRight);
		leftName=(TextView)rootView.findViewById(R.id.mTvGameVideoNameLeft);
		rightName=(TextView)rootView.findViewById(R.id.mTvGameVideoNameRight);
		leftWatchCount=(TextView)rootView.findViewById(R.id.mTvGameVideoWatchCountLeft);
		rightWatchCount=(TextView)rootView.findViewById(R.id.mTvGameVideoWatchCountRight);
		leftGameName=(TextView)rootView.findViewById(R.id.mTvGameVideoGameNameLeft);
		rightGameName=(TextView)rootView.findViewById(R.id.mTvGameVideoGameNameRight);
		leftLayout=rootView.findViewById(R.id.mRlyVideoItemLeft);
		rightLayout=rootView.findViewById(R.id.mRlyVideoItemRight);
		// Only the left tile is wired to enterRoom here; the right tile uses
		// MainPageLiveClickListener.
		leftLayout.setOnClickListener(new LiveItemClickListener(this));
		rightLayout.setOnClickListener(new MainPageLiveClickListener(this));
	}
	
	
	/**
	 * 进入直播频道
	 * @param roomId
	 */
	final void enterRoom(String roomId) {
		// A null or empty room id does nothing: there is no report and no launch.
		if(roomId!=null && !"".equals(roomId)){
			if("100107".equals(sourceId)){
				ReportHelp.reportUserAction("100107", "1", roomId, "1", "200");
			}else if("100101".equals(sourceId)){
				ReportHelp.reportUserAction("100101", "8", roomId, "2", "200");
			}
			LiveActivity.luanch(context, roomId);
		}
	}
	
	

	/**
	 * 设置直播数据
	 * @param left LiveItem
	 * @param right LiveItem
	 * @param onlineNumArray List<OnlineNum>
	 */
	public void setData(LiveItem left,LiveItem right,List<GetLiveOnlineNumRsp.OnlineNum> onlineNumArray){
		// INVISIBLE rather than GONE keeps the missing tile's space, so the other tile does not
		// move.
		if(left!=null){
			this.leftItem=left;
			leftLayout.setVisibility(VISIBLE);
			if(left.user_name!=null)
				leftAuthor.setText(PBDataUtils.toUtf8String(left.user_name));
			if(left.title!=null)
				leftName.setText(PBDataUtils.toUtf8String(left.title));
			showWatchCount(left, leftWatchCount, onlineNumArray);
			if(left.game_name!=null)
				leftGameName.setText(PBDataUtils.toUtf8String(left.game_name));
			// A null cover keeps the previous image, and an empty URL shows default_icon. Unlike
			// on the game video card, no display options are passed.
			if(left.cover_image!=null){
				String requestUrl=PBDataUtils.toUtf8String(left.cover_image);
				if(requestUrl!=null&&!"".equals(requestUrl)){
					ImageLoader.getInstance().displayImage(requestUrl, leftCover);
				}else{
					leftCover.setImageResource(R.drawable.default_icon);
				}
				
			}
		}else{
			leftLayout.setVisibility(INVISIBLE);
		}
		
		if(right!=null){
			this.rightItem=right;
			if(right.user_name!=null)
				rightAuthor.setText(PBDataUtils.toUtf8String(right.user_name));
			if(right.title!=null)
				rightName.setText(PBDataUtils.toUtf8String(right.title));
			showWatchCount(right, rightWatchCount, onlineNumArray);
			if(right.game_name!=null)
				rightGameName.setText(PBDataUtils.toUtf8String(right.game_name));
			if(right.cover_image!=null){
				String requestUrl = PBDataUtils.toUtf8String(right.cover_image);
				if(requestUrl!=null&&!"".equals(requestUrl)){
					ImageLoader.getInstance().displayImage(requestUrl, rightCover);
				}else{
					rightCover.setImageResource(R.drawable.default_icon);
				}
			}
			rightLayout.setVisibility(VISIBLE);
		}else{
			rightLayout.setVisibility(INVISIBLE);
		}
	}
	
	
	/**
	 * Shows the item's online_num (0 when absent), or the refreshed count of its room when
	 * onlineNumArray has one.
	 */
	private void showWatchCount(LiveItem item, TextView view, List<GetLiveOnlineNumRsp.OnlineNum> onlineNumArray) {
		// Starts from online_num, counting a missing value as 0.
		int count = item.online_num != null ? item.online_num : 0;
		if (onlineNumArray != null && item.roomid != null) {
			// The loop does not stop at a match, so when a room has duplicate entries the last one
			// wins: online_num 120 with entries for the same room of 300 and then 350 shows 350.
			// Entries with no roomid or num are skipped.
			for (GetLiveOnlineNumRsp.OnlineNum onlineNum : onlineNumArray) {
				if (onlineNum.roomid != null && onlineNum.num != null
						&& PBDataUtils.toUtf8String(item.roomid).equals(PBDataUtils.toUtf8String(onlineNum.roomid))) {
					count = onlineNum.num;
				}
			}
		}
		view.setText(DigitalFormatUtil.formatCount(count));
	}

	/**
	 * 设置直播数据
	 * @param left LiveItem
	 * @param right LiveItem
	 */
	public void setData(LiveItem left, LiveItem right) {
		// Passing null skips the refresh lookup, so each tile shows its own online_num.
		setData(left, right, null);
	}
}
