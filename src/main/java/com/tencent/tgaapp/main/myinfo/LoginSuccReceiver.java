/*
 * Converts the login-success broadcast into message 1 on the fragment's handler, so
 * LoginStateHandler updates the profile views instead of the receiver itself.
 */
package com.tencent.tgaapp.main.myinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.tgaapp.launch.LoginActivity;

class LoginSuccReceiver extends BroadcastReceiver {
    final MyInfoFragment fragment;

    LoginSuccReceiver(MyInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // getAction is compared directly, so an intent without an action would throw
        // NullPointerException.
        if (intent.getAction().equals(LoginActivity.LOGIN_SUCC_STATE)) {
            // A missing extra counts as success; only an explicit false skips the update.
            final boolean ret = intent.getBooleanExtra("isLoginSucc", true);
            if (ret)
                fragment.handler.sendEmptyMessage(1);
        }
    }
}
