package com.tencent.protocol.gamepage;

import com.squareup.wire.ProtoEnum;

/**
 * Command of the game pages (game list, columns, game details).
 */
public enum CMD implements ProtoEnum {
    CMD_GAME_PAGE(4240);

    private final int value;

    CMD(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
