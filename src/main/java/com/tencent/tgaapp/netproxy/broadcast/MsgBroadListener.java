package com.tencent.tgaapp.netproxy.broadcast;

/**
 * Hears a room chat push; content is a tga.chatMsg.ChatMsg.
 */
public interface MsgBroadListener {
    void onMessage(byte[] content);
}
