/*
 * Carries a single required anchor identifier as raw bytes in an immutable Wire message. The
 * message is built through its Builder, whose build() checks that anchor_id is set before
 * constructing, and equals and hashCode depend on anchor_id alone.
 */
package com.tencent.protocol.card;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class GetAnchorEnergyReq extends Message {
    /**
     * Neither constructor applies this default, so an unset anchor_id stays null.
     */
    public static final ByteString DEFAULT_ANCHOR_ID = ByteString.EMPTY;
    /**
     * 主播ID
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.BYTES)
    public final ByteString anchor_id;

    /**
     * Only build() calls this. setBuilder follows the field copy so the Message base can take what
     * it keeps from the builder.
     */
    private GetAnchorEnergyReq(GetAnchorEnergyReq.Builder builder) {
        this(builder.anchor_id);
        this.setBuilder(builder);
    }

    public GetAnchorEnergyReq(ByteString anchor_id) {
        this.anchor_id = anchor_id;
    }

    public boolean equals(Object other) {
        boolean isEqual;
        if (other == this) {
            isEqual = true;
        } else if (!(other instanceof GetAnchorEnergyReq)) {
            isEqual = false;
        } else {
            GetAnchorEnergyReq o = (GetAnchorEnergyReq) other;
            if (this.equals(this.anchor_id, o.anchor_id)) {
                isEqual = true;
            } else {
                isEqual = false;
            }
        }

        return isEqual;
    }

    public int hashCode() {
        int hashCode = this.hashCode;
        // The hash is just anchor_id's hash. It is cached unless it comes out as 0, because 0
        // marks a value that has not been computed.
        if (hashCode == 0) {
            hashCode = this.anchor_id != null ? this.anchor_id.hashCode() : 0;
            this.hashCode = hashCode;
        }

        return hashCode;
    }

    public static final class Builder extends Message.Builder<GetAnchorEnergyReq> {
        public ByteString anchor_id;

        public Builder() {
        }

        public Builder(GetAnchorEnergyReq message) {
            super(message);
            if(message != null) {
                this.anchor_id = message.anchor_id;
            }

        }

        public GetAnchorEnergyReq.Builder anchor_id(ByteString anchor_id) {
            this.anchor_id = anchor_id;
            return this;
        }

        public GetAnchorEnergyReq build() {
            // This throws IllegalStateException when anchor_id is null, so no request leaves
            // build() without it.
            this.checkRequiredFields();
            return new GetAnchorEnergyReq(this);
        }
    }
}
