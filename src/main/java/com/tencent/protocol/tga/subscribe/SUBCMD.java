/*
 * Numbers the three sub-commands sent under CMD_SUBSCRIBE, and getValue returns each constant's
 * fixed integer, 1 to 3, for Wire's ProtoEnum encoding.
 */
package com.tencent.protocol.tga.subscribe;

import com.squareup.wire.ProtoEnum;

/**
 * Sub-commands of CMD_SUBSCRIBE.
 */
public enum SUBCMD implements ProtoEnum {
    SUBCMD_SUBSCRIBE_OP(1),
    SUBCMD_SUBSCRIBE_GET_STATUS(2),
    SUBCMD_SUBSCRIBE_GET_LIST(3);

    private final int value;

    SUBCMD(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
