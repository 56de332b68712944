/*
 * Adapts NetworkEngine message callbacks to a NetProxy.Callback. It holds the proxy, its request
 * param and the callback captured at send time.
 */
package com.tencent.tgaapp.netWorkUitl;

import com.tencent.qt.base.net.Message;
import com.tencent.qt.base.net.MessageHandler;
import com.tencent.qt.base.net.Request;

class ProxyMessageHandler implements MessageHandler
{
    final NetProxy proxy;
    final Object param;
    final NetProxy.Callback callback;
    
    ProxyMessageHandler(final NetProxy proxy, final Object param, final NetProxy.Callback callback) {
        this.proxy = proxy;
        this.param = param;
        this.callback = callback;
    }
    
    @Override
    public boolean match(final int cmd, final int subcmd, final int seq) {
        // Returns false for every cmd, subcmd and seq.
        return false;
    }
    
    @Override
    public void onMessage(final Request request, final Message message) {
        // A parse result of 0 reports success; any other result is reported as a failure.
        final int result = this.proxy.parseResponse(message, this.param);
        if (result == 0) {
            this.callback.onSuccess(result);
        } else {
            this.callback.onFailure(result);
        }
    }
    
    @Override
    public void onTimeout(final Request request) {
        // Reports a timeout as failure code -2 without calling parseResponse.
        this.callback.onFailure(-2);
    }
}
