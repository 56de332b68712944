/*
 * Defines a protobuf enum with one source type whose wire value, 1, is returned by getValue.
 */
package com.tencent.protocol.video;

import com.squareup.wire.ProtoEnum;

/** 
 来源类型
 */
public enum SOURCE_TYPE implements ProtoEnum {
    SOURCE_TYPE_VIEDO_DETAIL_PAGE(1);
    
    private final int value;
    private SOURCE_TYPE(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
}
