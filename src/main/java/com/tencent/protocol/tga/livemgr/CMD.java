package com.tencent.protocol.tga.livemgr;

import com.squareup.wire.ProtoEnum;

/**
 * Command of the live manager (room lists, status, online counts); CMD_CONN is 4096, CMD_CHAT 4112.
 */
public enum CMD implements ProtoEnum {
    CMD_LIVEMGR(4128);

    private final int value;

    CMD(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
