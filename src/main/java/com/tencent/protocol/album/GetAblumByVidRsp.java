/*
 * Wire protobuf response pairing a required uint32 result code (tag 1) with an optional album item
 * (tag 2); equality compares both fields, and the Builder checks that result is set before
 * building.
 */
package com.tencent.protocol.album;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import com.tencent.protocol.tga.common.AblumItem;

public final class GetAblumByVidRsp extends Message {
    /**
     * Not used by the constructors; a missing result stays null rather than becoming 0.
     */
    public static final Integer DEFAULT_RESULT = 0;
    @ProtoField(tag = 2)
    public final AblumItem ablum;
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.UINT32)
    public final Integer result;

    public GetAblumByVidRsp(Integer result, AblumItem ablum) {
        this.result = result;
        this.ablum = ablum;
    }

    private GetAblumByVidRsp(Builder builder) {
        this(builder.result, builder.ablum);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GetAblumByVidRsp)) {
            return false;
        }
        GetAblumByVidRsp other = (GetAblumByVidRsp) o;
        // Both fields must match through the null-tolerant base equals, so two messages with null
        // albums and equal results are equal.
        if (!equals(this.result, other.result) || !equals(this.ablum, other.ablum)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        int resultHash = this.result != null ? this.result.hashCode() : 0;
        // Combines the field hashes as result hash times 37 plus album hash; for result 3 and no
        // album that gives 111, which is cached in the inherited field, while a total of 0 is
        // recomputed on each call.
        int computed = (resultHash * 37) + (this.ablum != null ? this.ablum.hashCode() : 0);
        this.hashCode = computed;
        return computed;
    }

    public static final class Builder extends Message.Builder<GetAblumByVidRsp> {
        public AblumItem ablum;
        public Integer result;

        public Builder() {
        }

        public Builder(GetAblumByVidRsp message) {
            super(message);
            if (message != null) {
                this.result = message.result;
                this.ablum = message.ablum;
            }
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder ablum(AblumItem ablum) {
            this.ablum = ablum;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public GetAblumByVidRsp build() {
            // Throws when result is null; ablum may stay null.
            checkRequiredFields();
            return new GetAblumByVidRsp(this);
        }
    }
}
