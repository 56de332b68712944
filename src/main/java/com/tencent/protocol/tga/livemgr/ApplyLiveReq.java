/*
 * Defines a Wire protobuf message that carries a required userid and two optional byte keys, and a
 * Builder that collects the fields and checks them on build. A caller either fills a Builder and
 * calls build, which rejects a null userid, or calls the public constructor, which runs no check.
 * equals and hashCode use only these three declared fields.
 */
package com.tencent.protocol.tga.livemgr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class ApplyLiveReq extends Message {

	/**
	 * Fallback values for unset fields; nothing in this class reads them, so an unset field stays
	 * null rather than empty.
	 */
	public static final ByteString DEFAULT_USERID = ByteString.EMPTY;
	public static final ByteString DEFAULT_SIG_KEY = ByteString.EMPTY;
	public static final ByteString DEFAULT_ST_KEY = ByteString.EMPTY;

	/**
	 * Tag numbers identify fields on the wire, so renumbering a field breaks decoding against
	 * peers that use the old numbers.
	 */
	@ProtoField(tag = 1, type = BYTES, label = REQUIRED)
	public final ByteString userid;

	@ProtoField(tag = 2, type = BYTES)
	public final ByteString sig_key;

	@ProtoField(tag = 3, type = BYTES)
	public final ByteString st_key;

	public ApplyLiveReq(ByteString userid, ByteString sig_key, ByteString st_key) {
		this.userid = userid;
		this.sig_key = sig_key;
		this.st_key = st_key;
	}

	private ApplyLiveReq(Builder builder) {
		this(builder.userid, builder.sig_key, builder.st_key);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof ApplyLiveReq))
			return false;
		ApplyLiveReq o = (ApplyLiveReq) other;
		return equals(userid, o.userid) && equals(sig_key, o.sig_key) && equals(st_key, o.st_key);
	}

	@Override
	public int hashCode() {
		// The hash is cached in the base class field, and 0 there means not yet computed, so a
		// message with all three fields null hashes to 0 and is recomputed on every call;
		// otherwise the value is (h(userid)*37 + h(sig_key))*37 + h(st_key).
		int result = hashCode;
		if (result == 0) {
			result = userid != null ? userid.hashCode() : 0;
			result = result * 37 + (sig_key != null ? sig_key.hashCode() : 0);
			result = result * 37 + (st_key != null ? st_key.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<ApplyLiveReq> {

		public ByteString userid;
		public ByteString sig_key;
		public ByteString st_key;

		public Builder() {
		}

		public Builder(ApplyLiveReq message) {
			super(message);
			if (message == null)
				return;
			this.userid = message.userid;
			this.sig_key = message.sig_key;
			this.st_key = message.st_key;
		}

		public Builder userid(ByteString userid) {
			this.userid = userid;
			return this;
		}

		public Builder sig_key(ByteString sig_key) {
			this.sig_key = sig_key;
			return this;
		}

		public Builder st_key(ByteString st_key) {
			this.st_key = st_key;
			return this;
		}

		@Override
		public ApplyLiveReq build() {
			checkRequiredFields();
			return new ApplyLiveReq(this);
		}
	}
}
