/*
 * Protobuf enum with two constants; getValue returns their wire numbers, 1 and 2, for Wire's
 * ProtoEnum encoding.
 */
package com.tencent.protocol.tga.roommgr;

import com.squareup.wire.ProtoEnum;

public enum ForbidType implements ProtoEnum {
    ForbidType_All(1),
    ForbidType_Room(2);
    
    private final int value;

    private ForbidType(int value) {
        this.value = value;
    }

    public int getValue() {
        return this.value;
    }
}
