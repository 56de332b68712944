/*
 * Response carrying a required numeric result code and, optionally, the requested article as an
 * ArticleItem. Instances come from the constructor or from the Builder, whose build() checks
 * required fields before delegating to the private constructor.
 */
package com.tencent.protocol.article;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import com.tencent.protocol.tga.common.ArticleItem;

public final class GetArticleDetailsRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;

    @ProtoField(tag = 1, type = Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer result;

    @ProtoField(tag = 2)
    public final ArticleItem article_details;

    public GetArticleDetailsRsp(Integer result, ArticleItem ai){
        this.result = result;
        this.article_details = ai;
    }

    private GetArticleDetailsRsp(Builder builder){
        this(builder.result, builder.article_details);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetArticleDetailsRsp)) {
            return false;
        }
        GetArticleDetailsRsp rsp = (GetArticleDetailsRsp) other;
        // Fields are compared through the inherited null-tolerant equals helper, so two responses
        // that both lack article_details still compare equal when their results match.
        return equals(result, rsp.result) && equals(article_details, rsp.article_details);
    }

    @Override
    public int hashCode() {
        int hash = hashCode;
        if (hash == 0) {
            hash = result != null ? result.hashCode() : 0;
            // Combines the fields as result*37 plus the article hash, with null counting as 0; for
            // example result 1 with no article gives 37, and the value is cached after the first
            // call.
            hash = hash * 37 + (article_details != null ? article_details.hashCode() : 0);
            hashCode = hash;
        }
        return hash;
    }

    public static final class Builder extends Message.Builder<GetArticleDetailsRsp> {

        public Integer result;

        public ArticleItem article_details;

        public Builder() {
            super();
        }

        public Builder(GetArticleDetailsRsp rsp) {
            super(rsp);
            // A null source yields an empty builder; result must then be set before build()
            // succeeds.
            if (rsp == null) {
                return;
            }
            result = rsp.result;
            article_details = rsp.article_details;
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder article_details(ArticleItem ai) {
            this.article_details = ai;
            return this;
        }

        @Override
        public GetArticleDetailsRsp build() {
            checkRequiredFields();
            return new GetArticleDetailsRsp(this);
        }
    }
}
