/*
 * Gives each requesting screen a fixed number that getValue returns for encoding; the constants
 * here run from 2 to 6 in declaration order.
 */
package com.tencent.protocol.tga.common;

import com.squareup.wire.ProtoEnum;

/**
 * Which screen asks for a recommendation list; 1 is video.SOURCE_TYPE.SOURCE_TYPE_VIEDO_DETAIL_PAGE.
 */
public enum SOURCE_TYPE implements ProtoEnum {
    SOURCE_TYPE_GAME_DETAIL_PAGE(2),
    SOURCE_TYPE_FRONT_PAGE_LIVE_LIST(3),
    SOURCE_TYPE_GAME_LIVE_LIST(4),
    SOURCE_TYPE_LIVE_DETAILS(5),
    SOURCE_TYPE_LIVE_ROOM_RECOMM_LIST(6);

    private final int value;

    SOURCE_TYPE(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
