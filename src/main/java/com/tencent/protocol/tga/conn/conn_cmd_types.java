/*
 * Command type enum whose single constant carries the number that Wire writes for it through
 * getValue.
 */
package com.tencent.protocol.tga.conn;

import com.squareup.wire.ProtoEnum;

public enum conn_cmd_types implements ProtoEnum {
    CMD_CONN(4096);

    conn_cmd_types(int value) {
        this.value = value;
    }

    private final int value;

    @Override
    public int getValue() {
        return value;
    }
}
