/*
 * Returns a user's energy in a room as an immutable Wire message. It holds a required result,
 * optional user and room identifiers as raw bytes, a UINT32 energy value and an optional UINT64
 * flow id. Responses are built either through the five-argument constructor or through the
 * Builder, whose build() checks result and then passes the builder to the private constructor.
 * equals compares all five fields in declaration order. hashCode folds them with multiplier 37 and
 * caches the result once it is nonzero.
 */
package com.tencent.protocol.card;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class GetEnergyInfoRsp extends Message {
    public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
    public static final ByteString DEFAULT_USER_ID = ByteString.EMPTY;
    public static final ByteString DEFAULT_ROOM_ID = ByteString.EMPTY;
    /**
     * The constructors never apply these defaults, so an absent energy stays null. Unboxing it
     * without a null check would throw NullPointerException.
     */
    public static final Integer DEFAULT_ENERGY = Integer.valueOf(0);
    public static final Long DEFAULT_FLOW_ID = Long.valueOf(0L);
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT32)
    public final Integer result;
    /**
     * 用户ID
     */
    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString user_id;
    @ProtoField(tag = 3, type = Datatype.BYTES)
    public final ByteString room_id;
    /**
     * UINT32 is held in a signed Integer, so an energy above Integer.MAX_VALUE reads back as
     * negative.
     */
    @ProtoField(tag = 4, type = Datatype.UINT32)
    public final Integer energy;
    /**
     * 流水ID
     */
    @ProtoField(tag = 5, type = Datatype.UINT64)
    public final Long flow_id;

    /**
     * Only build() calls this, and setBuilder comes after the fields are assigned.
     */
    private GetEnergyInfoRsp(GetEnergyInfoRsp.Builder builder) {
        this(builder.result, builder.user_id, builder.room_id, builder.energy, builder.flow_id);
        this.setBuilder(builder);
    }

    public GetEnergyInfoRsp(Integer result, ByteString user_id, ByteString room_id, Integer energy, Long flow_id) {
        this.result = result;
        this.user_id = user_id;
        this.room_id = room_id;
        this.energy = energy;
        this.flow_id = flow_id;
    }

    public boolean equals(Object other) {
        boolean isEqual;
        if (other == this) {
            isEqual = true;
        } else if (!(other instanceof GetEnergyInfoRsp)) {
            isEqual = false;
        } else {
            GetEnergyInfoRsp o = (GetEnergyInfoRsp) other;
            if (this.equals(this.result, o.result) && this.equals(this.user_id, o.user_id) && this.equals(this.room_id, o.room_id) && this.equals(this.energy, o.energy) && this.equals(this.flow_id, o.flow_id)) {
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
            hashCode = this.result != null ? this.result.hashCode() : 0;
            hashCode = (hashCode * 37 + (this.user_id != null ? this.user_id.hashCode() : 0)) * 37 + (this.room_id != null ? this.room_id.hashCode() : 0);
            // For example, result 0, null user_id and room_id, energy 7 and a null flow_id give 0
            // after the first two lines, then (0*37+7)*37+0 = 259. With energy also null the hash
            // would be 0, which is never cached.
            hashCode = (hashCode * 37 + (this.energy != null ? this.energy.hashCode() : 0)) * 37 + (this.flow_id != null ? this.flow_id.hashCode() : 0);
            this.hashCode = hashCode;
        }

        return hashCode;
    }

    public static final class Builder extends Message.Builder<GetEnergyInfoRsp> {
        public Integer result;
        public ByteString user_id;
        public ByteString room_id;
        public Integer energy;
        public Long flow_id;

        public Builder() {
        }

        /**
         * A null source leaves an empty builder. Otherwise the immutable field values are shared
         * by reference, not copied.
         */
        public Builder(GetEnergyInfoRsp message) {
            super(message);
            if(message != null) {
                this.result = message.result;
                this.user_id = message.user_id;
                this.room_id = message.room_id;
                this.energy = message.energy;
                this.flow_id = message.flow_id;
            }

        }

        public GetEnergyInfoRsp.Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public GetEnergyInfoRsp.Builder user_id(ByteString user_id) {
            this.user_id = user_id;
            return this;
        }

        public GetEnergyInfoRsp.Builder room_id(ByteString room_id) {
            this.room_id = room_id;
            return this;
        }

        /**
         * This setter does no range check, so any Integer, including a negative value or null, is
         * accepted.
         */
        public GetEnergyInfoRsp.Builder energy(Integer energy) {
            this.energy = energy;
            return this;
        }

        public GetEnergyInfoRsp.Builder flow_id(Long flow_id) {
            this.flow_id = flow_id;
            return this;
        }

        public GetEnergyInfoRsp build() {
            // This throws IllegalStateException if result is null, while the other four fields may
            // stay unset.
            this.checkRequiredFields();
            return new GetEnergyInfoRsp(this);
        }
    }
}
