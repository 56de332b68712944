/*
 * Request for a page of articles. index is a required opaque byte-string position, count an
 * optional unsigned number of items, and column_id optionally narrows the list. The Builder
 * collects the three fields, and build() enforces that index is set. The private constructor then
 * delegates to the public one before attaching the builder's unknown fields.
 */
package com.tencent.protocol.article;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class GetArticleListReq extends Message {

    public static final ByteString DEFAULT_INDEX = ByteString.EMPTY;
    /**
     * Default value reported for count; the field itself holds whatever the constructor was given,
     * including null.
     */
    public static final Integer    DEFAULT_COUNT = 0;

    @ProtoField(tag = 1, type = Datatype.BYTES, label = Message.Label.REQUIRED)
    public final ByteString index;

    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer count;

    /**
     * column_id is optional: the column (its game id) whose articles are asked for.
     */
    @ProtoField(tag = 3, type = Datatype.BYTES)
    public final ByteString column_id;

    public GetArticleListReq(ByteString index, Integer count, ByteString column_id){
        this.index = index;
        this.count = count;
        this.column_id = column_id;
    }
    
    private GetArticleListReq(Builder builder){
        this(builder.index, builder.count, builder.column_id);
        setBuilder(builder);
    }
    
    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetArticleListReq)) {
            return false;
        }
        GetArticleListReq req = (GetArticleListReq) other;
        // All three fields must match, with null equal only to null.
        return equals(index, req.index) && equals(count, req.count) && equals(column_id, req.column_id);
    }

    @Override
    public int hashCode() {
        int hash = hashCode;
        if (hash == 0) {
            hash = index != null ? index.hashCode() : 0;
            hash = hash * 37 + (count != null ? count.hashCode() : 0);
            // Each step multiplies by 37 and adds the next field's hash, with null as 0; index
            // null, count 2 and column_id null give 0, then 2, then 74.
            hash = hash * 37 + (column_id != null ? column_id.hashCode() : 0);
            hashCode = hash;
        }
        return hash;
    }

    public static final class Builder extends Message.Builder<GetArticleListReq> {

        public ByteString index;
        public Integer count;
        public ByteString column_id;

        public Builder() {
            super();
        }

        public Builder(GetArticleListReq req) {
            super(req);
            // A null source leaves every field null, so index must be set before build() passes
            // its required-field check.
            if (req == null) {
                return;
            }
            index = req.index;
            count = req.count;
            column_id = req.column_id;
        }

        public Builder index(ByteString index) {
            this.index = index;
            return this;
        }

        public Builder count(Integer count) {
            this.count = count;
            return this;
        }

        public Builder column_id(ByteString column_id) {
            this.column_id = column_id;
            return this;
        }

        @Override
        public GetArticleListReq build() {
            checkRequiredFields();
            // Reached only after checkRequiredFields has confirmed that index is non-null.
            return new GetArticleListReq(this);
        }
    }
}
