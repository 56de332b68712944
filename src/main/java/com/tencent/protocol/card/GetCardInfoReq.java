/*
 * Asks for card information with an immutable Wire message. It holds the user and room identifiers
 * as required raw bytes and an optional unsigned 64-bit flow id. Builder setters can be called in
 * any order, after which build() checks both required identifiers and hands the builder to the
 * private constructor. equals and hashCode combine the three fields with user_id first, and the
 * hash is cached once it is nonzero.
 */
package com.tencent.protocol.card;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class GetCardInfoReq extends Message {
    public static final ByteString DEFAULT_USER_ID = ByteString.EMPTY;
    public static final ByteString DEFAULT_ROOM_ID = ByteString.EMPTY;
    /**
     * The constructors never read these defaults, so an omitted flow_id is null rather than 0.
     */
    public static final Long DEFAULT_FLOW_ID = Long.valueOf(0L);
    /**
     * 用户ID
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.BYTES)
    public final ByteString user_id;
    /**
     * Like user_id, this field is required. Tags 1 and 2 identify the fields on the wire and have
     * to match the peer's definition.
     */
    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.BYTES)
    public final ByteString room_id;
    /**
     * 流水ID
     */
    @ProtoField(tag = 3, type = Datatype.UINT64)
    public final Long flow_id;

    private GetCardInfoReq(GetCardInfoReq.Builder builder) {
        this(builder.user_id, builder.room_id, builder.flow_id);
        this.setBuilder(builder);
    }

    public GetCardInfoReq(ByteString user_id, ByteString room_id, Long flow_id) {
        this.user_id = user_id;
        this.room_id = room_id;
        this.flow_id = flow_id;
    }

    public boolean equals(Object other) {
        boolean isEqual;
        if (other == this) {
            isEqual = true;
        } else if (!(other instanceof GetCardInfoReq)) {
            isEqual = false;
        } else {
            GetCardInfoReq o = (GetCardInfoReq) other;
            if (this.equals(this.user_id, o.user_id) && this.equals(this.room_id, o.room_id) && this.equals(this.flow_id, o.flow_id)) {
                isEqual = true;
            } else {
                isEqual = false;
            }
        }

        return isEqual;
    }

    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            // For example, a user_id hash u with room_id null and flow_id 5 gives (u*37+0)*37+5 =
            // 1369u+5. For large u the int arithmetic wraps silently.
            hashCode = this.user_id != null ? this.user_id.hashCode() : 0;
            hashCode = (hashCode * 37 + (this.room_id != null ? this.room_id.hashCode() : 0)) * 37 + (this.flow_id != null ? this.flow_id.hashCode() : 0);
            this.hashCode = hashCode;
        }

        return hashCode;
    }

    public static final class Builder extends Message.Builder<GetCardInfoReq> {
        public ByteString user_id;
        public ByteString room_id;
        public Long flow_id;

        public Builder() {
        }

        /**
         * Field references are taken straight from the message, and passing null gives an empty
         * builder.
         */
        public Builder(GetCardInfoReq message) {
            super(message);
            if(message != null) {
                this.user_id = message.user_id;
                this.room_id = message.room_id;
                this.flow_id = message.flow_id;
            }

        }

        public GetCardInfoReq.Builder user_id(ByteString user_id) {
            this.user_id = user_id;
            return this;
        }

        public GetCardInfoReq.Builder room_id(ByteString room_id) {
            this.room_id = room_id;
            return this;
        }

        public GetCardInfoReq.Builder flow_id(Long flow_id) {
            this.flow_id = flow_id;
            return this;
        }

        public GetCardInfoReq build() {
            // This throws IllegalStateException if user_id or room_id is null, while flow_id may
            // stay unset.
            this.checkRequiredFields();
            return new GetCardInfoReq(this);
        }
    }
}
