/*
 * Models a Wire protobuf response carrying just a required uint32 result under tag 1. A Builder
 * sets it, and build() checks it before constructing the final-field message.
 */
package com.tencent.protocol.video;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ReportVideoPlayEventRsp extends Message {

	public static final Integer DEFAULT_RESULT = 0;

	@ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.UINT32)
	public final Integer result;

	public ReportVideoPlayEventRsp(Integer result) {
		this.result = result;
	}

	private ReportVideoPlayEventRsp(Builder builder) {
		this(builder.result);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof ReportVideoPlayEventRsp))
			return false;
		return equals(result, ((ReportVideoPlayEventRsp) obj).result);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// The inner ternary is the value assigned to the cached hashCode field, so result=5 caches
		// and returns 5. A null or zero result yields 0 and is recomputed on each call.
		return result == 0 ? hashCode = this.result != null ? this.result
				.hashCode() : 0
				: result;
	}

	public static final class Builder extends
			Message.Builder<ReportVideoPlayEventRsp> {

		public Integer result;

		public Builder() {
		}

		public Builder(ReportVideoPlayEventRsp message) {
			super(message);
			if (message == null)
				return;
			this.result = message.result;
		}

		public Builder result(Integer result) {
			this.result = result;
			return this;
		}

		@Override
		public ReportVideoPlayEventRsp build() {
			// This throws when result is unset.
			checkRequiredFields();
			return new ReportVideoPlayEventRsp(this);
		}
	}
}
