/*
 * Declares one protobuf enum constant, SUBCMD_ROOM_CHAT, mapped to wire number 1 through getValue.
 */
package com.tencent.protocol.tga.chat;

import com.squareup.wire.ProtoEnum;

public enum chat_subcmd
    implements ProtoEnum
{

    SUBCMD_ROOM_CHAT(1);

    private chat_subcmd(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }

    private final int value;
}
