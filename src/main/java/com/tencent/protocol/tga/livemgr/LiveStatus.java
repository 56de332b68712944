/*
 * Lists three live states with their protobuf wire numbers 0, 1 and 2, which getValue returns for
 * encoding.
 */
package com.tencent.protocol.tga.livemgr;

import com.squareup.wire.ProtoEnum;

public enum LiveStatus implements ProtoEnum {
  LiveStatus_OffLive(0),
  LiveStatus_OnLive(1),
  LiveStatus_Forbidden(2);

  private final int value;

  private LiveStatus(int value) {
    this.value = value;
  }

  /** Return the constant's value. */
  @Override
  public int getValue() {
    return value;
  }
}
