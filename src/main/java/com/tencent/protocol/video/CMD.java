package com.tencent.protocol.video;

import com.squareup.wire.ProtoEnum;

/**
 * Command of videos (details, recommendations, albums, play reports).
 */
public enum CMD implements ProtoEnum {
    CMD_VIDEO(4256);

    private final int value;

    CMD(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
