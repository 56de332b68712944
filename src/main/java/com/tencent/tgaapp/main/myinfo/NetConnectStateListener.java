/*
 * Reacts to connection results from the fragment's NetConnectControl. A false result clears the
 * nickname, restores the default avatar, and shows the login button in place of the exit button. A
 * true result and errors change nothing.
 */
package com.tencent.tgaapp.main.myinfo;

import android.util.Log;
import android.view.View;

import com.tencent.tgaapp.R;
import com.tencent.tgaapp.netproxy.NetConnectControl;

class NetConnectStateListener implements NetConnectControl.NetConnectListener {
    final MyInfoFragment fragment;

    NetConnectStateListener(MyInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConnectResult(boolean b) {
        // The fragment's views are used without null checks, so a false result that arrives before
        // initViews has run would throw.
        if (!b) {
            Log.d(MyInfoFragment.TAG, "tourloginStateReceiver........");
            //连接断开后恢复为未登录的界面
            fragment.userName.setText("");
            fragment.userHeader.setImageResource(R.drawable.ic_myinfo_defaultheader);
            fragment.exitButton.setVisibility(View.GONE);
            fragment.loginButton.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onConnectError(String s) {
    }
}
