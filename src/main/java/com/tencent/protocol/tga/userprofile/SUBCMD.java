/*
 * Numbers the three sub-commands of this service; getValue returns the integer each constant
 * carries on the wire, 1, 2 or 3.
 */
package com.tencent.protocol.tga.userprofile;

import com.squareup.wire.ProtoEnum;

public enum SUBCMD implements ProtoEnum {
    /**
     * 获取用户profile
     */
    SUBCMD_GET_USER_PROFILE(1),
    /**
     * 获取用户头像
     */
    SUBCMD_GET_USER_FACE(2),
    /**
     * 获取用户身份
     */
    SUBCMD_GET_USER_IDENTITY(3);

    private final int value;

    private SUBCMD(int value) {
        this.value = value;
    }

    /**
     * Return the constant's value.
     */
    @Override
    public int getValue() {
        return value;
    }
}
