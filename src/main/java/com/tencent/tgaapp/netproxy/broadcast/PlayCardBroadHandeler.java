package com.tencent.tgaapp.netproxy.broadcast;

/**
 * Description: 广播基础Handler
 */

public abstract class PlayCardBroadHandeler {

    // 用于接收处理广播的字节数组
    public abstract void onBroadcast(byte[] payload);
}
