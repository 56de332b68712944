/*
 * Returns an anchor's energy as an immutable Wire message. It holds a required result, the
 * optional anchor identifier as raw bytes, and the energy as a UINT64 Long. Messages come from the
 * public constructor or from Builder.build(), which checks result first. equals and hashCode cover
 * all three fields, and the hash is cached after its first nonzero computation.
 */
package com.tencent.protocol.card;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class GetAnchorEnergyRsp extends Message {
    public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
    public static final ByteString DEFAULT_ANCHOR_ID = ByteString.EMPTY;
    /**
     * Energy is UINT64 here, so it lives in a Long, and values beyond Long.MAX_VALUE read back
     * negative. The other energy fields in this package are UINT32 Integers.
     */
    public static final Long DEFAULT_ENERGY = Long.valueOf(0L);
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT32)
    public final Integer result;
    /**
     * 主播ID
     */
    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString anchor_id;
    @ProtoField(tag = 3, type = Datatype.UINT64)
    public final Long energy;

    /**
     * Only build() calls this, and setBuilder comes after the field copy.
     */
    private GetAnchorEnergyRsp(GetAnchorEnergyRsp.Builder builder) {
        this(builder.result, builder.anchor_id, builder.energy);
        this.setBuilder(builder);
    }

    public GetAnchorEnergyRsp(Integer result, ByteString anchor_id, Long energy) {
        this.result = result;
        this.anchor_id = anchor_id;
        this.energy = energy;
    }

    public boolean equals(Object other) {
        boolean isEqual;
        if (other == this) {
            isEqual = true;
        } else if (!(other instanceof GetAnchorEnergyRsp)) {
            isEqual = false;
        } else {
            GetAnchorEnergyRsp o = (GetAnchorEnergyRsp) other;
            if (this.equals(this.result, o.result) && this.equals(this.anchor_id, o.anchor_id) && this.equals(this.energy, o.energy)) {
                isEqual = true;
            } else {
                isEqual = false;
            }
        }

        return isEqual;
    }

    public int hashCode() {
        int hashCode = this.hashCode;
        // Zero doubles as the not-computed marker. With result 0 and both other fields null the
        // hash is (0*37+0)*37+0 = 0, so it is recomputed on every call instead of being cached.
        if (hashCode == 0) {
            hashCode = this.result != null ? this.result.hashCode() : 0;
            hashCode = (hashCode * 37 + (this.anchor_id != null ? this.anchor_id.hashCode() : 0)) * 37 + (this.energy != null ? this.energy.hashCode() : 0);
            this.hashCode = hashCode;
        }

        return hashCode;
    }

    public static final class Builder extends Message.Builder<GetAnchorEnergyRsp> {
        public Integer result;
        public ByteString anchor_id;
        public Long energy;

        public Builder() {
        }

        /**
         * A null message leaves every builder field null. Otherwise the immutable field values are
         * shared by reference, not copied.
         */
        public Builder(GetAnchorEnergyRsp message) {
            super(message);
            if(message != null) {
                this.result = message.result;
                this.anchor_id = message.anchor_id;
                this.energy = message.energy;
            }

        }

        public GetAnchorEnergyRsp.Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public GetAnchorEnergyRsp.Builder anchor_id(ByteString anchor_id) {
            this.anchor_id = anchor_id;
            return this;
        }

        public GetAnchorEnergyRsp.Builder energy(Long energy) {
            this.energy = energy;
            return this;
        }

        public GetAnchorEnergyRsp build() {
            // This throws IllegalStateException if result was never set, while anchor_id and
            // energy may stay null.
            this.checkRequiredFields();
            return new GetAnchorEnergyRsp(this);
        }
    }
}
