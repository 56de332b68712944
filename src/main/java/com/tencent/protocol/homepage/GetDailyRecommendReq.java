/*
 * Immutable Wire message with two REQUIRED fields, type (uint32, tag 1) and index (bytes, tag 2).
 * Builder setters store values, and build() calls checkRequiredFields, so an instance made through
 * the Builder has both fields set. The public two-argument constructor accepts nulls without any
 * check. Equality and the cached hash are based on both fields.
 */
package com.tencent.protocol.homepage;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class GetDailyRecommendReq extends Message {

    public static final Integer DEFAULT_TYPE = 0;
    /**
     * Empty byte-string default; the constructors do not apply it, so an unset index is null
     * rather than empty.
     */
    public static final ByteString DEFAULT_INDEX = ByteString.EMPTY;

    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT32)
    public final Integer type;

    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.BYTES)
    public final ByteString index;

    private GetDailyRecommendReq(Builder builder) {
        this(builder.type, builder.index);
        setBuilder(builder);
    }

    public GetDailyRecommendReq(Integer type, ByteString index) {
        this.type = type;
        this.index = index;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) return true;
        if (!(object instanceof GetDailyRecommendReq)) return false;
        GetDailyRecommendReq o = (GetDailyRecommendReq)object;
        return equals(type, o.type)
                && equals(index, o.index);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = type != null ? type.hashCode() : 0;
            // Example: type 2 with index null gives 2*37+0 = 74, which is cached on the first
            // call.
            result = result * 37 + (index != null ? index.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetDailyRecommendReq> {

        public Integer type;
        public ByteString index;

        public Builder() {
            super();
        }

        public Builder(GetDailyRecommendReq message) {
            super(message);
            if (message == null) return;
            this.type = message.type;
            this.index = message.index;
        }

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder index(ByteString index) {
            this.index = index;
            return this;
        }

        @Override
        public GetDailyRecommendReq build() {
            // Stops the build with an exception when type or index was never set or was set to
            // null.
            checkRequiredFields();
            return new GetDailyRecommendReq(this);
        }
    }
}
