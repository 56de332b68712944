/*
 * Gives the subscription command its wire number, 4160, which getValue returns through Wire's
 * ProtoEnum interface.
 */
package com.tencent.protocol.tga.subscribe;

import com.squareup.wire.ProtoEnum;

/**
 * Command of anchor subscriptions.
 */
public enum CMD implements ProtoEnum {
    CMD_SUBSCRIBE(4160);

    private final int value;

    CMD(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
