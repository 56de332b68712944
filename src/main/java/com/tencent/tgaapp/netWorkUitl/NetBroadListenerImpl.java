/*
 * Reacts to each network broadcast event by starting a new connection attempt through
 * NetConnectControl. It passes the "isQQLogin" flag read from shared preferences via the
 * application instance.
 */
package com.tencent.tgaapp.netWorkUitl;

import android.util.Log;

import com.tencent.tgaapp.base.TGAApplication;
import com.tencent.tgaapp.netproxy.NetConnectControl;
import com.tencent.tgaapp.netproxy.broadcast.NetBroadListener;
import com.tencent.tgaapp.uitl.SPUtils;

class NetBroadListenerImpl implements NetBroadListener
{
    /**
     * Supplied by NetConnectListenerImpl.onConnectResult, which passes itself.
     */
    final NetConnectListenerImpl connectListener;
    
    NetBroadListenerImpl(final NetConnectListenerImpl connectListener) {
        this.connectListener = connectListener;
    }
    
    @Override
    public void onNetEvent(final byte[] array) {
        Log.d("NetStateReceiver", "NetBroadHandeler.getInstance().addBroadcast() \u91cd\u8fde");
        new NetConnectControl().connect(SPUtils.getBoolean2(TGAApplication.getInstance(), "isQQLogin"));
    }
}
