/*
 * Four sub-command constants read through getValue. The declared numbers run 1 to 4 while ordinals
 * run 0 to 3, so SUBCMD_GET_CARD_INFO encodes as 1, not 0.
 */
package com.tencent.protocol.card;

import com.squareup.wire.ProtoEnum;

/**
 * Sub-commands of CMD_CARD.
 */
public enum SUBCMD implements ProtoEnum {
    SUBCMD_GET_CARD_INFO(1),
    SUBCMD_CONSUME_CARD(2),
    SUBCMD_GET_ENERGY_INFO(3),
    SUBCMD_GET_ANCHOR_ENERGY(4);

    private final int value;

    SUBCMD(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
