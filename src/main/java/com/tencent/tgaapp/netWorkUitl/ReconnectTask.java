/*
 * Performs one reconnect. It starts a connection with NetConnectControl using the stored
 * "isQQLogin" flag, attaches a NetConnectListenerImpl so that a result installs the broadcast
 * listener, and then re-enables NetStateReceiver.
 */
package com.tencent.tgaapp.netWorkUitl;

import com.tencent.tgaapp.base.TGAApplication;
import com.tencent.tgaapp.netproxy.NetConnectControl;
import com.tencent.tgaapp.uitl.SPUtils;

import java.util.TimerTask;

class ReconnectTask extends TimerTask
{
    final NetStateReceiver receiver;
    
    ReconnectTask(final NetStateReceiver receiver) {
        super();
        this.receiver = receiver;
    }
    
    @Override
    public void run() {
        final NetConnectControl netConnectControl = new NetConnectControl();
        netConnectControl.connect(SPUtils.getBoolean2(TGAApplication.getInstance(), "isQQLogin"));
        // The listener is attached after connect has been called.
        netConnectControl.setConnectListener(new NetConnectListenerImpl(this));
        // Re-enables the receiver right after starting the attempt, not after its result arrives.
        NetStateReceiver.enabled = true;
    }
}
