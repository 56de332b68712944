/*
 * Models a Wire protobuf request whose only field is a repeated bytes list, vid, under tag 1. It
 * has no required fields, so build() does no required-field check, and equality and hashing follow
 * the list.
 */
package com.tencent.protocol.video;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class ReportVideoPlayEventReq extends Message {

	public static final List<ByteString> DEFAULT_VID = Collections.emptyList();

	@ProtoField(label = Message.Label.REPEATED, tag = 1, type = Message.Datatype.BYTES)
	public final List<ByteString> vid;

	public ReportVideoPlayEventReq(List<ByteString> vid) {
		this.vid = immutableCopyOf(vid);
	}

	private ReportVideoPlayEventReq(Builder builder) {
		this(builder.vid);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof ReportVideoPlayEventReq))
			return false;
		return equals(vid, ((ReportVideoPlayEventReq) obj).vid);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// A null list hashes as 1, the same as an empty list under the List contract. A list with
		// one element b gives 31*1 + b.hashCode().
		return result == 0 ? hashCode = (vid != null ? vid.hashCode() : 1)
				: result;
	}

	public static final class Builder extends
			Message.Builder<ReportVideoPlayEventReq> {

		public List<ByteString> vid;

		public Builder() {
		}

		public Builder(ReportVideoPlayEventReq message) {
			super(message);
			if (message == null)
				return;
			// The list passes through copyOf here but through checkForNulls in the setter below.
			this.vid = copyOf(message.vid);
		}

		public Builder vid(List<ByteString> vid) {
			this.vid = checkForNulls(vid);
			return this;
		}

		@Override
		public ReportVideoPlayEventReq build() {
			return new ReportVideoPlayEventReq(this);
		}
	}
}
