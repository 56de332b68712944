/*
 * Immutable Wire message with one optional uint32 field, time_stamp (tag 1), built either directly
 * or through its Builder; equality and the cached hash depend only on that field.
 */
package com.tencent.protocol.homepage;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class GetCarouselReq extends Message {

    public static final Integer DEFAULT_TIME_STAMP = 0;

    @ProtoField(tag = 1, type = Datatype.UINT32)
    public final Integer time_stamp;

    private GetCarouselReq(Builder builder) {
        this(builder.time_stamp);
        setBuilder(builder);
    }

    public GetCarouselReq(Integer time_stamp) {
        this.time_stamp = time_stamp;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) return true;
        if (!(object instanceof GetCarouselReq)) return false;
        GetCarouselReq o = (GetCarouselReq)object;
        return equals(time_stamp, o.time_stamp);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The hash is the Integer's own value: time_stamp 42 yields and caches 42, while 0 or
            // null yields 0, which counts as not computed and is worked out again on each call.
            result = time_stamp != null ? time_stamp.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetCarouselReq> {

        public Integer time_stamp;

        public Builder() {
            super();
        }

        public Builder(GetCarouselReq message) {
            super(message);
            if (message == null) return;
            this.time_stamp = message.time_stamp;
        }

        public Builder time_stamp(Integer time_stamp) {
            this.time_stamp = time_stamp;
            return this;
        }

        @Override
        public GetCarouselReq build() {
            // No required-field check, since time_stamp is optional; an unset time_stamp builds a
            // message holding null there.
            return new GetCarouselReq(this);
        }
    }
}
