/*
 * Numbers the sub-commands sent under CMD_ROOM_MGR, and getValue hands each constant's fixed
 * integer to Wire's ProtoEnum encoding.
 */
package com.tencent.protocol.tga.roommgr;

import com.squareup.wire.ProtoEnum;

/**
 * Sub-commands of CMD_ROOM_MGR.
 */
public enum room_mgr_subcmd implements ProtoEnum {
    SUBCMD_FORBID_CHAT(1),
    SUBCMD_SET_ROOM_MANAGER(2);

    private final int value;

    room_mgr_subcmd(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
