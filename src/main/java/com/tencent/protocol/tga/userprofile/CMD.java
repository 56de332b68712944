package com.tencent.protocol.tga.userprofile;

import com.squareup.wire.ProtoEnum;

/**
 * Command of user profiles, faces and identities.
 */
public enum CMD implements ProtoEnum {
    CMD_USERPROFILE(4144);

    private final int value;

    CMD(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
