/*
 * Finishes LoginActivity on either outcome after hiding its progress. Success broadcasts
 * LOGIN_SUCC_STATE and sets LOGIN_RSP_CODE as the result for callers that used
 * startActivityForResult. Failure shows a toast, except for "用户异常返回", the message QQLoginControl
 * sends when the quick-login screen returns no data.
 */
package com.tencent.tgaapp.launch;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

class QQLoginResultListener implements QQLoginControl.QQLoginListener {

    final LoginActivity activity;

    QQLoginResultListener(final LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginSuccess() {
        if (null != activity.progress) {
            activity.progress.hide();
        }
        activity.broadcastLoginSuccess();
        Log.d(LoginActivity.TAG, "TGAAPP登录成功");
        Intent data = new Intent();
        activity.setResult(LoginActivity.LOGIN_RSP_CODE, data);
        activity.finish();
    }

    @Override
    public void onLoginFailed(String errMsg) {
        if (null != activity.progress) {
            activity.progress.hide();
        }
        Log.d(LoginActivity.TAG, "TGAAPP登录失败---" + errMsg);
        if (!errMsg.equals("用户异常返回")) {
            Toast.makeText(activity, "登录失败:" + errMsg, Toast.LENGTH_SHORT).show();
        }
        activity.finish();
    }
}
