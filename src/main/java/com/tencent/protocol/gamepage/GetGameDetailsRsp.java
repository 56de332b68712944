/*
 * Immutable Wire protobuf response pairing a required unsigned 32-bit result at tag 1 with an
 * optional nested GameItem message at tag 2. Builder gathers both values, checks that result is
 * set, and then constructs the message and passes itself to setBuilder. Equality and the cached
 * hash both cover the two fields.
 */
package com.tencent.protocol.gamepage;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import com.tencent.protocol.tga.common.GameItem;

public final class GetGameDetailsRsp extends Message {

	public final static Integer DEFAULT_RESULT = 0;

	@ProtoField(tag = 1, label=Label.REQUIRED, type = Datatype.UINT32)
	public final Integer result;

	@ProtoField(tag = 2)
	public final GameItem game_details;

	public GetGameDetailsRsp(Integer result, GameItem game_details) {
		this.result = result;
		this.game_details = game_details;
	}

	private GetGameDetailsRsp(Builder builder) {
		this(builder.result, builder.game_details);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof GetGameDetailsRsp))
			return false;
		GetGameDetailsRsp o = (GetGameDetailsRsp) obj;
		return equals(result, o.result) && equals(game_details, o.game_details);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = this.result != null?this.result.hashCode():0;
			// With result 2 and a null game_details, the hash is 2*37+0 = 74; a null message field
			// adds 0 here.
			result = result * 37
					+ (game_details != null ? game_details.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<GetGameDetailsRsp> {

		public Integer result;
		public GameItem game_details;

		public Builder() {
			super();
		}

		public Builder(GetGameDetailsRsp message) {
			super(message);
			if (message == null)
				return;
			this.result = message.result;
			// game_details is assigned by reference rather than copied.
			this.game_details = message.game_details;
		}

		public Builder result(Integer value) {
			this.result = value;
			return this;
		}

		public Builder game_details(GameItem value) {
			this.game_details = value;
			return this;
		}
		@Override
		public GetGameDetailsRsp build() {
			// Only result is required, so a response with no game_details still builds.
			checkRequiredFields();
			return new GetGameDetailsRsp(this);
		}
	}

}
