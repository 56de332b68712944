/*
 * Holds a protobuf response with one required uint32 field, result, created through a Builder
 * whose build() rejects an unset result. Equality and hashing depend on result alone.
 */
package com.tencent.protocol.tga.livemgr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SetLiveDetailRsp extends Message {

  public static final Integer DEFAULT_RESULT = 0;

  @ProtoField(label = Label.REQUIRED, tag = 1, type = Message.Datatype.UINT32)
  public final Integer result;

  private SetLiveDetailRsp(Builder builder) {
    this(builder.result);
    setBuilder(builder);
  }

  public SetLiveDetailRsp(Integer result) {
    this.result = result;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof SetLiveDetailRsp)) return false;
    SetLiveDetailRsp o = (SetLiveDetailRsp) obj;
    return equals(result, o.result);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Integer.hashCode is the value itself, so result 5 hashes to 5. Result 0 or null gives 0,
      // which the cache treats as not computed, so it is recomputed each time.
      result = this.result != null ? this.result.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<SetLiveDetailRsp> {

    public Integer result;

    public Builder() {
    }

    public Builder(SetLiveDetailRsp message) {
      super(message);
      // With a null message the builder starts empty, and result must be set before build().
      if (message == null) return;
      this.result = message.result;
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    @Override
    public SetLiveDetailRsp build() {
      checkRequiredFields();
      return new SetLiveDetailRsp(this);
    }
  }
}
