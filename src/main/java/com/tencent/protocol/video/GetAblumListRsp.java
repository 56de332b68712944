/*
 * Models a Wire protobuf response holding a required uint32 result under tag 1 and an optional
 * AblumItem under tag 2. The Builder collects both fields, and build() checks that result is set.
 * The private constructor then takes the builder's values.
 */
package com.tencent.protocol.video;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import com.tencent.protocol.tga.common.AblumItem;

public final class GetAblumListRsp extends Message {

	public static final Integer DEFAULT_RESULT = 0;

	@ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.UINT32)
	public final Integer result;

	@ProtoField(tag = 2)
	public final AblumItem ablum;

	public GetAblumListRsp(Integer result, AblumItem ablum) {
		this.result = result;
		this.ablum = ablum;
	}

	private GetAblumListRsp(Builder builder) {
		this(builder.result, builder.ablum);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof GetAblumListRsp))
			return false;
		GetAblumListRsp o = (GetAblumListRsp) obj;
		return equals(result, o.result) && equals(ablum, o.ablum);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// The hash is cached in the inherited hashCode field, where 0 means not yet computed. For
		// example, result=1 with ablum null gives 1*37+0=37. Result=0 with ablum null gives 0, so
		// that case is recomputed on every call.
		if (result == 0) {
			result = this.result != null ? this.result.hashCode() : 0;
			result = result * 37 + (ablum != null ? ablum.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<GetAblumListRsp> {

		public Integer result;
		public AblumItem ablum;

		public Builder() {
		}

		public Builder(GetAblumListRsp message) {
			super(message);
			if (message == null)
				return;
			this.result = message.result;
			this.ablum = message.ablum;
		}

		public Builder result(Integer result) {
			this.result = result;
			return this;
		}

		public Builder ablum(AblumItem ablum) {
			this.ablum = ablum;
			return this;
		}

		@Override
		public GetAblumListRsp build() {
			checkRequiredFields();
			return new GetAblumListRsp(this);
		}
	}
}
