/*
 * Models a Wire protobuf request with one optional bytes field, vid, under tag 1. A message is
 * made either through the public constructor or by filling a Builder and calling build(). Equality
 * and hashing go by vid alone.
 */
package com.tencent.protocol.video;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class GetAblumListReq extends Message {

	public static final ByteString DEFAULT_VID = ByteString.EMPTY;

	@ProtoField(tag = 1, type = Message.Datatype.BYTES)
	public final ByteString vid;

	public GetAblumListReq(ByteString vid) {
		this.vid = vid;
	}

	private GetAblumListReq(Builder builder) {
		this(builder.vid);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof GetAblumListReq))
			return false;
		return equals(vid, ((GetAblumListReq) obj).vid);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		return result == 0 ? hashCode = (vid != null ? vid.hashCode() : 0)
				: result;
	}

	public static final class Builder extends Message.Builder<GetAblumListReq> {

		public ByteString vid;

		public Builder() {
		}

		public Builder(GetAblumListReq message) {
			super(message);
			if (message == null)
				return;
			this.vid = message.vid;
		}

		public Builder vid(ByteString vid) {
			this.vid = vid;
			return this;
		}

		@Override
		public GetAblumListReq build() {
			return new GetAblumListReq(this);
		}
	}
}
