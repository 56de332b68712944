package com.tencent.protocol.tga.home_page;

import com.squareup.wire.ProtoEnum;

/**
 * Command of the home page (carousel, daily and game recommendations).
 */
public enum CMD implements ProtoEnum {
    CMD_HOME_PAGE(4224);

    private final int value;

    CMD(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
