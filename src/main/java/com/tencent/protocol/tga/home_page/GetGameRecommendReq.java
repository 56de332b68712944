/*
 * Carries a request for game recommendations: a required index byte string and an optional
 * recommend_type. It is built directly or through Builder, whose build insists on index. equals
 * compares both fields, and hashCode folds them into a value cached on the message.
 */
package com.tencent.protocol.tga.home_page;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class GetGameRecommendReq extends Message {

    public static final ByteString DEFAULT_INDEX = ByteString.EMPTY;
    public static final Integer DEFAULT_RECOMMEND_TYPE = 0;
    @ProtoField(label = Label.REQUIRED, type = Datatype.BYTES, tag = 1)
    public final ByteString index;
    /**
     * Tag numbers are what goes on the wire, so changing 1 or 2 breaks compatibility with any peer
     * decoding this message.
     */
    @ProtoField(type = Datatype.UINT32, tag = 2)
    public final Integer recommend_type;

    public GetGameRecommendReq(ByteString index, Integer recommend_type) {
        this.index = index;
        this.recommend_type = recommend_type;
    }

    private GetGameRecommendReq(Builder builder) {
        this(builder.index, builder.recommend_type);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetGameRecommendReq)) {
            return false;
        }
        GetGameRecommendReq o = (GetGameRecommendReq) other;
        if (equals(this.index, o.index) && equals(this.recommend_type, o.recommend_type)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int typeHash = 0;
        int result = this.hashCode;
        // A stored 0 counts as not computed, so with both fields null the hash is 0 and is
        // recomputed on each call.
        if (result != 0) {
            return result;
        }
        if (this.index != null) {
            result = this.index.hashCode();
        } else {
            result = 0;
        }
        int partial = result * 37;
        if (this.recommend_type != null) {
            typeHash = this.recommend_type.hashCode();
        }
        // Example: index null and recommend_type 2 give 0 * 37 + 2 = 2, since Integer.hashCode is
        // the value itself.
        result = partial + typeHash;
        this.hashCode = result;
        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<GetGameRecommendReq> {
        public ByteString index;
        public Integer recommend_type;

        public Builder() {
        }

        public Builder(GetGameRecommendReq message) {
            super(message);
            if (message != null) {
                this.index = message.index;
                this.recommend_type = message.recommend_type;
            }
        }

        public Builder index(ByteString index) {
            this.index = index;
            return this;
        }

        public Builder recommend_type(Integer recommend_type) {
            this.recommend_type = recommend_type;
            return this;
        }

        @Override
        public GetGameRecommendReq build() {
            // Building fails while index is null; recommend_type may stay unset and then remains
            // null in the message.
            checkRequiredFields();
            return new GetGameRecommendReq(this);
        }
    }
}
