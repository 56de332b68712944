/*
 * Protocol enum with a single constant; getValue returns the number given in its declaration, not
 * its ordinal.
 */
package com.tencent.protocol.album;

import com.squareup.wire.ProtoEnum;

/**
 * Command of video albums.
 */
public enum CMD implements ProtoEnum {
    CMD_ABLUM(4272);

    private final int value;

    CMD(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
