/*
 * Wire request with a required type and index and an optional recommend_type. Values pass from the
 * Builder setters to build, which checks the two required fields. The constructor then stores them
 * unchanged. equals and hashCode cover all three fields, and the hash is cached once computed.
 */
package com.tencent.protocol.tga.home_page;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class GetDailyRecommendReq extends Message {
    /**
     * Defaults are not applied here, so recommend_type stays null when not set.
     */
    public static final Integer DEFAULT_TYPE = 0;
    public static final ByteString DEFAULT_INDEX = ByteString.EMPTY;
    public static final Integer DEFAULT_RECOMMEND_TYPE = 0;
    @ProtoField(type = Message.Datatype.UINT32, tag = 1, label = Message.Label.REQUIRED)
    public final Integer type;
    /**
     * index is raw bytes rather than a number, so its content is passed through without
     * interpretation.
     */
    @ProtoField(type = Message.Datatype.BYTES, tag = 2, label = Message.Label.REQUIRED)
    public final ByteString index;
    /**
     * UINT32 is held in a signed Integer, so values above 2147483647 read back as negative.
     */
    @ProtoField(type = Message.Datatype.UINT32, tag = 3)
    public final Integer recommend_type;

    public GetDailyRecommendReq(Integer type, ByteString index, Integer recommend_type) {
        this.type = type;
        this.index = index;
        this.recommend_type = recommend_type;
    }

    private GetDailyRecommendReq(Builder builder) {
        this(builder.type, builder.index, builder.recommend_type);
        setBuilder(builder);
    }

    @Override // com.squareup.wire.Message
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetDailyRecommendReq)) {
            return false;
        }
        GetDailyRecommendReq o = (GetDailyRecommendReq) other;
        return equals(this.type, o.type) && equals(this.index, o.index) && equals(this.recommend_type, o.recommend_type);
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        int i = this.hashCode;
        int result = i;
        // Example: type 1, index null and recommend_type 3 give (1*37)*37 + 3 = 1372. A real hash
        // of 0 is recomputed on every call because 0 means uncached.
        if (i == 0) {
            int i2 = this.type != null ? this.type.hashCode() : 0;
            int result2 = i2 * 37;
            int hashCode = this.index != null ? this.index.hashCode() : 0;
            int result3 = (result2 + hashCode) * 37;
            int hashCode2 = this.recommend_type != null ? this.recommend_type.hashCode() : 0;
            result = result3 + hashCode2;
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetDailyRecommendReq> {
        public Integer type;
        public ByteString index;
        public Integer recommend_type;

        public Builder() {
        }

        public Builder(GetDailyRecommendReq message) {
            super(message);
            // A null message leaves every field null.
            if (message != null) {
                this.type = message.type;
                this.index = message.index;
                this.recommend_type = message.recommend_type;
            }
        }

        public Builder type(Integer type) {
            this.type = type;
            return this;
        }

        public Builder index(ByteString index) {
            this.index = index;
            return this;
        }

        public Builder recommend_type(Integer recommend_type) {
            this.recommend_type = recommend_type;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public GetDailyRecommendReq build() {
            // Throws if type or index is null; recommend_type may be unset.
            checkRequiredFields();
            return new GetDailyRecommendReq(this);
        }
    }
}
