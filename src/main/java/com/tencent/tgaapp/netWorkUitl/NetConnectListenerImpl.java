/*
 * Once a connection attempt reports its result, registers the broadcast handler and installs a
 * NetBroadListenerImpl, so later network events trigger new connection attempts.
 */
package com.tencent.tgaapp.netWorkUitl;

import com.tencent.tgaapp.netproxy.NetConnectControl;
import com.tencent.tgaapp.netproxy.broadcast.NetBroadHandeler;

class NetConnectListenerImpl implements NetConnectControl.NetConnectListener
{
    final ReconnectTask reconnectTask;
    
    NetConnectListenerImpl(final ReconnectTask reconnectTask) {
        this.reconnectTask = reconnectTask;
    }
    
    @Override
    public void onConnectResult(final boolean b) {
        // Runs for both true and false results, and creates a new NetBroadListenerImpl on every
        // call.
        NetBroadHandeler.getInstance().registerBroadcastHandler();
        NetBroadHandeler.getInstance().setNetListener(new NetBroadListenerImpl(this));
    }
    
    @Override
    public void onConnectError(final String s) {
    }
}
