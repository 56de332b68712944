/*
 * Immutable Wire protobuf request whose single field, index, is a required bytes value at tag 1.
 * Builder stores the value. Its build refuses to continue while index is null, then constructs the
 * message and hands the builder to setBuilder. Equality compares index only, and the hash is
 * computed on first use and cached in the inherited hashCode field.
 */
package com.tencent.protocol.gamepage;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class GetGameListReq extends Message {

	public static final ByteString DEFAULT_INDEX = ByteString.EMPTY;

	@ProtoField(tag = 1, label = Label.REQUIRED, type = Datatype.BYTES)
	public final ByteString index;

	public GetGameListReq(ByteString index) {
		// This public constructor skips the required-field check that Builder.build performs, so
		// it accepts a null index.
		this.index = index;
	}

	private GetGameListReq(Builder builder) {
		this(builder.index);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof GetGameListReq))
			return false;
		return equals(index, ((GetGameListReq) obj).index);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = index != null ? index.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<GetGameListReq> {

		public ByteString index;

		public Builder() {
			super();
		}

		public Builder(GetGameListReq message) {
			super(message);
			if (message == null)
				return;
			this.index = message.index;
		}

		public Builder index(ByteString value) {
			this.index = value;
			return this;
		}

		@Override
		public GetGameListReq build() {
			// The only REQUIRED field here is index, so the check fails exactly when index is
			// null.
			checkRequiredFields();
			return new GetGameListReq(this);
		}
	}
}
