/*
 * Sub-command codes for the article protocol; getValue returns each constant's wire number, 1 to
 * 3.
 */
package com.tencent.protocol.article;

import com.squareup.wire.ProtoEnum;

public enum SUBCMD implements ProtoEnum {
    SUBCMD_GET_ARTICLE_LIST   (0x01),
    SUBCMD_GET_ARTICLE_DETAIL (0x02),
    SUBCMD_GET_ARTICLE_COLUMN (0x03);

    private final int value;

    private SUBCMD(int value) { this.value = value; }

    public int getValue() { return value; }
}
