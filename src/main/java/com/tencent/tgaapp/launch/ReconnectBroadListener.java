/*
 * Reconnects on network broadcast events. Each onNetEvent starts a new NetConnectControl
 * connection using the stored "isQQLogin" flag, with no result listener attached; buf is not read.
 */
package com.tencent.tgaapp.launch;

import android.util.Log;

import com.tencent.tgaapp.base.TGAApplication;
import com.tencent.tgaapp.netproxy.NetConnectControl;
import com.tencent.tgaapp.netproxy.broadcast.NetBroadListener;
import com.tencent.tgaapp.uitl.SPUtils;

class ReconnectBroadListener implements NetBroadListener {

    final LaunchNetListener launchListener;

    ReconnectBroadListener(final LaunchNetListener launchListener) {
        this.launchListener = launchListener;
    }

    @Override
    public void onNetEvent(byte[] buf) {
        Log.d("MainActivity", "NetBroadHandeler.getInstance().addBroadcast() 重连");
        new NetConnectControl().connect(SPUtils.getBoolean2(TGAApplication.getInstance(), "isQQLogin"));
    }
}
