/*
 * Defines three sub-command codes, 1 to 3; getValue returns the integer each constant is encoded
 * as on the wire.
 */
package com.tencent.protocol.tga.home_page;

import com.squareup.wire.ProtoEnum;

public enum SUBCMD implements ProtoEnum {
    SUBCMD_GET_CAROUSEL(1),
    SUBCMD_GET_DAILY_RECOMMENDED(2),
    SUBCMD_GET_GAME_RECOMMENDED(3);

    private final int value;

    private SUBCMD(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}
