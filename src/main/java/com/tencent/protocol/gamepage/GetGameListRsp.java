/*
 * Immutable Wire protobuf response with four fields: a required unsigned 32-bit result at tag 1, a
 * required bytes index at tag 2, an optional unsigned is_finish at tag 3 and a repeated list of
 * GameItem messages at tag 4. Builder gathers the four values and its build checks the required
 * pair. The private constructor then forwards them to the public one, which freezes the list, and
 * records the builder with setBuilder. Equality and the cached hash cover all four fields in
 * declaration order.
 */
package com.tencent.protocol.gamepage;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import com.tencent.protocol.tga.common.GameItem;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GetGameListRsp extends Message {

	public final static Integer DEFAULT_RESULT = 0;
	public final static ByteString DEFAULT_INDEX = ByteString.EMPTY;
	public final static Integer DEFAULT_IS_FINISH = 0;
	public final static List<GameItem> DEFAULT_GAME_LIST = Collections
			.emptyList();

	@ProtoField(tag = 1, label=Label.REQUIRED, type = Datatype.UINT32)
	public final Integer result;
	
	@ProtoField(tag = 2, label=Label.REQUIRED, type = Datatype.BYTES)
	public final ByteString index;
	
	@ProtoField(tag = 3, type = Datatype.UINT32)
	public final Integer is_finish;
	
	@ProtoField(tag = 4, label = Label.REPEATED, messageType = GameItem.class)
	public final List<GameItem> game_list;

	public GetGameListRsp(Integer result, ByteString index, Integer is_finish,
			List<GameItem> game_list) {
		this.result = result;
		this.index = index;
		this.is_finish = is_finish;
		// The list is stored as an immutable copy, so the message stays the same if the supplied
		// list is modified later.
		this.game_list = immutableCopyOf(game_list);
	}

	private GetGameListRsp(Builder builder) {
		this(builder.result, builder.index, builder.is_finish,
				builder.game_list);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof GetGameListRsp))
			return false;
		GetGameListRsp o = (GetGameListRsp) obj;
		return equals(result, o.result) && equals(index, o.index)
				&& equals(is_finish, o.is_finish)
				&& equals(game_list, o.game_list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = this.result != null ? this.result.hashCode() : 0;
			result = result * 37
					+ (index != null ? index.hashCode() : 0);
			result = result * 37
					+ (is_finish != null ? is_finish.hashCode() : 0);
			// Trace for result 0, index null, is_finish 1 and game_list null: start at 0, then
			// 0*37+0 = 0, then 0*37+1 = 1, then 1*37+1 = 38.
			result = result * 37
					+ (game_list != null ? game_list.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<GetGameListRsp> {

		public Integer result;
		public ByteString index;
		public Integer is_finish;
		public List<GameItem> game_list;

		public Builder() {
			super();
		}

		public Builder(GetGameListRsp message) {
			super(message);
			if (message == null)
				return;
			result = message.result;
			index = message.index;
			is_finish = message.is_finish;
			// The builder gets its own copy of the list, so builder edits do not reach the source
			// message.
			game_list = copyOf(message.game_list);
		}

		public Builder result(Integer value) {
			this.result = value;
			return this;
		}

		public Builder index(ByteString value) {
			this.index = value;
			return this;
		}

		public Builder is_finish(Integer value) {
			this.is_finish = value;
			return this;
		}

		public Builder game_list(List<GameItem> value) {
			// Null elements are rejected here, when the list is set, rather than at build.
			this.game_list = checkForNulls(value);
			return this;
		}

		@Override
		public GetGameListRsp build() {
			// Both result and index must be non-null; is_finish and game_list may be left unset.
			checkRequiredFields();
			return new GetGameListRsp(this);
		}
	}
}
