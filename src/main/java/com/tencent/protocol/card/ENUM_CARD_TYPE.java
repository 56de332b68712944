package com.tencent.protocol.card;

import com.squareup.wire.ProtoEnum;

/**
 * Card types (CardInfo.card_type, PlayerGiveCardMsg.card_type); a critical card also plays the animation.
 */
public enum ENUM_CARD_TYPE implements ProtoEnum {
    E_CARD_TYPE_NORMAL(1),
    E_CARD_TYPE_CRITICAL(2);

    private final int value;

    ENUM_CARD_TYPE(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
