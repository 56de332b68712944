/*
 * Base for request types. Subclasses supply the command, subcommand, encoder and response handler;
 * request encodes the param, sends it through a new BaseHttp, and routes the reply through
 * ProxyResponseHandler back to the callback.
 */
package com.tencent.tgaapp.httpuitl;

import android.content.Context;

public abstract class BaseProxy<Param> {
    protected abstract int getCommand();

    protected abstract int getSubCommand();

    protected abstract int handleResponse(byte[] rsp, Param param);

    protected abstract byte[] encode(Param param);

    /**
     * One counter is shared by all subclasses; it is incremented before each send and passed as
     * the packet's seq.
     */
    static int requestSeq = 0;

    public void request(Context context, Callback callback, Param param) {


        BaseHttp http = new BaseHttp();
        requestSeq++;
        byte[] reqData = encode(param);
        http.sendRequest(context, reqData, new ProxyResponseHandler(this, callback, param), getCommand(), getSubCommand(), requestSeq);
    }

    public interface Callback {
        void onSuccess(int result);

        void onFailure(int errType);
    }
}
