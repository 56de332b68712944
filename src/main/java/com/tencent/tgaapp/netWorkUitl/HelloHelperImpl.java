/*
 * Implements the network engine's hello keep-alive. getHello builds an encrypted HelloReq carrying
 * the current time, but only once the shared Sessions instance is authorized. isHelloOK parses the
 * HelloRsp, reports the outcome to the listener if one is set, and records the time of the last
 * successful hello. The interval, connect type and need-hello flag are fixed values or are read
 * from Sessions.
 */
package com.tencent.tgaapp.netWorkUitl;

import android.util.Log;

import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.tga.conn.HelloReq;
import com.tencent.protocol.tga.conn.HelloRsp;
import com.tencent.protocol.tga.conn.conn_cmd_types;
import com.tencent.protocol.tga.conn.conn_subcmd;
import com.tencent.qt.base.net.HelloHelper;
import com.tencent.qt.base.net.Message;
import com.tencent.qt.base.net.Request;

import java.io.IOException;

public class HelloHelperImpl implements HelloHelper
{
    /**
     * Every notification is guarded by a null check. Local failures report -1 for all three
     * values.
     */
    private NetworkListerner.HelloListerner listener;
    /**
     * Wall-clock milliseconds of the last successful hello; 0 means none has been recorded yet.
     */
    private long lastHelloTick;
    
    public HelloHelperImpl() {
        this.lastHelloTick = 0L;
    }
    
    @Override
    public Request getHello() {
        Request encryptRequest = null;
        // When unauthorized, the method notifies with -1s and returns null instead of a request.
        if (!Sessions.getInstance().authorized) {
            if (this.listener != null) {
                this.listener.onHelloResult(-1, -1, -1);
            }
            Log.e("HelloHelperImpl", "Error: Not authorized yet at getHello().");
        }
        else {
            final HelloReq.Builder builder = new HelloReq.Builder();
            // Seconds since the epoch, narrowed to int.
            builder.cur_time = (int)(System.currentTimeMillis() / 1000L);
            encryptRequest = Request.createEncryptRequest(conn_cmd_types.CMD_CONN.getValue(), conn_subcmd.SUBCMD_CONN_HELLO.getValue(), builder.build().toByteArray(), null, null, null);
        }
        return encryptRequest;
    }
    
    @Override
    public int getHelloInterval() {
        return 1000;
    }
    
    @Override
    public boolean isHelloOK(final Message message) {
        // A null or empty payload counts as failure before authorization is checked.
        if (message.payload != null && message.payload.length != 0) {
            if (Sessions.getInstance().authorized) {
                try {
                    final HelloRsp helloRsp = WireHelper.wire().parseFrom(message.payload, HelloRsp.class);
                    // A non-zero server result is passed on with -1 for hello time and close flag,
                    // and counts as failure without updating the tick.
                    if (helloRsp.result != 0) {
                        if (this.listener != null) {
                            this.listener.onHelloResult(helloRsp.result, -1, -1);
                        }
                        return false;
                    }
                    if (this.listener != null) {
                        this.listener.onHelloResult(helloRsp.result, helloRsp.hello_time, helloRsp.close_tcp);
                    }
                }
                catch (IOException ex) {
                    if (this.listener != null) {
                        this.listener.onHelloResult(-1, -1, -1);
                    }
                    return false;
                }
                // Reached only for result 0, so the tick reflects successful responses.
                this.lastHelloTick = System.currentTimeMillis();
                return true;
            }
            if (this.listener != null) {
                this.listener.onHelloResult(-1, -1, -1);
            }
            Log.e("HelloHelperImpl", "Error: try to getHello(), but not authorized yet.");
        }
        else {
            if (this.listener != null) {
                this.listener.onHelloResult(-1, -1, -1);
            }
            Log.e("HelloHelperImpl", "Error: Invalid payload at isHelloOK().");
        }
        return false;
    }
    
    @Override
    public int getConnectType() {
        return 0;
    }
    
    @Override
    public boolean isNeedHello() {
        return Sessions.getInstance().needHello;
    }
    
    @Override
    public long getHelloLastTick() {
        // Lazily set to now on the first query. Before any successful hello, callers therefore see
        // the time of that first call rather than 0.
        if (0L == this.lastHelloTick) {
            this.lastHelloTick = System.currentTimeMillis();
        }
        return this.lastHelloTick;
    }
}
