/*
 * Immutable Wire message with three REQUIRED uint32 fields (result, time_stamp, time_interval) and
 * a repeated list of CarouselItem messages under tag 4. The Builder gathers the values, and
 * build() calls checkRequiredFields before the private constructor runs, so an instance made
 * through build() carries all three required fields. The public constructor does no such check.
 * The list is passed through immutableCopyOf on construction and through copyOf when a Builder is
 * seeded from an existing message. Equality compares all four fields, and the hash is computed
 * once and cached.
 */
package com.tencent.protocol.homepage;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetCarouselRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    public static final Integer DEFAULT_TIME_STAMP = 0;
    public static final Integer DEFAULT_TIME_INTERVAL = 0;
    public static final List<CarouselItem> DEFAULT_CAROUSEL_LIST = Collections.emptyList();

    /**
     * uint32 values are held in a signed Integer, so a value above 2147483647 on the wire reads
     * back as negative here.
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT32)
    public final Integer result;

    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.UINT32)
    public final Integer time_stamp;

    @ProtoField(label = Label.REQUIRED, tag = 3, type = Datatype.UINT32)
    public final Integer time_interval;

    /**
     * Repeated field whose elements are CarouselItem messages, each with its own cached hash that
     * feeds into this one through List.hashCode.
     */
    @ProtoField(label = Label.REPEATED, tag = 4, messageType = CarouselItem.class)
    public final List<CarouselItem> carousel_list;

    private GetCarouselRsp(Builder builder) {
        this(builder.result, builder.time_stamp, builder.time_interval, builder.carousel_list);
        setBuilder(builder);
    }

    public GetCarouselRsp(Integer result, Integer time_stamp, Integer time_interval, List<CarouselItem> carousel_list) {
        this.result = result;
        this.time_stamp = time_stamp;
        this.time_interval = time_interval;
        this.carousel_list = immutableCopyOf(carousel_list);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) return true;
        if (!(object instanceof GetCarouselRsp)) return false;
        GetCarouselRsp o = (GetCarouselRsp)object;
        return equals(result, o.result)
                && equals(time_stamp, o.time_stamp)
                && equals(time_interval, o.time_interval)
                && equals(carousel_list, o.carousel_list);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // this.result is written out because the local variable result shadows the field;
            // example: result 0, time_stamp 10, time_interval 5 and a null list give
            // ((0*37+10)*37+5)*37+1 = 13876.
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (time_stamp != null ? time_stamp.hashCode() : 0);
            result = result * 37 + (time_interval != null ? time_interval.hashCode() : 0);
            result = result * 37 + (carousel_list != null ? carousel_list.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<GetCarouselRsp> {

        public Integer result;
        public Integer time_stamp;
        public Integer time_interval;
        public List<CarouselItem> carousel_list;

        public Builder() {
            super();
        }

        public Builder(GetCarouselRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.time_stamp = message.time_stamp;
            this.time_interval = message.time_interval;
            this.carousel_list = copyOf(message.carousel_list);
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
            // checkForNulls refuses a list with a null element; the given list replaces any
            // previous one instead of being appended to it.
            this.carousel_list = checkForNulls(carousel_list);
            return this;
        }

        @Override
        public GetCarouselRsp build() {
            checkRequiredFields();
            return new GetCarouselRsp(this);
        }
    }
}
