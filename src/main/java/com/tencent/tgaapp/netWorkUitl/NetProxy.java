/*
 * Base for protocol calls parameterized by Param. Subclasses supply cmd, subcmd, request building
 * and response parsing. send and sendWithSignature hand the built payload to the shared
 * NetworkEngine together with a ProxyMessageHandler. That handler later calls parseResponse with
 * the same param and reports the outcome to the Callback.
 */
package com.tencent.tgaapp.netWorkUitl;

import com.tencent.qt.base.net.Message;
import com.tencent.qt.base.net.NetworkEngine;
import com.tencent.qt.base.net.Request;

public abstract class NetProxy<Param>
{
    protected abstract Request buildRequest(final Param param);
    
    protected abstract int parseResponse(final Message message, final Param param);
    
    protected abstract int getCmd();
    
    protected abstract int getSubCmd();
    
    public void send(final Callback callback, final Param param) {
        final int cmd = this.getCmd();
        final int subCmd = this.getSubCmd();
        // Only the payload of the built Request is sent by this path.
        final byte[] payload = this.buildRequest(param).payload;
        final ProxyMessageHandler messageHandler = new ProxyMessageHandler(this, param, callback);
        NetworkEngine.shareEngine().sendRequest(cmd, subCmd, payload, messageHandler);
    }
    
    public void sendWithSignature(final Callback callback, final Param param) {
        // Each of the four field reads calls buildRequest anew. A subclass must therefore build
        // the same request for the same param, so that payload, reserved, extra and signature
        // belong together.
        NetworkEngine.shareEngine().sendRequestWithSignature(0, this.getCmd(), this.getSubCmd(), this.buildRequest(param).payload, this.buildRequest(param).reserved, this.buildRequest(param).extra, new ProxyMessageHandler(this, param, callback), null, 20000, this.buildRequest(param).signature);
    }
    
    /**
     * ProxyMessageHandler passes 0 to onSuccess, parseResponse's non-zero result to onFailure, and -2
     * to onFailure on timeout.
     */
    public interface Callback
    {
        void onSuccess(final int code);
        
        void onFailure(final int code);
    }
}
