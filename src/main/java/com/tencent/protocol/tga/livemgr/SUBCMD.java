/*
 * Enumerates six subcommand codes with their protobuf numbers, which getValue returns. The numbers
 * are 1 and 3 through 7, and no constant uses 2.
 */
package com.tencent.protocol.tga.livemgr;

import com.squareup.wire.ProtoEnum;

public enum SUBCMD implements ProtoEnum {
  SUBCMD_APPLY_LIVE(1),
  SUBCMD_SET_LIVE_DETAILS(3),
  SUBCMD_GET_LIVE_DETAILS(4),
  SUBCMD_GET_ROOM_ONLINENUM(5),
  SUBCMD_GET_LIVE_RECOMMEND(6),
  SUBCMD_GET_LIVE_STATUS(7);

  private final int value;

  private SUBCMD(int value) {
    this.value = value;
  }

  /** Return the constant's value. */
  @Override
  public int getValue() {
    return value;
  }
}
