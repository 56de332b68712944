/*
 * Models a Wire protobuf response with a required uint32 result, a required bytes index, an
 * optional uint32 is_finish and a repeated VideoItem list, under tags 1 to 4. The list field
 * passes through a Wire helper at each hop: checkForNulls in the builder setter, copyOf in the
 * builder's copy constructor and immutableCopyOf in the message constructor. The scalar fields are
 * assigned directly.
 */
package com.tencent.protocol.video;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import com.tencent.protocol.tga.common.VideoItem;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GetVideoRecommendListRsp extends Message {

	public static final Integer DEFAULT_RESULT = 0;
	public static final ByteString DEFAULT_INDEX = ByteString.EMPTY;
	public static final Integer DEFAULT_IS_FINISH = 0;
	public static final List<VideoItem> DEFAULT_VIDEO_LIST = Collections
			.emptyList();

	@ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.UINT32)
	public final Integer result;

	@ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.BYTES)
	public final ByteString index;

	@ProtoField(tag = 3, type = Message.Datatype.UINT32)
	public final Integer is_finish;

	@ProtoField(label = Message.Label.REPEATED, tag = 4, messageType = VideoItem.class)
	public final List<VideoItem> video_list;

	public GetVideoRecommendListRsp(Integer result, ByteString index,
			Integer is_finish, List<VideoItem> video_list) {
		this.result = result;
		this.index = index;
		this.is_finish = is_finish;
		this.video_list = immutableCopyOf(video_list);
	}

	private GetVideoRecommendListRsp(Builder builder) {
		this(builder.result, builder.index, builder.is_finish,
				builder.video_list);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof GetVideoRecommendListRsp))
			return false;
		GetVideoRecommendListRsp o = (GetVideoRecommendListRsp) obj;
		// video_list equality follows List.equals, so the same items in a different order make the
		// messages unequal.
		return equals(result, o.result) && equals(index, o.index)
				&& equals(is_finish, o.is_finish)
				&& equals(video_list, o.video_list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = this.result != null ? this.result.hashCode() : 0;
			result = result * 37 + (index != null ? index.hashCode() : 0);
			result = result * 37
					+ (is_finish != null ? is_finish.hashCode() : 0);
			// A null list hashes as 1 rather than 0, and an empty list also hashes as 1 under the
			// List contract, so null and empty give the same value. With the other three fields
			// null, the steps run 0, 0, 0, then 0*37+1=1.
			result = result * 37 + (video_list != null ? video_list.hashCode()
					: 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends
			Message.Builder<GetVideoRecommendListRsp> {

		public Integer result;
		public ByteString index;
		public Integer is_finish;
		public List<VideoItem> video_list;

		public Builder() {
		}

		public Builder(GetVideoRecommendListRsp message) {
			super(message);
			if (message == null)
				return;
			this.result = message.result;
			this.index = message.index;
			this.is_finish = message.is_finish;
			this.video_list = copyOf(message.video_list);
		}

		public Builder result(Integer result) {
			this.result = result;
			return this;
		}

		public Builder index(ByteString index) {
			this.index = index;
			return this;
		}

		public Builder is_finish(Integer is_finish) {
			this.is_finish = is_finish;
			return this;
		}

		public Builder video_list(List<VideoItem> video_list) {
			this.video_list = checkForNulls(video_list);
			return this;
		}

		@Override
		public GetVideoRecommendListRsp build() {
			// This requires result and index; a response with no is_finish and no list still
			// builds.
			checkRequiredFields();
			return new GetVideoRecommendListRsp(this);
		}
	}
}
