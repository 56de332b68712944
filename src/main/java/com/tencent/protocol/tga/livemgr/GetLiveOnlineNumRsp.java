/*
 * Defines a Wire protobuf response with a required unsigned result, a repeated list of nested
 * OnlineNum messages and an optional next_update_time, each type with its own Builder. An
 * OnlineNum pairs one roomid with one num and is built first, then a list of them goes to the
 * outer Builder, which checks that result is set. Both message types compare and hash only their
 * declared fields and cache the hash lazily.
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

public final class GetLiveOnlineNumRsp extends Message {

	public static final Integer DEFAULT_RESULT = 0;
	public static final List<OnlineNum> DEFAULT_ONLINE_NUM = Collections.emptyList();
	public static final Integer DEFAULT_NEXT_UPDATE_TIME = 0;

	@ProtoField(tag = 1, type = UINT32, label = REQUIRED)
	public final Integer result;

	/**
	 * No type is given because the element is a message; messageType tells Wire to encode each
	 * list entry as a nested OnlineNum.
	 */
	@ProtoField(tag = 2, label = REPEATED, messageType = OnlineNum.class)
	public final List<OnlineNum> online_num;

	/**
	 * Like result, this UINT32 sits in a signed Integer, so wire values above 2147483647 appear
	 * negative.
	 */
	@ProtoField(tag = 3, type = UINT32)
	public final Integer next_update_time;

	public GetLiveOnlineNumRsp(Integer result, List<OnlineNum> online_num, Integer next_update_time) {
		this.result = result;
		this.online_num = immutableCopyOf(online_num);
		this.next_update_time = next_update_time;
	}

	private GetLiveOnlineNumRsp(Builder builder) {
		this(builder.result, builder.online_num, builder.next_update_time);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object other) {
		if (other == this)
			return true;
		if (!(other instanceof GetLiveOnlineNumRsp))
			return false;
		GetLiveOnlineNumRsp o = (GetLiveOnlineNumRsp) other;
		return equals(result, o.result) && equals(online_num, o.online_num) && equals(next_update_time, o.next_update_time);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = this.result != null ? this.result.hashCode() : 0;
			// A null list adds 1, the hash Java gives an empty List; for example result 0 with an
			// empty list and a null next_update_time gives (0*37 + 1)*37 + 0 = 37.
			result = result * 37 + (online_num != null ? online_num.hashCode() : 1);
			result = result * 37 + (next_update_time != null ? next_update_time.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	/**
	 * Every field of the nested message is optional, so its Builder builds without a
	 * required-field check and an entry may carry a null roomid or num.
	 */
	public static final class OnlineNum extends Message {

		public static final ByteString DEFAULT_ROOMID = ByteString.EMPTY;
		public static final Integer DEFAULT_NUM = 0;

		@ProtoField(tag = 1, type = BYTES)
		public final ByteString roomid;

		@ProtoField(tag = 2, type = UINT32)
		public final Integer num;

		public OnlineNum(ByteString roomid, Integer num) {
			this.roomid = roomid;
			this.num = num;
		}

		private OnlineNum(Builder builder) {
			this(builder.roomid, builder.num);
			setBuilder(builder);
		}

		@Override
		public boolean equals(Object other) {
			if (other == this)
				return true;
			if (!(other instanceof OnlineNum))
				return false;
			OnlineNum o = (OnlineNum) other;
			return equals(roomid, o.roomid) && equals(num, o.num);
		}

		@Override
		public int hashCode() {
			int result = hashCode;
			if (result == 0) {
				result = roomid != null ? roomid.hashCode() : 0;
				result = result * 37 + (num != null ? num.hashCode() : 0);
				hashCode = result;
			}
			return result;
		}

		public static final class Builder extends Message.Builder<OnlineNum> {

			public ByteString roomid;
			public Integer num;

			public Builder() {
			}

			public Builder(OnlineNum message) {
				super(message);
				if (message == null)
					return;
				this.roomid = message.roomid;
				this.num = message.num;
			}

			public Builder roomid(ByteString roomid) {
				this.roomid = roomid;
				return this;
			}

			public Builder num(Integer num) {
				this.num = num;
				return this;
			}

			@Override
			public OnlineNum build() {
				return new OnlineNum(this);
			}
		}
	}

	public static final class Builder extends Message.Builder<GetLiveOnlineNumRsp> {

		public Integer result;
		public List<OnlineNum> online_num;
		public Integer next_update_time;

		public Builder() {
		}

		public Builder(GetLiveOnlineNumRsp message) {
			super(message);
			if (message == null)
				return;
			this.result = message.result;
			this.online_num = copyOf(message.online_num);
			this.next_update_time = message.next_update_time;
		}

		public Builder result(Integer result) {
			this.result = result;
			return this;
		}

		public Builder online_num(List<OnlineNum> online_num) {
			// checkForNulls rejects a list holding a null OnlineNum entry as soon as it is set.
			this.online_num = checkForNulls(online_num);
			return this;
		}

		public Builder next_update_time(Integer next_update_time) {
			this.next_update_time = next_update_time;
			return this;
		}

		@Override
		public GetLiveOnlineNumRsp build() {
			// Only result is REQUIRED; online_num and next_update_time may be left null.
			checkRequiredFields();
			return new GetLiveOnlineNumRsp(this);
		}
	}
}
