/*
 * Declares a single protobuf enum constant whose getValue returns the number written on the wire
 * for it.
 */
package com.tencent.protocol.tga.chat;

import com.squareup.wire.ProtoEnum;

public enum chat_cmd_types
    implements ProtoEnum
{

    CMD_CHAT(4112);

    private chat_cmd_types(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }

    private final int value;
}
