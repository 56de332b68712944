/*
 * Immutable Wire protobuf request holding a single optional bytes field, game_id, at tag 1.
 * Builder collects the value, and build constructs the message without any required-field check
 * before registering the builder through setBuilder. Two instances are equal when their game_id
 * values are equal. The hash is worked out on first use and cached in the inherited hashCode
 * field.
 */
package com.tencent.protocol.gamepage;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class GetGameDetailsReq extends Message {

	public static final ByteString DEFAULT_GAME_ID = ByteString.EMPTY;

	@ProtoField(tag = 1, type = Datatype.BYTES)
	public final ByteString game_id;

	public GetGameDetailsReq(ByteString game_id) {
		this.game_id = game_id;
	}

	private GetGameDetailsReq(Builder builder) {
		this(builder.game_id);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof GetGameDetailsReq))
			return false;
		return equals(game_id, ((GetGameDetailsReq) obj).game_id);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// A cached value of zero counts as not computed, so a null game_id forces the hash to be
		// recomputed on each call.
		if (result == 0) {
			result = game_id != null ? game_id.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<GetGameDetailsReq> {

		public ByteString game_id;

		public Builder() {
			super();
		}

		public Builder(GetGameDetailsReq message) {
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
		public GetGameDetailsReq build() {
			return new GetGameDetailsReq(this);
		}
	}
}
