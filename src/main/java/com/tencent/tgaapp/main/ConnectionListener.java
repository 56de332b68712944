/*
 * Handles NetworkEngine channel events for MainActivity. On connect it logs the channel type and
 * starts a NetConnectControl connection. That connection is passed the "isQQLogin" flag, read
 * through SPUtils from the application instance. On disconnect it only logs.
 */
package com.tencent.tgaapp.main;

import android.util.Log;

import com.tencent.qt.base.net.NetworkEngine;
import com.tencent.tgaapp.base.TGAApplication;
import com.tencent.tgaapp.netproxy.NetConnectControl;
import com.tencent.tgaapp.uitl.SPUtils;

/**
 * 网络监听
 */
class ConnectionListener implements NetworkEngine.onChannelConnectedListener {
    final MainActivity activity;

    ConnectionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChannelConnected(int type) {
        Log.d("NetworkEngineTask", "onChannelConnected  type--" + type);

        // A new controller is built for every connect event; this listener keeps nothing between
        // events.
        NetConnectControl netConnectControl = new NetConnectControl();
        netConnectControl.connect(SPUtils.getBoolean2(TGAApplication.getInstance(), "isQQLogin"));
    }

    @Override
    public void onChannelDisConnected(int type) {
        Log.d("NetworkEngineTask", "onChannelDisConnected  type--" + type);
    }
}
