/*
 * Holds a protobuf request with four bytes fields, where only userid is required and game_name,
 * gameid and live_title are optional. Values go into a Builder, build() checks userid, and the
 * private constructor copies them in along with any unknown fields. equals and hashCode take all
 * four fields into account.
 */
package com.tencent.protocol.tga.livemgr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class SetLiveDetailReq extends Message {

  public static final ByteString DEFAULT_USERID = ByteString.EMPTY;
  public static final ByteString DEFAULT_GAME_NAME = ByteString.EMPTY;
  public static final ByteString DEFAULT_GAMEID = ByteString.EMPTY;
  public static final ByteString DEFAULT_LIVE_TITLE = ByteString.EMPTY;

  /**
   * Tag numbers, not field order, identify each field on the wire, so changing one breaks
   * compatibility with already encoded messages. No field here uses tag 1.
   */
  @ProtoField(label = Label.REQUIRED, tag = 2, type = Message.Datatype.BYTES)
  public final ByteString userid;

  @ProtoField(tag = 3, type = Message.Datatype.BYTES)
  public final ByteString game_name;

  @ProtoField(tag = 4, type = Message.Datatype.BYTES)
  public final ByteString gameid;

  @ProtoField(tag = 5, type = Message.Datatype.BYTES)
  public final ByteString live_title;

  private SetLiveDetailReq(Builder builder) {
    this(builder.userid, builder.game_name, builder.gameid, builder.live_title);
    setBuilder(builder);
  }

  /**
   * Skips the required-field check that build() performs, so userid can be null when this
   * constructor is called directly.
   */
  public SetLiveDetailReq(ByteString userid, ByteString game_name, ByteString gameid, ByteString live_title) {
    this.userid = userid;
    this.game_name = game_name;
    this.gameid = gameid;
    this.live_title = live_title;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) return true;
    if (!(obj instanceof SetLiveDetailReq)) return false;
    SetLiveDetailReq o = (SetLiveDetailReq) obj;
    return equals(userid, o.userid)
        && equals(game_name, o.game_name)
        && equals(gameid, o.gameid)
        && equals(live_title, o.live_title);
  }

  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Example: if userid hashes to 2 and the other fields are null, the steps give 2, 74, 2738
      // and finally 101306.
      result = userid != null ? userid.hashCode() : 0;
      result = result * 37 + (game_name != null ? game_name.hashCode() : 0);
      result = result * 37 + (gameid != null ? gameid.hashCode() : 0);
      result = result * 37 + (live_title != null ? live_title.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends Message.Builder<SetLiveDetailReq> {

    public ByteString userid;
    public ByteString game_name;
    public ByteString gameid;
    public ByteString live_title;

    public Builder() {
    }

    public Builder(SetLiveDetailReq message) {
      super(message);
      // A null source leaves all four fields null, so userid must be set before build().
      if (message == null) return;
      this.userid = message.userid;
      this.game_name = message.game_name;
      this.gameid = message.gameid;
      this.live_title = message.live_title;
    }

    public Builder userid(ByteString userid) {
      this.userid = userid;
      return this;
    }

    public Builder game_name(ByteString game_name) {
      this.game_name = game_name;
      return this;
    }

    public Builder gameid(ByteString gameid) {
      this.gameid = gameid;
      return this;
    }

    public Builder live_title(ByteString live_title) {
      this.live_title = live_title;
      return this;
    }

    @Override
    public SetLiveDetailReq build() {
      // Throws IllegalStateException if userid is null. The optional fields are not checked.
      checkRequiredFields();
      return new SetLiveDetailReq(this);
    }
  }
}
