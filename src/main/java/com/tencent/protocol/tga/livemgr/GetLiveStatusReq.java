/*
 * Holds a protobuf request with a single required bytes field, roomid. It is built through a
 * Builder whose build() throws if roomid is unset, and equals and hashCode depend only on roomid.
 */
package com.tencent.protocol.tga.livemgr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class GetLiveStatusReq extends Message {

  public static final ByteString DEFAULT_ROOMID = ByteString.EMPTY;

  @ProtoField(label = Label.REQUIRED, tag = 1, type = Message.Datatype.BYTES)
  public final ByteString roomid;

  private GetLiveStatusReq(Builder builder) {
    this(builder.roomid);
    setBuilder(builder);
  }

  public GetLiveStatusReq(ByteString roomid) {
    this.roomid = roomid;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof GetLiveStatusReq)) return false;
    GetLiveStatusReq o = (GetLiveStatusReq) obj;
    return equals(roomid, o.roomid);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // With a null roomid the result is 0, which the cache treats as not computed, so the hash is
      // recomputed on each call.
      result = roomid != null ? roomid.hashCode() : 0;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetLiveStatusReq> {

    public ByteString roomid;

    public Builder() {
    }

    public Builder(GetLiveStatusReq message) {
      super(message);
      // A null message leaves roomid null, so build() would then fail the required check.
      if (message == null) return;
      this.roomid = message.roomid;
    }

    public Builder roomid(ByteString roomid) {
      this.roomid = roomid;
      return this;
    }

    @Override
    public GetLiveStatusReq build() {
      checkRequiredFields();
      return new GetLiveStatusReq(this);
    }
  }
}
