/*
 * Defines a Wire protobuf message with a required unsigned result, three optional byte fields and
 * two repeated unsigned integer lists, and a Builder that assembles and checks it. Values go from
 * the Builder setters into the private constructor, which passes both lists through
 * immutableCopyOf, and setBuilder then carries over the builder's unknown fields. A Builder seeded
 * from an existing message lets a caller change a few fields and rebuild.
 */
package com.tencent.protocol.tga.livemgr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Datatype.UINT32;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class ApplyLiveRsp extends Message {

	public static final Integer DEFAULT_RESULT = 0;
	public static final ByteString DEFAULT_ROOMID = ByteString.EMPTY;
	public static final ByteString DEFAULT_VID = ByteString.EMPTY;
	public static final ByteString DEFAULT_LIVE_TOKEN = ByteString.EMPTY;
	public static final List<Integer> DEFAULT_MEIDASVR_IP = Collections.emptyList();
	public static final List<Integer> DEFAULT_MEIDASVR_PORT = Collections.emptyList();

	/**
	 * UINT32 values sit in a signed Integer, so a wire value above 2147483647 reads as negative;
	 * for example 4294967295 arrives as -1.
	 */
	@ProtoField(tag = 1, type = UINT32, label = REQUIRED)
	public final Integer result;

	@ProtoField(tag = 2, type = BYTES)
	public final ByteString roomid;

	@ProtoField(tag = 3, type = BYTES)
	public final ByteString vid;

	@ProtoField(tag = 4, type = BYTES)
	public final ByteString live_token;

	@ProtoField(tag = 5, type = UINT32, label = REPEATED)
	public final List<Integer> meidasvr_ip;

	@ProtoField(tag = 6, type = UINT32, label = REPEATED)
	public final List<Integer> meidasvr_port;

	/**
	 * The public constructor skips checkRequiredFields, so it can produce a message whose result
	 * is null.
	 */
	public ApplyLiveRsp(Integer result, ByteString roomid, ByteString vid, ByteString live_token, List<Integer> meidasvr_ip,
			List<Integer> meidasvr_port) {
		this.result = result;
		this.roomid = roomid;
		this.vid = vid;
		this.live_token = live_token;
		this.meidasvr_ip = immutableCopyOf(meidasvr_ip);
		this.meidasvr_port = immutableCopyOf(meidasvr_port);
	}

	private ApplyLiveRsp(Builder builder) {
		this(builder.result, builder.roomid, builder.vid, builder.live_token, builder.meidasvr_ip, builder.meidasvr_port);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof ApplyLiveRsp))
			return false;
		ApplyLiveRsp o = (ApplyLiveRsp) other;
		// Only the declared fields are compared, so two messages that differ only in unknown
		// fields count as equal.
		return equals(result, o.result) && equals(roomid, o.roomid) && equals(vid, o.vid) && equals(live_token, o.live_token)
				&& equals(meidasvr_ip, o.meidasvr_ip) && equals(meidasvr_port, o.meidasvr_port);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = this.result != null ? this.result.hashCode() : 0;
			result = result * 37 + (roomid != null ? roomid.hashCode() : 0);
			result = result * 37 + (vid != null ? vid.hashCode() : 0);
			result = result * 37 + (live_token != null ? live_token.hashCode() : 0);
			// A null list adds 1, the same hash Java gives an empty List, so null and empty lists
			// hash alike, while null scalar fields add 0.
			result = result * 37 + (meidasvr_ip != null ? meidasvr_ip.hashCode() : 1);
			result = result * 37 + (meidasvr_port != null ? meidasvr_port.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<ApplyLiveRsp> {

		public Integer result;
		public ByteString roomid;
		public ByteString vid;
		public ByteString live_token;
		public List<Integer> meidasvr_ip;
		public List<Integer> meidasvr_port;

		public Builder() {
		}

		public Builder(ApplyLiveRsp message) {
			super(message);
			if (message == null)
				return;
			this.result = message.result;
			this.roomid = message.roomid;
			this.vid = message.vid;
			this.live_token = message.live_token;
			this.meidasvr_ip = copyOf(message.meidasvr_ip);
			this.meidasvr_port = copyOf(message.meidasvr_port);
		}

		public Builder result(Integer result) {
			this.result = result;
			return this;
		}

		public Builder roomid(ByteString roomid) {
			this.roomid = roomid;
			return this;
		}

		public Builder vid(ByteString vid) {
			this.vid = vid;
			return this;
		}

		public Builder live_token(ByteString live_token) {
			this.live_token = live_token;
			return this;
		}

		public Builder meidasvr_ip(List<Integer> meidasvr_ip) {
			// checkForNulls rejects a list that holds a null element as soon as it is set.
			this.meidasvr_ip = checkForNulls(meidasvr_ip);
			return this;
		}

		public Builder meidasvr_port(List<Integer> meidasvr_port) {
			this.meidasvr_port = checkForNulls(meidasvr_port);
			return this;
		}

		@Override
		public ApplyLiveRsp build() {
			// checkRequiredFields throws when result is null; the optional and repeated fields may
			// stay unset.
			checkRequiredFields();
			return new ApplyLiveRsp(this);
		}
	}
}
