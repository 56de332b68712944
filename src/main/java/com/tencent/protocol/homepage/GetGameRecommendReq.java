/*
 * Immutable Wire message with one REQUIRED byte-string field, index (tag 1). build() runs
 * checkRequiredFields, so building without index fails, while the public constructor accepts null.
 * Equality and the cached hash follow index alone.
 */
package com.tencent.protocol.homepage;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class GetGameRecommendReq extends Message {

    public static final ByteString DEFAULT_INDEX = ByteString.EMPTY;

    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.BYTES)
    public final ByteString index;

    private GetGameRecommendReq(Builder builder) {
        this(builder.index);
        setBuilder(builder);
    }

    public GetGameRecommendReq(ByteString index) {
        this.index = index;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) return true;
        if (!(object instanceof GetGameRecommendReq)) return false;
        GetGameRecommendReq o = (GetGameRecommendReq)object;
        return equals(index, o.index);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The hash is the ByteString's own hash; a null index yields 0, which counts as not
            // yet computed and is worked out again on every call.
            result = index != null ? index.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetGameRecommendReq> {

        public ByteString index;

        public Builder() {
            super();
        }

        public Builder(GetGameRecommendReq message) {
            super(message);
            if (message == null) return;
            this.index = message.index;
        }

        public Builder index(ByteString index) {
            this.index = index;
            return this;
        }

        @Override
        public GetGameRecommendReq build() {
            // Throws through checkRequiredFields before construction when index is null.
            checkRequiredFields();
            return new GetGameRecommendReq(this);
        }
    }
}
