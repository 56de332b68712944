package com.tencent.protocol.tga.data_report;

import com.squareup.wire.ProtoEnum;

/**
 * Command of event reports (SUBCMD_REPORT_EVENT).
 */
public enum CMD implements ProtoEnum {
    CMD_DATA_REPORT(4208);

    private final int value;

    CMD(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
