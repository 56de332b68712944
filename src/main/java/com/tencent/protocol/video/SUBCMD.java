/*
 * Defines a protobuf enum of four sub-command codes numbered 1 to 4, each returning its wire
 * integer from getValue.
 */
package com.tencent.protocol.video;

import com.squareup.wire.ProtoEnum;

/** 
 subcmd定义
 */
public enum SUBCMD implements ProtoEnum {
    SUBCMD_GET_VIDEO_DETAILS(1),
    SUBCMD_GET_VIDEO_RECOMMEND_LIST(2),
    SUBCMD_GET_ABLUM_LIST(3),
    SUBCMD_REPORT_VIDEO_PLAY_EVENT(4);
    
    private final int value;
    private SUBCMD(int value) {
        this.value = value;
    }
    public int getValue() {
        return value;
    }
}
