/*
 * Refreshes the fragment's profile views after a successful login. Message 1, which
 * LoginSuccReceiver sends, swaps the login button for the exit button and fills in the nickname
 * and avatar from QQUserInfo. Any other message code is ignored.
 */
package com.tencent.tgaapp.main.myinfo;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.tgaapp.base.TGAApplication;
import com.tencent.tgaapp.netWorkUitl.QQUserInfo;

/**
 * 用于处理登录状态
 */
class LoginStateHandler extends Handler {
    final MyInfoFragment fragment;

    LoginStateHandler(MyInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            default:
                break;
            case 1:
                Log.d(MyInfoFragment.TAG, "QQloginStateReceiver........");
                //登录成功更新用户数据
                if (fragment.exitButton != null && fragment.loginButton != null && fragment.userName != null && fragment.userHeader != null) {
                    fragment.exitButton.setVisibility(View.VISIBLE);
                    fragment.loginButton.setVisibility(View.GONE);
                    fragment.userName.setText(QQUserInfo.getInstance().nickName);
                    // The avatar loads asynchronously with the application's shared display
                    // options.
                    ImageLoader.getInstance().displayImage(QQUserInfo.getInstance().faceUrl, fragment.userHeader, TGAApplication.option);
                }
                break;

        }
    }
}
