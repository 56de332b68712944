/*
 * Handles the splash connection result. On a QQ-user connection it restores the cached profile
 * from preferences into the QQUserInfo singleton and passes the uin to UserAction.a when it is
 * non-empty. In both branches it then registers the network broadcast handler with a
 * ReconnectBroadListener, so later network events reconnect. Errors are only logged.
 */
package com.tencent.tgaapp.launch;

import android.util.Log;

import com.tencent.beacon.event.UserAction;
import com.tencent.tgaapp.base.TGAApplication;
import com.tencent.tgaapp.netWorkUitl.QQUserInfo;
import com.tencent.tgaapp.netproxy.NetConnectControl;
import com.tencent.tgaapp.netproxy.broadcast.NetBroadHandeler;
import com.tencent.tgaapp.uitl.SPUtils;

class LaunchNetListener implements NetConnectControl.NetConnectListener {

    final LaunchActivity activity;

    LaunchNetListener(final LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnectResult(boolean isSuccess) {
        if (isSuccess) {
            Log.d("MainActivity", "QQ用户连接成功");
            QQUserInfo.getInstance().uin = SPUtils.getString2(TGAApplication.getInstance(), SPUtils.uin);
            QQUserInfo.getInstance().nickName = SPUtils.getString2(TGAApplication.getInstance(), SPUtils.nick);
            QQUserInfo.getInstance().faceUrl = SPUtils.getString2(TGAApplication.getInstance(), SPUtils.faceUrl);
            QQUserInfo.getInstance().age = SPUtils.getInt2(TGAApplication.getInstance(), SPUtils.age);
            QQUserInfo.getInstance().gender = SPUtils.getInt2(TGAApplication.getInstance(), SPUtils.gender);
            // A null or empty uin is skipped, so nothing is passed on when no profile was saved.
            if (!(QQUserInfo.getInstance().uin == null || "".equals(QQUserInfo.getInstance().uin))) {
                UserAction.a(QQUserInfo.getInstance().uin);
                Log.d("report", "QQUserInfo.getInstance().uin" + QQUserInfo.getInstance().uin);
            }
        } else {
            Log.d("MainActivity", "游客连接成功");
        }
        // Runs for both QQ and guest connections; onConnectError never reaches this registration.
        NetBroadHandeler. getInstance().registerBroadcastHandler();
        NetBroadHandeler.getInstance().setNetListener(new ReconnectBroadListener(this));
    }

    @Override
    public void onConnectError(String message) {
        Log.d("MainActivity", message);
    }
}
