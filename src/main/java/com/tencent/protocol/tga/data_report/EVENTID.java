/*
 * Event identifier enum whose one constant, EVENT_OPEN_APP, Wire encodes as the value getValue
 * returns.
 */
package com.tencent.protocol.tga.data_report;

import com.squareup.wire.ProtoEnum;

public enum EVENTID implements ProtoEnum {
    EVENT_OPEN_APP(1);

    EVENTID(int value) {
        this.value = value;
    }

    private final int value;

    @Override
    public int getValue() {
        return value;
    }
}
