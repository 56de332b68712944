/*
 * Subcommand numbers for the connection command, where getValue returns the number Wire encodes.
 * The room-related values start at 17 and do not follow on from 4.
 */
package com.tencent.protocol.tga.conn;

import com.squareup.wire.ProtoEnum;

public enum conn_subcmd implements ProtoEnum {
    SUBCMD_CONN_LOGIN(1),
    SUBCMD_CONN_LOGOUT(2),
    SUBCMD_CONN_HELLO(3),
    SUBCMD_CONN_PUSH(4),
    SUBCMD_CONN_ROOM_ENTER(17),
    SUBCMD_CONN_ROOM_LEAVE(18),
    SUBCMD_CONN_ROOM_HELLO(19);

    conn_subcmd(int value) {
        this.value = value;
    }

    private final int value;

    @Override
    public int getValue() {
        return value;
    }
}
