/*
 * Defines a Wire protobuf message with two optional byte fields, roomid and autherid, and a
 * Builder that sets them fluently and builds without any check, since neither field is required.
 * equals and hashCode use just these two fields, and the hash is cached once it is nonzero.
 */
package com.tencent.protocol.tga.livemgr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

import static com.squareup.wire.Message.Datatype.BYTES;

public final class GetLiveDetailReq extends Message {

	public static final ByteString DEFAULT_ROOMID = ByteString.EMPTY;
	public static final ByteString DEFAULT_AUTHERID = ByteString.EMPTY;

	@ProtoField(tag = 1, type = BYTES)
	public final ByteString roomid;

	@ProtoField(tag = 2, type = BYTES)
	public final ByteString autherid;

	public GetLiveDetailReq(ByteString roomid, ByteString autherid) {
		this.roomid = roomid;
		this.autherid = autherid;
	}

	private GetLiveDetailReq(Builder builder) {
		this(builder.roomid, builder.autherid);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof GetLiveDetailReq))
			return false;
		GetLiveDetailReq o = (GetLiveDetailReq) other;
		return equals(roomid, o.roomid) && equals(autherid, o.autherid);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// With both fields null the hash is 0, which leaves the cache marked empty, so it is
			// recomputed on each call; otherwise it is h(roomid)*37 + h(autherid).
			result = roomid != null ? roomid.hashCode() : 0;
			result = result * 37 + (autherid != null ? autherid.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<GetLiveDetailReq> {

		public ByteString roomid;
		public ByteString autherid;

		public Builder() {
		}

		public Builder(GetLiveDetailReq message) {
			super(message);
			if (message == null)
				return;
			this.roomid = message.roomid;
			this.autherid = message.autherid;
		}

		public Builder roomid(ByteString roomid) {
			this.roomid = roomid;
			return this;
		}

		public Builder autherid(ByteString autherid) {
			this.autherid = autherid;
			return this;
		}

		@Override
		public GetLiveDetailReq build() {
			// No checkRequiredFields call is needed because neither field is REQUIRED, so a
			// Builder with nothing set still builds.
			return new GetLiveDetailReq(this);
		}
	}
}
