/*
 * Receives the login controller's result through onError, where 0 is the success case. It fills a
 * LoginUserInfo from the controller, stores it in QQUserInfo, resets "connectstate" to 0 and
 * connects as a QQ user through the control's NetConnectControl. Any other value is only logged.
 */
package com.tencent.tgaapp.launch;

import android.util.Log;

import com.tencent.tgaapp.base.TGAApplication;
import com.tencent.tgaapp.netWorkUitl.QQUserInfo;
import com.tencent.tgaapp.netproxy.LoginController;
import com.tencent.tgaapp.uitl.SPUtils;

class LoginUiListener implements LoginController.UIListerner {
    final QQLoginControl control;

    LoginUiListener(final QQLoginControl control) {
        this.control = control;
    }

    @Override
    public void onError(int result) {

        if (result == 0) {
            LoginController.LoginUserInfo userInfo = new LoginController.LoginUserInfo();
            control.loginController.fillUserInfo(userInfo);
            QQUserInfo.getInstance().saveLoginInfo(userInfo);
            Log.d(QQLoginControl.TAG, QQUserInfo.getInstance().uin);
            Log.d(QQLoginControl.TAG, QQUserInfo.getInstance().nickName);
            Log.d(QQLoginControl.TAG, QQUserInfo.getInstance().faceUrl);
            Log.d(QQLoginControl.TAG, "" + QQUserInfo.getInstance().age);
            Log.d(QQLoginControl.TAG, "" + QQUserInfo.getInstance().gender);
            SPUtils.putInt(TGAApplication.getInstance(), "connectstate", 0);
            // true selects a QQ connection; NetConnectResultListener turns its success into
            // onLoginSuccess.
            control.netControl.connect(true);
        } else {
            Log.d(QQLoginControl.TAG, "result--" + result);
        }

    }
}
