/*
 * Wire response carrying a result code, a time stamp and a time interval, all required, plus a
 * repeated list of CarouselItem entries. Builder setters gather the values, build checks the three
 * required fields, and the constructor stores an immutable copy of the list. equals compares all
 * four fields, and hashCode combines them with multiplier 37 and caches the result in the
 * inherited field.
 */
package com.tencent.protocol.tga.home_page;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetCarouselRsp extends Message {
    /**
     * Only carousel_list can be unset in a message made by build, since build requires the other
     * three; none of these defaults is filled in automatically.
     */
    public static final Integer DEFAULT_RESULT = 0;
    public static final Integer DEFAULT_TIME_STAMP = 0;
    public static final Integer DEFAULT_TIME_INTERVAL = 0;
    public static final List<CarouselItem> DEFAULT_CAROUSEL_LIST = Collections.emptyList();
    @ProtoField(type = Message.Datatype.UINT32, tag = 1, label = Message.Label.REQUIRED)
    public final Integer result;
    @ProtoField(type = Message.Datatype.UINT32, tag = 2, label = Message.Label.REQUIRED)
    public final Integer time_stamp;
    @ProtoField(type = Message.Datatype.UINT32, tag = 3, label = Message.Label.REQUIRED)
    public final Integer time_interval;
    @ProtoField(tag = 4, label = Message.Label.REPEATED, messageType = CarouselItem.class)
    public final List<CarouselItem> carousel_list;

    public GetCarouselRsp(Integer result, Integer time_stamp, Integer time_interval, List<CarouselItem> carousel_list) {
        this.result = result;
        this.time_stamp = time_stamp;
        this.time_interval = time_interval;
        // Copying detaches the message from later changes to the caller's list.
        this.carousel_list = immutableCopyOf(carousel_list);
    }

    private GetCarouselRsp(Builder builder) {
        this(builder.result, builder.time_stamp, builder.time_interval, builder.carousel_list);
        setBuilder(builder);
    }

    @Override // com.squareup.wire.Message
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetCarouselRsp)) {
            return false;
        }
        GetCarouselRsp o = (GetCarouselRsp) other;
        return equals(this.result, o.result) && equals(this.time_stamp, o.time_stamp) && equals(this.time_interval, o.time_interval) && equals(this.carousel_list, o.carousel_list);
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        int i = this.hashCode;
        int result = i;
        // A null list counts as 1. Example: result 0, time_stamp 0, time_interval 0 and a null
        // list give 1. With result 1 and the rest the same, the hash is 1*37^3 + 1 = 50654.
        if (i == 0) {
            int i2 = this.result != null ? this.result.hashCode() : 0;
            int result2 = i2 * 37;
            int hashCode = this.time_stamp != null ? this.time_stamp.hashCode() : 0;
            int result3 = (result2 + hashCode) * 37;
            int hashCode2 = this.time_interval != null ? this.time_interval.hashCode() : 0;
            int result4 = (result3 + hashCode2) * 37;
            int hashCode3 = this.carousel_list != null ? this.carousel_list.hashCode() : 1;
            result = result4 + hashCode3;
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetCarouselRsp> {
        public Integer result;
        public Integer time_stamp;
        public Integer time_interval;
        public List<CarouselItem> carousel_list;

        public Builder() {
        }

        public Builder(GetCarouselRsp message) {
            super(message);
            if (message != null) {
                this.result = message.result;
                this.time_stamp = message.time_stamp;
                this.time_interval = message.time_interval;
                // The builder receives its own copy, so editing it leaves the source message's
                // list unchanged.
                this.carousel_list = GetCarouselRsp.copyOf(message.carousel_list);
            }
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder time_stamp(Integer time_stamp) {
            this.time_stamp = time_stamp;
            return this;
        }

        public Builder time_interval(Integer time_interval) {
            this.time_interval = time_interval;
            return this;
        }

        public Builder carousel_list(List<CarouselItem> carousel_list) {
            // A list holding a null element is rejected here, at the moment it is set.
            this.carousel_list = checkForNulls(carousel_list);
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public GetCarouselRsp build() {
            // Throws if result, time_stamp or time_interval is still null, though the list may be
            // empty or unset.
            checkRequiredFields();
            return new GetCarouselRsp(this);
        }
    }
}
