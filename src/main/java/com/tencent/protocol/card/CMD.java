package com.tencent.protocol.card;

import com.squareup.wire.ProtoEnum;

/**
 * Command of cards and energy in a live room.
 */
public enum CMD implements ProtoEnum {
    CMD_CARD(4192);

    private final int value;

    CMD(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
