/*
 * Wire enum holding one command constant; getValue yields its declared number, which Wire encodes
 * in place of the ordinal.
 */
package com.tencent.protocol.article;

import com.squareup.wire.ProtoEnum;

/**
 * Command of articles (list, details, columns).
 */
public enum CMD implements ProtoEnum {
    CMD_ARTICLE(4288);

    private final int value;

    CMD(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
