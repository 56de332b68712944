/*
 * Models a Wire protobuf response pairing a required uint32 result under tag 1 with an optional
 * VideoItem video under tag 2. Values flow from the Builder setters into build(), which checks
 * required fields before the private constructor assigns them.
 */
package com.tencent.protocol.video;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import com.tencent.protocol.tga.common.VideoItem;

public final class GetVideoDetailsRsp extends Message {

	public static final Integer DEFAULT_RESULT = 0;

	@ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.UINT32)
	public final Integer result;

	@ProtoField(tag = 2)
	public final VideoItem video;

	/**
	 * Fields are assigned exactly as given: a null argument stays null, and DEFAULT_RESULT is not
	 * substituted.
	 */
	public GetVideoDetailsRsp(Integer result, VideoItem video) {
		this.result = result;
		this.video = video;
	}

	private GetVideoDetailsRsp(Builder builder) {
		this(builder.result, builder.video);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof GetVideoDetailsRsp))
			return false;
		GetVideoDetailsRsp o = (GetVideoDetailsRsp) obj;
		return equals(result, o.result) && equals(video, o.video);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// The two field hashes combine as result*37+video. With result=2 and video null that
			// is 2*37+0=74, which is then cached in the inherited hashCode field.
			result = this.result != null ? this.result.hashCode() : 0;
			result = result * 37 + (video != null ? video.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<GetVideoDetailsRsp> {

		public Integer result;
		public VideoItem video;

		public Builder() {
		}

		public Builder(GetVideoDetailsRsp message) {
			super(message);
			if (message == null)
				return;
			this.result = message.result;
			this.video = message.video;
		}

		public Builder result(Integer result) {
			this.result = result;
			return this;
		}

		public Builder video(VideoItem video) {
			this.video = video;
			return this;
		}

		@Override
		public GetVideoDetailsRsp build() {
			checkRequiredFields();
			return new GetVideoDetailsRsp(this);
		}
	}
}
