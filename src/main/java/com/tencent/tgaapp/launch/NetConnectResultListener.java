/*
 * Links QQLoginControl's network connection to its QQLoginListener. A true result becomes
 * onLoginSuccess, a false result is ignored, and an error message is passed to onLoginFailed. The
 * listener must be set through setListener before any result arrives.
 */
package com.tencent.tgaapp.launch;

import android.util.Log;

import com.tencent.tgaapp.netproxy.NetConnectControl;

class NetConnectResultListener implements NetConnectControl.NetConnectListener {
    final QQLoginControl control;

    NetConnectResultListener(final QQLoginControl control) {
        this.control = control;
    }

    @Override
    public void onConnectResult(boolean isQQLogin) {
        if (isQQLogin)
            control.listener.onLoginSuccess();

    }

    @Override
    public void onConnectError(String errmsg) {
        Log.e(QQLoginControl.TAG, "请求失败--" + errmsg);
        control.listener.onLoginFailed(errmsg);
    }
}
