/*
 * Coordinates QQ login. It owns a LoginController and a NetConnectControl, wired through
 * LoginUiListener and NetConnectResultListener, so a successful login result leads to a QQ
 * connection and then to the QQLoginListener callback. handleActivityResult checks the QQ login
 * screens' results and reports early failures directly.
 */
package com.tencent.tgaapp.launch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.tgaapp.netproxy.LoginController;
import com.tencent.tgaapp.netproxy.NetConnectControl;

/**
 * QQ登录逻辑类
 */
public class QQLoginControl {
    static String TAG = "QQLoginControl";
    LoginController loginController;
    LoginController.UIListerner uiListener;
    NetConnectControl netControl;
    QQLoginListener listener;
    private Context context;

    public QQLoginControl(Context context) {
        this.context = context;
        // netControl must exist before init, because init registers a listener on it.
        netControl = new NetConnectControl();
        init();

    }

    /**
     * Returns LoginController.qqLogin's result unchanged.
     */
    public boolean isLoggedIn() {
        return loginController.qqLogin();
    }

    public void setListener(QQLoginListener listener) {
        this.listener = listener;
    }

    private void init() {
        loginController = new LoginController(context);
        uiListener = new LoginUiListener(this);
        loginController.setUiListener(uiListener);
        netControl.setConnectListener(new NetConnectResultListener(this));
    }

    /**
     * qq登录触发回调
     */
    public void handleActivityResult(int requestCode, Intent data) {
        // 4096: 快速登录返回, 4097: 验证登录返回
        if (4096 == requestCode) {
            // A 4096 result with no data fails with "用户异常返回", which QQLoginResultListener shows
            // without a toast. When handleQloginResult returns true, nothing is reported from
            // here.
            if (data != null) {
                if (!loginController.handleQloginResult(data)) {
                    Toast.makeText(context, "快速登录换票失败", Toast.LENGTH_LONG).show();
                    listener.onLoginFailed("快速登录换票失败");
                }
            } else {
                listener.onLoginFailed("用户异常返回");
            }
        } else if (4097 == requestCode) {
            if (data == null) {
                Toast.makeText(context, "验证数据为空", Toast.LENGTH_LONG).show();
                listener.onLoginFailed("验证数据为空");
            } else {
                Bundle extras = data.getExtras();
                if (extras == null) {
                    Toast.makeText(context, "无法解析验证数据", Toast.LENGTH_LONG).show();
                    listener.onLoginFailed("无法解析验证数据");
                }
            }
        }
    }

    public interface QQLoginListener {
        void onLoginSuccess();

        void onLoginFailed(String err);
    }
}
