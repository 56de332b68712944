/*
 * Immutable Wire protobuf message with one optional bytes field, game_id, at tag 1. It is created
 * either through the public constructor or through Builder.build. Builder.build passes the
 * builder's field to that constructor and then hands the builder to setBuilder. Equality compares
 * game_id alone.
 */
package com.tencent.protocol.gamepage;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class GetColumnListReq extends Message {

	public static final ByteString DEFAULT_GAME_ID = ByteString.EMPTY;

	@ProtoField(tag = 1, type = Datatype.BYTES)
	public final ByteString game_id;

	public GetColumnListReq( ByteString game_id) {
		this.game_id = game_id;
	}

	private GetColumnListReq(Builder builder) {
		this(builder.game_id);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof GetColumnListReq))
			return false;
		return equals(game_id, ((GetColumnListReq) obj).game_id);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// Zero means not yet computed, so a message whose hash is really zero, as with a null
		// game_id, computes it again on every call.
		if (result == 0) {
			result = game_id != null ? game_id.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<GetColumnListReq> {

		public ByteString game_id;

		public Builder() {
			super();
		}

		public Builder(GetColumnListReq message) {
			super(message);
			if (message == null)
				return;
			this.game_id = message.game_id;
		}

		public Builder game_id(ByteString value) {
			this.game_id = value;
			return this;
		}

		@Override
		public GetColumnListReq build() {
			return new GetColumnListReq(this);
		}
	}
}
