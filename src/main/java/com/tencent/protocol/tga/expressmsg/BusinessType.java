/*
 * Maps each business-type constant to its fixed protobuf wire number, 1 through 4, which getValue
 * returns for encoding and for matching on decode.
 */
package com.tencent.protocol.tga.expressmsg;

import com.squareup.wire.ProtoEnum;

public enum BusinessType implements ProtoEnum {
    BUSINESS_TYPE_KICK_OFF_USER_NOTIFY(1),
    BUSINESS_TYPE_ROOM_CHAT_NOTIFY(2),
    BUSINESS_TYPE_ROOM_FORBIDDEN(3),
    BUSINESS_TYPE_RELOGIN_NOTIFY(4);
    
    private final int value;
    
    BusinessType(int value) {
        this.value = value;
    }
    
    @Override // com.squareup.wire.ProtoEnum
    public int getValue() {
        return this.value;
    }
}
