/*
 * Requests a user's energy in a room with an immutable Wire message. It holds required user and
 * room identifiers as raw bytes and an optional UINT64 flow id. Its fields, tags and hashing match
 * GetCardInfoReq exactly. Because equals demands a GetEnergyInfoReq, the two types never compare
 * equal even with identical values.
 */
package com.tencent.protocol.card;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class GetEnergyInfoReq extends Message {
    public static final ByteString DEFAULT_USER_ID = ByteString.EMPTY;
    public static final ByteString DEFAULT_ROOM_ID = ByteString.EMPTY;
    /**
     * The constructors do not apply these defaults, so an unset flow_id stays null.
     */
    public static final Long DEFAULT_FLOW_ID = Long.valueOf(0L);
    /**
     * 用户ID
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.BYTES)
    public final ByteString user_id;
    /**
     * The room id is required just as the user id is, and build() rejects a builder where either
     * is null.
     */
    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.BYTES)
    public final ByteString room_id;
    /**
     * 流水ID
     */
    @ProtoField(tag = 3, type = Datatype.UINT64)
    public final Long flow_id;

    /**
     * Only build() reaches this, and setBuilder runs after the three fields are assigned.
     */
    private GetEnergyInfoReq(GetEnergyInfoReq.Builder builder) {
        this(builder.user_id, builder.room_id, builder.flow_id);
        this.setBuilder(builder);
    }

    public GetEnergyInfoReq(ByteString user_id, ByteString room_id, Long flow_id) {
        this.user_id = user_id;
        this.room_id = room_id;
        this.flow_id = flow_id;
    }

    public boolean equals(Object other) {
        boolean isEqual;
        // The identity check comes first. The instanceof test then rejects null and every other
        // type, including a GetCardInfoReq holding the same values.
        if (other == this) {
            isEqual = true;
        } else if (!(other instanceof GetEnergyInfoReq)) {
            isEqual = false;
        } else {
            GetEnergyInfoReq o = (GetEnergyInfoReq) other;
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
        // Zero is the not-computed marker, so a hash that happens to equal 0 is redone on each
        // call. With all three fields null, as the public constructor allows, the hash is 0.
        if (hashCode == 0) {
            hashCode = this.user_id != null ? this.user_id.hashCode() : 0;
            hashCode = (hashCode * 37 + (this.room_id != null ? this.room_id.hashCode() : 0)) * 37 + (this.flow_id != null ? this.flow_id.hashCode() : 0);
            this.hashCode = hashCode;
        }

        return hashCode;
    }

    public static final class Builder extends Message.Builder<GetEnergyInfoReq> {
        public ByteString user_id;
        public ByteString room_id;
        public Long flow_id;

        public Builder() {
        }

        public Builder(GetEnergyInfoReq message) {
            super(message);
            if(message != null) {
                this.user_id = message.user_id;
                this.room_id = message.room_id;
                this.flow_id = message.flow_id;
            }

        }

        public GetEnergyInfoReq.Builder user_id(ByteString user_id) {
            this.user_id = user_id;
            return this;
        }

        public GetEnergyInfoReq.Builder room_id(ByteString room_id) {
            this.room_id = room_id;
            return this;
        }

        public GetEnergyInfoReq.Builder flow_id(Long flow_id) {
            // flow_id is UINT64 carried in a signed Long, so ids above Long.MAX_VALUE appear
            // negative in Java.
            this.flow_id = flow_id;
            return this;
        }

        public GetEnergyInfoReq build() {
            this.checkRequiredFields();
            return new GetEnergyInfoReq(this);
        }
    }
}
