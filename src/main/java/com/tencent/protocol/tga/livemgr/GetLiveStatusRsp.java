/*
 * Holds a protobuf response whose only required field is the uint32 result. status, hls_url,
 * is_forbidden, forbidden_reason and forbidden_time are optional and stay null when not set. A
 * Builder gathers the values through chained setters, and build() checks that result is present
 * before passing the builder to the private constructor. equals compares all six fields, and
 * hashCode folds them together with the multiplier 37.
 */
package com.tencent.protocol.tga.livemgr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class GetLiveStatusRsp extends Message {

  /**
   * None of these defaults is copied into the fields. They give the value a reader should assume
   * for an absent field.
   */
  public static final Integer DEFAULT_RESULT = 0;
  public static final Integer DEFAULT_STATUS = 0;
  public static final ByteString DEFAULT_HLS_URL = ByteString.EMPTY;
  public static final Integer DEFAULT_IS_FORBIDDEN = 0;
  public static final ByteString DEFAULT_FORBIDDEN_REASON = ByteString.EMPTY;
  public static final ByteString DEFAULT_FORBIDDEN_TIME = ByteString.EMPTY;

  /**
   * uint32 is stored in a Java int, so values of 2^31 and above read back as negative numbers.
   */
  @ProtoField(label = Label.REQUIRED, tag = 1, type = Message.Datatype.UINT32)
  public final Integer result;

  @ProtoField(tag = 2, type = Message.Datatype.UINT32)
  public final Integer status;

  @ProtoField(tag = 3, type = Message.Datatype.BYTES)
  public final ByteString hls_url;

  @ProtoField(tag = 4, type = Message.Datatype.UINT32)
  public final Integer is_forbidden;

  @ProtoField(tag = 5, type = Message.Datatype.BYTES)
  public final ByteString forbidden_reason;

  @ProtoField(tag = 6, type = Message.Datatype.BYTES)
  public final ByteString forbidden_time;

  private GetLiveStatusRsp(Builder builder) {
    this(builder.result, builder.status, builder.hls_url, builder.is_forbidden, builder.forbidden_reason, builder.forbidden_time);
    setBuilder(builder);
  }

  /**
   * Assigns the values as given with no required-field check, so calling this constructor directly
   * can produce a message with a null result.
   */
  public GetLiveStatusRsp(Integer result, Integer status, ByteString hls_url, Integer is_forbidden, ByteString forbidden_reason, ByteString forbidden_time) {
    this.result = result;
    this.status = status;
    this.hls_url = hls_url;
    this.is_forbidden = is_forbidden;
    this.forbidden_reason = forbidden_reason;
    this.forbidden_time = forbidden_time;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof GetLiveStatusRsp)) return false;
    GetLiveStatusRsp o = (GetLiveStatusRsp) obj;
    return equals(result, o.result)
        && equals(status, o.status)
        && equals(hls_url, o.hls_url)
        && equals(is_forbidden, o.is_forbidden)
        && equals(forbidden_reason, o.forbidden_reason)
        && equals(forbidden_time, o.forbidden_time);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Example: with result 0, status 1 and all others null, the hash runs 0, then 0*37+1 = 1,
      // then 37, 1369, 50653 and finally 1874161. Products past the int range wrap silently.
      result = this.result != null ? this.result.hashCode() : 0;
      result = result * 37 + (status != null ? status.hashCode() : 0);
      result = result * 37 + (hls_url != null ? hls_url.hashCode() : 0);
      result = result * 37 + (is_forbidden != null ? is_forbidden.hashCode() : 0);
      result = result * 37 + (forbidden_reason != null ? forbidden_reason.hashCode() : 0);
      result = result * 37 + (forbidden_time != null ? forbidden_time.hashCode() : 0);
      // Stored so later calls return it without rehashing. The fields are final and ByteString and
      // Integer are immutable, so the cached value stays valid.
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetLiveStatusRsp> {

    public Integer result;
    public Integer status;
    public ByteString hls_url;
    public Integer is_forbidden;
    public ByteString forbidden_reason;
    public ByteString forbidden_time;

    public Builder() {
    }

    public Builder(GetLiveStatusRsp message) {
      super(message);
      // A null message leaves every field null, and result must then be set before build()
      // succeeds.
      if (message == null) return;
      this.result = message.result;
      this.status = message.status;
      this.hls_url = message.hls_url;
      this.is_forbidden = message.is_forbidden;
      this.forbidden_reason = message.forbidden_reason;
      this.forbidden_time = message.forbidden_time;
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder status(Integer status) {
      this.status = status;
      return this;
    }

    public Builder hls_url(ByteString hls_url) {
      this.hls_url = hls_url;
      return this;
    }

    public Builder is_forbidden(Integer is_forbidden) {
      this.is_forbidden = is_forbidden;
      return this;
    }

    public Builder forbidden_reason(ByteString forbidden_reason) {
      this.forbidden_reason = forbidden_reason;
      return this;
    }

    public Builder forbidden_time(ByteString forbidden_time) {
      this.forbidden_time = forbidden_time;
      return this;
    }

    @Override
    public GetLiveStatusRsp build() {
      // Throws IllegalStateException when result is null. The five optional fields may all be left
      // unset.
      checkRequiredFields();
      return new GetLiveStatusRsp(this);
    }
  }
}
