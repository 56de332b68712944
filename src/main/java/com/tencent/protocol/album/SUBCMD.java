/*
 * Wire protobuf enum of album sub-commands; its only constant, SUBCMD_GET_ABLUM_BY_VID, reports
 * wire value 1 from getValue.
 */
package com.tencent.protocol.album;

import com.squareup.wire.ProtoEnum;

public enum SUBCMD implements ProtoEnum {
    SUBCMD_GET_ABLUM_BY_VID(1);
    
    private final int value;

    private SUBCMD(int value) {
        this.value = value;
    }

    @Override // com.squareup.wire.ProtoEnum
    public int getValue() {
        return this.value;
    }
}
