/*
 * Subcommand enum for data reporting, where getValue returns the number Wire encodes for its one
 * constant.
 */
package com.tencent.protocol.tga.data_report;

import com.squareup.wire.ProtoEnum;

public enum SUBCMD implements ProtoEnum {
    SUBCMD_REPORT_EVENT(1);

    SUBCMD(int value) {
        this.value = value;
    }

    private final int value;

    @Override
    public int getValue() {
        return value;
    }
}
