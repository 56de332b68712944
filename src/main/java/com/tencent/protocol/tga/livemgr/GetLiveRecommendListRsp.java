/*
 * Holds a protobuf response with a required uint32 result, a required bytes index, an optional
 * uint32 is_finish and a repeated list of LiveItem messages. A Builder collects the values, and
 * build() checks that result and index are set. The private constructor then copies them in,
 * turning live_list into an immutable copy. equals and hashCode cover all four fields.
 */
package com.tencent.protocol.tga.livemgr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import com.tencent.protocol.tga.common.LiveItem;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GetLiveRecommendListRsp extends Message {

  public static final Integer DEFAULT_RESULT = 0;
  public static final ByteString DEFAULT_INDEX = ByteString.EMPTY;
  public static final Integer DEFAULT_IS_FINISH = 0;
  /**
   * Shared empty list a reader can use in place of an absent live_list. Neither constructor
   * assigns it.
   */
  public static final List<LiveItem> DEFAULT_LIVE_LIST = Collections.emptyList();

  @ProtoField(label = Label.REQUIRED, tag = 1, type = Message.Datatype.UINT32)
  public final Integer result;

  @ProtoField(label = Label.REQUIRED, tag = 2, type = Message.Datatype.BYTES)
  public final ByteString index;

  @ProtoField(tag = 3, type = Message.Datatype.UINT32)
  public final Integer is_finish;

  @ProtoField(label = Label.REPEATED, tag = 4, messageType = LiveItem.class)
  public final List<LiveItem> live_list;

  private GetLiveRecommendListRsp(Builder builder) {
    this(builder.result, builder.index, builder.is_finish, builder.live_list);
    setBuilder(builder);
  }

  public GetLiveRecommendListRsp(Integer result, ByteString index, Integer is_finish, List<LiveItem> live_list) {
    this.result = result;
    this.index = index;
    this.is_finish = is_finish;
    // The list is copied into an unmodifiable list, so later changes to the caller's or builder's
    // list do not reach the message.
    this.live_list = immutableCopyOf(live_list);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof GetLiveRecommendListRsp)) return false;
    GetLiveRecommendListRsp o = (GetLiveRecommendListRsp) obj;
    return equals(result, o.result)
        && equals(index, o.index)
        && equals(is_finish, o.is_finish)
        && equals(live_list, o.live_list);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = this.result != null ? this.result.hashCode() : 0;
      result = result * 37 + (index != null ? index.hashCode() : 0);
      result = result * 37 + (is_finish != null ? is_finish.hashCode() : 0);
      // A null list adds 1, the same value List.hashCode gives an empty list, so the two hash
      // alike.
      result = result * 37 + (live_list != null ? live_list.hashCode() : 1);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<GetLiveRecommendListRsp> {

    public Integer result;
    public ByteString index;
    public Integer is_finish;
    public List<LiveItem> live_list;

    public Builder() {
    }

    public Builder(GetLiveRecommendListRsp message) {
      super(message);
      if (message == null) return;
      this.result = message.result;
      this.index = message.index;
      this.is_finish = message.is_finish;
      // The builder takes its own copy of the list, so edits through the builder leave the source
      // message unchanged.
      this.live_list = copyOf(message.live_list);
    }

    public Builder result(Integer result) {
      this.result = result;
      return this;
    }

    public Builder index(ByteString index) {
      this.index = index;
      return this;
    }

    public Builder is_finish(Integer is_finish) {
      this.is_finish = is_finish;
      return this;
    }

    public Builder live_list(List<LiveItem> live_list) {
      // Rejects a list that holds a null element, since each entry must encode as a LiveItem.
      this.live_list = checkForNulls(live_list);
      return this;
    }

    @Override
    public GetLiveRecommendListRsp build() {
      checkRequiredFields();
      return new GetLiveRecommendListRsp(this);
    }
  }
}
