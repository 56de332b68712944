package com.tencent.protocol.tga.roommgr;

import com.squareup.wire.ProtoEnum;

/**
 * Command of room management (forbid chat, room admins).
 */
public enum room_mgr_cmd_types implements ProtoEnum {
    CMD_ROOM_MGR(4176);

    private final int value;

    room_mgr_cmd_types(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
