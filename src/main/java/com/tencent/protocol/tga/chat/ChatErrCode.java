/*
 * Lists three protobuf enum result codes, numbered 0 to 2, whose getValue returns the integer used
 * when encoding.
 */
package com.tencent.protocol.tga.chat;

import com.squareup.wire.ProtoEnum;

public enum ChatErrCode
        implements ProtoEnum
{

    ChatErrCode_Success(0), 
    ChatErrCode_SYSRERR(1), 
    ChatErrCode_AUTHFAILD(2);

    private ChatErrCode(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }

    private final int value;
}
