/*
 * Defines a Wire protobuf message with a required unsigned result, a required autherid and three
 * optional byte fields, and a Builder. Setters store the fields on the Builder, build checks that
 * both required fields are present and hands them to the private constructor, and setBuilder
 * carries over unknown fields. equals and a lazily cached hashCode work over the five declared
 * fields in declaration order.
 */
package com.tencent.protocol.tga.livemgr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Datatype.UINT32;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class GetLiveDetailRsp extends Message {

	/**
	 * Defaults for unset fields; this class never puts them in, so a missing optional field reads
	 * as null.
	 */
	public static final Integer DEFAULT_RESULT = 0;
	public static final ByteString DEFAULT_GAMEID = ByteString.EMPTY;
	public static final ByteString DEFAULT_GAME_NAME = ByteString.EMPTY;
	public static final ByteString DEFAULT_LIVE_TITLE = ByteString.EMPTY;
	public static final ByteString DEFAULT_AUTHERID = ByteString.EMPTY;

	@ProtoField(tag = 1, type = UINT32, label = REQUIRED)
	public final Integer result;

	@ProtoField(tag = 2, type = BYTES)
	public final ByteString gameid;

	@ProtoField(tag = 3, type = BYTES)
	public final ByteString game_name;

	@ProtoField(tag = 4, type = BYTES)
	public final ByteString live_title;

	/**
	 * autherid is REQUIRED here but optional in GetLiveDetailReq, so a response without it fails
	 * in build.
	 */
	@ProtoField(tag = 5, type = BYTES, label = REQUIRED)
	public final ByteString autherid;

	/**
	 * Direct construction skips the required-field check, so result or autherid may be null here.
	 */
	public GetLiveDetailRsp(Integer result, ByteString gameid, ByteString game_name, ByteString live_title, ByteString autherid) {
		this.result = result;
		this.gameid = gameid;
		this.game_name = game_name;
		this.live_title = live_title;
		this.autherid = autherid;
	}

	private GetLiveDetailRsp(Builder builder) {
		this(builder.result, builder.gameid, builder.game_name, builder.live_title, builder.autherid);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof GetLiveDetailRsp))
			return false;
		GetLiveDetailRsp o = (GetLiveDetailRsp) other;
		return equals(result, o.result) && equals(gameid, o.gameid) && equals(game_name, o.game_name) && equals(live_title, o.live_title)
				&& equals(autherid, o.autherid);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Each later field folds in as result*37 + h(field); with only result = 5 set, whose
			// Integer hash is 5, the value becomes 5*37^4 = 9370805.
			result = this.result != null ? this.result.hashCode() : 0;
			result = result * 37 + (gameid != null ? gameid.hashCode() : 0);
			result = result * 37 + (game_name != null ? game_name.hashCode() : 0);
			result = result * 37 + (live_title != null ? live_title.hashCode() : 0);
			result = result * 37 + (autherid != null ? autherid.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<GetLiveDetailRsp> {

		public Integer result;
		public ByteString gameid;
		public ByteString game_name;
		public ByteString live_title;
		public ByteString autherid;

		public Builder() {
		}

		public Builder(GetLiveDetailRsp message) {
			super(message);
			if (message == null)
				return;
			this.result = message.result;
			this.gameid = message.gameid;
			this.game_name = message.game_name;
			this.live_title = message.live_title;
			this.autherid = message.autherid;
		}

		public Builder result(Integer result) {
			this.result = result;
			return this;
		}

		public Builder gameid(ByteString gameid) {
			this.gameid = gameid;
			return this;
		}

		public Builder game_name(ByteString game_name) {
			this.game_name = game_name;
			return this;
		}

		public Builder live_title(ByteString live_title) {
			this.live_title = live_title;
			return this;
		}

		public Builder autherid(ByteString autherid) {
			this.autherid = autherid;
			return this;
		}

		@Override
		public GetLiveDetailRsp build() {
			// Throws if result or autherid is null; gameid, game_name and live_title may stay
			// unset.
			checkRequiredFields();
			return new GetLiveDetailRsp(this);
		}
	}
}
