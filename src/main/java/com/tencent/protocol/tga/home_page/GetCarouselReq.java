/*
 * Wire request message with two optional unsigned fields, time_stamp and recommend_type. The
 * Builder stores them, and build creates the message without validation. equals and hashCode use
 * both fields, and the hash is cached after it is first computed.
 */
package com.tencent.protocol.tga.home_page;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetCarouselReq extends Message {
    /**
     * Not applied by the constructor or build; an unset field stays null.
     */
    public static final Integer DEFAULT_TIME_STAMP = 0;
    public static final Integer DEFAULT_RECOMMEND_TYPE = 0;
    /**
     * Unsigned 32-bit on the wire but held in a signed Integer, so large values show as negative.
     */
    @ProtoField(type = Message.Datatype.UINT32, tag = 1)
    public final Integer time_stamp;
    @ProtoField(type = Message.Datatype.UINT32, tag = 2)
    public final Integer recommend_type;

    public GetCarouselReq(Integer time_stamp, Integer recommend_type) {
        this.time_stamp = time_stamp;
        this.recommend_type = recommend_type;
    }

    private GetCarouselReq(Builder builder) {
        this(builder.time_stamp, builder.recommend_type);
        setBuilder(builder);
    }

    @Override // com.squareup.wire.Message
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetCarouselReq)) {
            return false;
        }
        GetCarouselReq o = (GetCarouselReq) other;
        return equals(this.time_stamp, o.time_stamp) && equals(this.recommend_type, o.recommend_type);
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        int i = this.hashCode;
        int result = i;
        // Example: time_stamp 1 and recommend_type 2 give 1*37 + 2 = 39. If both are null the
        // result is 0, which is never cached and is recomputed on each call.
        if (i == 0) {
            int hashCode = this.time_stamp != null ? this.time_stamp.hashCode() : 0;
            int result2 = hashCode * 37;
            int hashCode2 = this.recommend_type != null ? this.recommend_type.hashCode() : 0;
            result = result2 + hashCode2;
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetCarouselReq> {
        public Integer time_stamp;
        public Integer recommend_type;

        public Builder() {
        }

        public Builder(GetCarouselReq message) {
            super(message);
            // A null message leaves both fields null.
            if (message != null) {
                this.time_stamp = message.time_stamp;
                this.recommend_type = message.recommend_type;
            }
        }

        public Builder time_stamp(Integer time_stamp) {
            this.time_stamp = time_stamp;
            return this;
        }

        public Builder recommend_type(Integer recommend_type) {
            this.recommend_type = recommend_type;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public GetCarouselReq build() {
            // Both fields are optional, so no required-field check is made.
            return new GetCarouselReq(this);
        }
    }
}
