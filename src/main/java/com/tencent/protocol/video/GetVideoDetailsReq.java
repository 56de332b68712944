/*
 * Models a Wire protobuf request with a single required bytes field, vid, under tag 1. It is built
 * through its Builder or the public constructor, and equals and hashCode compare only vid.
 */
package com.tencent.protocol.video;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class GetVideoDetailsReq extends Message {

	public static final ByteString DEFAULT_VID = ByteString.EMPTY;

	@ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.BYTES)
	public final ByteString vid;

	public GetVideoDetailsReq(ByteString vid) {
		this.vid = vid;
	}

	private GetVideoDetailsReq(Builder builder) {
		this(builder.vid);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof GetVideoDetailsReq))
			return false;
		return equals(vid, ((GetVideoDetailsReq) obj).vid);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// A null vid hashes as 0. A result of 0 is never treated as a cached value, so it is
		// recomputed on the next call.
		return result == 0 ? hashCode = (vid != null ? vid.hashCode() : 0)
				: result;
	}

	public static final class Builder extends Message.Builder<GetVideoDetailsReq> {

		public ByteString vid;

		public Builder() {
		}

		public Builder(GetVideoDetailsReq message) {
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
		public GetVideoDetailsReq build() {
			// This throws if vid was never set; the public constructor makes no such check.
			checkRequiredFields();
			return new GetVideoDetailsReq(this);
		}
	}
}
