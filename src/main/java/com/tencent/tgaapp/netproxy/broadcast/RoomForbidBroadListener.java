package com.tencent.tgaapp.netproxy.broadcast;

/**
 * Hears a room-forbidden push; content is a tga.chatMsg.RoomForbiddenMsg.
 */
public interface RoomForbidBroadListener {
    void onRoomForbidden(byte[] content);
}
