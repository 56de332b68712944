/*
 * Defines an immutable protobuf request message, encoded through the Wire library, with five
 * fields of which index and source_type are required. Callers fill a Builder through chained
 * setters and call build(), which checks the required fields and then hands the builder to the
 * private constructor. The public constructor takes the values directly and skips that check.
 * equals and hashCode compare and hash all five fields.
 */
package com.tencent.protocol.tga.livemgr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class GetLiveRecommendListReq extends Message {

  /**
   * Neither constructor applies these defaults, so an unset field stays null. The constants only
   * give the value a reader should assume when a field is absent.
   */
  public static final ByteString DEFAULT_INDEX = ByteString.EMPTY;
  public static final Integer DEFAULT_SOURCE_TYPE = 0;
  public static final Integer DEFAULT_COUNT = 0;
  public static final ByteString DEFAULT_ROOMID = ByteString.EMPTY;
  public static final ByteString DEFAULT_GAMEID = ByteString.EMPTY;

  @ProtoField(label = Label.REQUIRED, tag = 1, type = Message.Datatype.BYTES)
  public final ByteString index;

  @ProtoField(label = Label.REQUIRED, tag = 2, type = Message.Datatype.UINT32)
  public final Integer source_type;

  /**
   * uint32 is held in a Java int, so a wire value above 2147483647 shows up here as a negative
   * number.
   */
  @ProtoField(tag = 3, type = Message.Datatype.UINT32)
  public final Integer count;

  @ProtoField(tag = 4, type = Message.Datatype.BYTES)
  public final ByteString roomid;

  @ProtoField(tag = 5, type = Message.Datatype.BYTES)
  public final ByteString gameid;

  private GetLiveRecommendListReq(Builder builder) {
    this(builder.index, builder.source_type, builder.count, builder.roomid, builder.gameid);
    // Copies onto the message any unknown fields the builder holds.
    setBuilder(builder);
  }

  public GetLiveRecommendListReq(ByteString index, Integer source_type, Integer count, ByteString roomid, ByteString gameid) {
    this.index = index;
    this.source_type = source_type;
    this.count = count;
    this.roomid = roomid;
    this.gameid = gameid;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof GetLiveRecommendListReq)) return false;
    GetLiveRecommendListReq o = (GetLiveRecommendListReq) obj;
    return equals(index, o.index)
        && equals(source_type, o.source_type)
        && equals(count, o.count)
        && equals(roomid, o.roomid)
        && equals(gameid, o.gameid);
  }

  @Override
  public int hashCode() {
    // The inherited hashCode field caches the result, with 0 meaning not yet computed. A message
    // whose fields combine to 0, such as one with every field null, is therefore recomputed on
    // each call.
    int result = hashCode;
    if (result == 0) {
      result = index != null ? index.hashCode() : 0;
      result = result * 37 + (source_type != null ? source_type.hashCode() : 0);
      result = result * 37 + (count != null ? count.hashCode() : 0);
      result = result * 37 + (roomid != null ? roomid.hashCode() : 0);
      result = result * 37 + (gameid != null ? gameid.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetLiveRecommendListReq> {

    public ByteString index;
    public Integer source_type;
    public Integer count;
    public ByteString roomid;
    public ByteString gameid;

    public Builder() {
    }

    public Builder(GetLiveRecommendListReq message) {
      super(message);
      if (message == null) return;
      this.index = message.index;
      this.source_type = message.source_type;
      this.count = message.count;
      this.roomid = message.roomid;
      this.gameid = message.gameid;
    }

    public Builder index(ByteString index) {
      this.index = index;
      return this;
    }

    public Builder source_type(Integer source_type) {
      this.source_type = source_type;
      return this;
    }

    public Builder count(Integer count) {
      this.count = count;
      return this;
    }

    public Builder roomid(ByteString roomid) {
      this.roomid = roomid;
      return this;
    }

    public Builder gameid(ByteString gameid) {
      this.gameid = gameid;
      return this;
    }

    @Override
    public GetLiveRecommendListReq build() {
      // Throws IllegalStateException if index or source_type is still null, so a half-filled
      // builder never yields a message.
      checkRequiredFields();
      return new GetLiveRecommendListReq(this);
    }
  }
}
