/*
 * Models a Wire protobuf request with six fields: bytes index and uint32 source_type are required,
 * while count, vid, gameid and cid are optional. Callers either pass all six to the public
 * constructor in tag order 1 to 6, or set them one by one on the Builder and call build(). build()
 * checks the two required fields before the private constructor takes every builder field and
 * hands the builder to the base message. equals compares all six fields, and hashCode folds them
 * in the same order.
 */
package com.tencent.protocol.video;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class GetVideoRecommendListReq extends Message {

	/**
	 * The constructor and builder do not apply these DEFAULT_ constants, so any field left unset
	 * stays null.
	 */
	public static final ByteString DEFAULT_INDEX = ByteString.EMPTY;
	public static final Integer DEFAULT_SOURCE_TYPE = 0;
	public static final Integer DEFAULT_COUNT = 0;
	public static final ByteString DEFAULT_VID = ByteString.EMPTY;
	public static final ByteString DEFAULT_GAMEID = ByteString.EMPTY;
	public static final ByteString DEFAULT_CID = ByteString.EMPTY;

	@ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.BYTES)
	public final ByteString index;

	@ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.UINT32)
	public final Integer source_type;

	@ProtoField(tag = 3, type = Message.Datatype.UINT32)
	public final Integer count;

	@ProtoField(tag = 4, type = Message.Datatype.BYTES)
	public final ByteString vid;

	@ProtoField(tag = 5, type = Message.Datatype.BYTES)
	public final ByteString gameid;

	@ProtoField(tag = 6, type = Message.Datatype.BYTES)
	public final ByteString cid;

	/**
	 * Argument order must match the builder call below, since several parameters share the type
	 * ByteString or Integer and a swap would still compile.
	 */
	public GetVideoRecommendListReq(ByteString index, Integer source_type,
			Integer count, ByteString vid, ByteString gameid, ByteString cid) {
		this.index = index;
		this.source_type = source_type;
		this.count = count;
		this.vid = vid;
		this.gameid = gameid;
		this.cid = cid;
	}

	private GetVideoRecommendListReq(Builder builder) {
		this(builder.index, builder.source_type, builder.count, builder.vid,
				builder.gameid, builder.cid);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof GetVideoRecommendListReq))
			return false;
		GetVideoRecommendListReq o = (GetVideoRecommendListReq) obj;
		return equals(index, o.index) && equals(source_type, o.source_type)
				&& equals(count, o.count) && equals(vid, o.vid)
				&& equals(gameid, o.gameid) && equals(cid, o.cid);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Each step multiplies by 37 and adds the next field's hash, with null counting as 0.
			// With only source_type=1 set, the steps give 0, 1, 37, 1369, 50653 and 1874161. Large
			// values wrap around in int arithmetic.
			result = index != null ? index.hashCode() : 0;
			result = result * 37
					+ (source_type != null ? source_type.hashCode() : 0);
			result = result * 37 + (count != null ? count.hashCode() : 0);
			result = result * 37 + (vid != null ? vid.hashCode() : 0);
			result = result * 37 + (gameid != null ? gameid.hashCode() : 0);
			result = result * 37 + (cid != null ? cid.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends
			Message.Builder<GetVideoRecommendListReq> {

		public ByteString index;
		public Integer source_type;
		public Integer count;
		public ByteString vid;
		public ByteString gameid;
		public ByteString cid;

		public Builder() {
		}

		public Builder(GetVideoRecommendListReq message) {
			super(message);
			if (message == null)
				return;
			this.index = message.index;
			this.source_type = message.source_type;
			this.count = message.count;
			this.vid = message.vid;
			this.gameid = message.gameid;
			this.cid = message.cid;
		}

		public Builder index(ByteString index) {
			this.index = index;
			return this;
		}

		public Builder source_type(Integer source_type) {
			this.source_type = source_type;
			return this;
		}

		public Builder count(Integer count) {
			this.count = count;
			return this;
		}

		public Builder vid(ByteString vid) {
			this.vid = vid;
			return this;
		}

		public Builder gameid(ByteString gameid) {
			this.gameid = gameid;
			return this;
		}

		public Builder cid(ByteString cid) {
			this.cid = cid;
			return this;
		}

		@Override
		public GetVideoRecommendListReq build() {
			// This rejects a builder missing index or source_type; count, vid, gameid and cid may
			// stay unset.
			checkRequiredFields();
			return new GetVideoRecommendListReq(this);
		}
	}
}
