/*
 * Streamer header view with an avatar, name, follower count, energy value and a follow button,
 * inflated from live_author_info when the view is constructed. setAuthInfo fills the name and
 * count and records the user id in the shared subscribe request. onFellowClick then either opens
 * login or sends a subscribe or unsubscribe request for that id, chosen by fellowStatus.
 * fellowStatus only changes through setFellowStatus, so the toggle depends on the host having
 * called it.
 */
package com.tencent.tgaapp.live.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.protocol.tga.subscribe.OperationType;
import com.tencent.protocol.tga.userprofile.UserProfile;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.base.TGAApplication;
import com.tencent.tgaapp.launch.LoginActivity;
import com.tencent.tgaapp.live.proxy.SubscribeReqProxy;
import com.tencent.tgaapp.netWorkUitl.QQUserInfo;
import com.tencent.tgaapp.netWorkUitl.Sessions;
import com.tencent.tgaapp.uitl.DigitalFormatUtil;
import com.tencent.tgaapp.uitl.PBDataUtils;
import com.tencent.uicomponent.RoundedImage.AsyncRoundedImageView;

public class AuthorInfo extends RelativeLayout {

    public AsyncRoundedImageView icon;
    public TextView nameView;
    public TextView fellowNumView;
    public Button fellowButton;
    public TextView energyView;
    /**
     * A value of 1 is treated as already following: it selects the followed drawable and makes the
     * next click unsubscribe. Any other value means not following.
     */
    int fellowStatus = 0;
    int fellowNum = 0;
    Activity activity;

    public AuthorInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context must be an Activity, because it is cast here and later passed to
        // LoginActivity.launch; inflating this view with any other context throws
        // ClassCastException.
        activity = (Activity) context;
        initView();
    }

    private void initView() {
        LayoutInflater li = LayoutInflater.from(activity);
        li.inflate(R.layout.live_author_info,this,true);
        icon = (AsyncRoundedImageView) findViewById(R.id.anchor_icon);
        nameView = (TextView) findViewById(R.id.anchor_name);
        fellowNumView = (TextView) findViewById(R.id.fellow_num);
        fellowButton = (Button) findViewById(R.id.fellow_btn);
        energyView = (TextView)findViewById(R.id.anchor_energy);

        fellowButton.setOnClickListener(new FellowClickListener(this));
    }

    final void onFellowClick()
    {
        // Any login state other than 1 opens the login screen and sends no request.
        if (QQUserInfo.getInstance().loginState != 1)
        {// 未登录
            LoginActivity.launch(activity);
        }
        else//已登录
        {
            if (fellowStatus==1)
            {//取消关注
                request.param.operationType = OperationType.Operation_Unsubscribe.getValue();
            }
            else
            {
                request.param.operationType = OperationType.Operation_Subscribe.getValue();
            }
            // userId comes from the last setAuthInfo. followId is built from the session's
            // encryptKey bytes using the platform default charset. The same param object is reused
            // for every request.
            request.param.followId = new String(Sessions.getInstance().encryptKey);

            request.proxy.send(
                    new SubscribeCallback(this),
                    request.param);
        }
    }

    /**
     * The count last set; the view shows it formatted ("1.2万" from 10 000 on), which does not
     * parse back.
     */
    public int getFellowNum()
    {
        return fellowNum;
    }

    public void setFellowNum(int fellowNum) {
        this.fellowNum = fellowNum;
        // Keeps the raw count before formatting so that getFellowNum can return it.
        fellowNumView.setText(DigitalFormatUtil.formatCount(fellowNum));
    }

    public void setFellowStatus(int fellowStatus) {
        this.fellowStatus = fellowStatus;
        // Setting any status also makes the button visible.
        if (fellowButton != null ) {
            fellowButton.setVisibility(VISIBLE);
            if (this.fellowStatus == 1)
                fellowButton.setBackgroundResource(R.drawable.icon_fellowed_n);
            else
                fellowButton.setBackgroundResource(R.drawable.ic_fellow_btn);
        }
    }

    public void setAuthFace( String url )
    {
        if( icon != null )
        {
        	ImageLoader.getInstance().displayImage(url, icon, TGAApplication.option);
        }
    }

    public void setmAuthEnergy(Long ene)
    {
        // A null energy value leaves the previous text in place.
        if( ene != null && energyView != null )
        {
            energyView.setText(DigitalFormatUtil.formatEnergy(ene));
        }
    }

    public void setAuthInfo(UserProfile userProfile) {
        if( userProfile.nick != null )
        {
            nameView.setText( PBDataUtils.toUtf8String( userProfile.nick ));
        }
        if( userProfile != null && userProfile.subscribe_num != null )
        {
            setFellowNum( userProfile.subscribe_num.intValue() );
        }
        // Records this profile's user id in the shared request, so a later follow click targets
        // this user.
        request.param.userId = PBDataUtils.toUtf8String(userProfile.user_id);
    }



    public void reset()
    {
        if( fellowNumView != null )
        {
            setFellowNum( 0 );
        }
        if( nameView != null )
        {
            nameView.setText("");
        }
    }

    public ActionListener listener;
    /**
     * Pairs a subscribe proxy with one param object; each request overwrites the fields of that
     * same param before it is sent.
     */
    static class SubscribeHolder
    {
        public SubscribeReqProxy proxy = new SubscribeReqProxy();
        public SubscribeReqProxy.Param param = new SubscribeReqProxy.Param();
    }
    SubscribeHolder request = new SubscribeHolder();

    interface ActionListener
    {
        void invoke();
    }
}
