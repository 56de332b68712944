/*
 * Request message asking for one article's details by its byte-string id. The nested Builder
 * collects the id, and build() runs the library's required-field check before the private
 * constructor copies the field and attaches the builder.
 */
package com.tencent.protocol.article;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class GetArticleDetailsReq extends Message {

    public static final ByteString DEFAULT_ARTICLE_ID = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Datatype.BYTES, label = Message.Label.REQUIRED)
    public final ByteString article_id;

    public GetArticleDetailsReq(ByteString article_id){
        this.article_id = article_id;
    }

    private GetArticleDetailsReq(Builder builder){
        // Delegates to the public constructor so both paths assign the field in one place;
        // setBuilder then carries over the builder's unknown fields.
        this(builder.article_id);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetArticleDetailsReq)) {
            return false;
        }
        GetArticleDetailsReq req = (GetArticleDetailsReq) other;
        return equals(article_id, req.article_id);
    }

    @Override
    public int hashCode() {
        // Reuses the hash cached in the inherited hashCode field; a computed hash of 0 cannot be
        // told apart from "not yet computed", so it is recomputed on each call.
        int hash = hashCode;
        if (hash == 0) {
            hash = article_id != null ? article_id.hashCode() : 0;
            hashCode = hash;
        }
        return hash;
    }

    public static final class Builder extends Message.Builder<GetArticleDetailsReq> {

        public ByteString article_id;

        public Builder() {
            super();
        }

        public Builder(GetArticleDetailsReq req) {
            super(req);
            // A null source leaves article_id unset, so build() fails the required-field check
            // until the id is set.
            if (req == null) {
                return;
            }
            article_id = req.article_id;
        }

        public Builder article_id(ByteString article_id) {
            this.article_id = article_id;
            return this;
        }

        @Override
        public GetArticleDetailsReq build() {
            checkRequiredFields();
            return new GetArticleDetailsReq(this);
        }
    }
}
