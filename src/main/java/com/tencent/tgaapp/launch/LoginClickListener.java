/*
 * Handles the login button: it asks QQLoginControl.isLoggedIn, which delegates to
 * LoginController.qqLogin, and shows the "登录中" progress only when that returns true.
 */
package com.tencent.tgaapp.launch;

import android.view.View;

class LoginClickListener implements View.OnClickListener {

    final LoginActivity activity;


    LoginClickListener(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.loginControl.isLoggedIn()) {
            activity.progress.show("登录中");
        }
    }
}
