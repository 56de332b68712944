package com.tencent.protocol.tga.common;

import com.squareup.wire.ProtoEnum;

/**
 * Where a home item (carousel, recommendation) leads; jump_mark carries the target.
 */
public enum JUMP_TYPE implements ProtoEnum {
    JUMP_TYPE_GAME_LIST(1),
    JUMP_TYPE_GAME_DETAILS(2),
    JUMP_TYPE_INFO_LIST(3),
    JUMP_TYPE_INFO_DETAILS(4),
    JUMP_TYPE_VIDEO_DETAILS(5),
    JUMP_TYPE_URL(6),
    JUMP_TYPE_LIVE(7);

    private final int value;

    JUMP_TYPE(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
