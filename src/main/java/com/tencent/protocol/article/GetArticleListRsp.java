/*
 * Response to an article-list request. It holds a required result code, a required index byte
 * string, an optional is_finish flag, an optional base-URL byte string and a repeated list of
 * ArticleItem entries. The constructor stores an immutable copy of the list, so later changes to
 * the caller's or builder's list do not show in the message. Equality and the cached hash cover
 * all five fields.
 */
package com.tencent.protocol.article;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import com.tencent.protocol.tga.common.ArticleItem;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GetArticleListRsp extends Message {

    public static final Integer DEFAULT_RESULT        = 0;
    public static final ByteString   DEFAULT_INDEX         = ByteString.EMPTY;
    public static final Integer DEFAULT_IS_FINISH     = 0;
    public static final ByteString   DEFAULT_ARTICLE_BASE_URL = ByteString.EMPTY;
    /**
     * Shared empty list used as the list default; Collections.emptyList cannot be modified.
     */
    public static final List<ArticleItem> DEFAULT_ARTICLE_LIST = Collections.emptyList();

    @ProtoField(tag = 1, type = Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer result;

    @ProtoField(tag = 2, type = Datatype.BYTES, label = Message.Label.REQUIRED)
    public final ByteString index;

    @ProtoField(tag = 3, type = Datatype.UINT32)
    public final Integer is_finish;

    @ProtoField(tag = 4, type = Datatype.BYTES)
    public final ByteString article_base_url;

    @ProtoField(tag = 5, label = Message.Label.REPEATED, messageType = ArticleItem.class)
    public final List<ArticleItem> article_list;

    public GetArticleListRsp(Integer result, ByteString index, Integer is_finish, ByteString article_base_url, List<ArticleItem> article_list){
        this.result = result;
        this.index = index;
        this.is_finish = is_finish;
        this.article_base_url = article_base_url;
        // Copying into an unmodifiable list keeps the message immutable even if the list passed in
        // changes afterwards.
        this.article_list = immutableCopyOf(article_list);
    }

    private GetArticleListRsp(Builder builder){
        this(builder.result, builder.index, builder.is_finish, builder.article_base_url, builder.article_list);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetArticleListRsp)) {
            return false;
        }
        GetArticleListRsp rsp = (GetArticleListRsp) other;
        return equals(result, rsp.result) &&
               equals(index, rsp.index) &&
               equals(is_finish, rsp.is_finish) &&
               equals(article_base_url, rsp.article_base_url) &&
               equals(article_list, rsp.article_list);
    }

    @Override
    public int hashCode() {
        int hash = hashCode;
        if (hash == 0) {
            hash = result != null ? result.hashCode() : 0;
            hash = hash * 37 + (index != null ? index.hashCode() : 0);
            hash = hash * 37 + (is_finish != null ? is_finish.hashCode() : 0);
            hash = hash * 37 + (article_base_url != null ? article_base_url.hashCode() : 0);
            // A null list contributes 1 rather than 0, and an empty list also hashes to 1 under
            // List.hashCode. With result 0 and the other fields null the steps give 0, 0, 0, 0,
            // then 0*37+1 = 1 either way.
            hash = hash * 37 + (article_list != null ? article_list.hashCode() : 1);
            hashCode = hash;
        }
        return hash;
    }

    public static final class Builder extends Message.Builder<GetArticleListRsp> {

        public Integer result;
        public ByteString   index;
        public Integer is_finish;
        public ByteString   article_base_url;
        public List<ArticleItem> article_list;

        public Builder() {
            super();
        }

        public Builder(GetArticleListRsp rsp) {
            super(rsp);
            if (rsp == null) {
                return;
            }
            result = rsp.result;
            index = rsp.index;
            is_finish = rsp.is_finish;
            article_base_url = rsp.article_base_url;
            // The builder takes its own copy of the list, so edits made through the builder do not
            // touch the source message's list.
            article_list = copyOf(rsp.article_list);
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder index(ByteString index) {
            this.index = index;
            return this;
        }

        public Builder is_finish(Integer is_finish) {
            this.is_finish = is_finish;
            return this;
        }

        public Builder article_base_url(ByteString article_base_url) {
            this.article_base_url = article_base_url;
            return this;
        }

        public Builder article_list(List<ArticleItem> news_list) {
            // checkForNulls rejects a list containing null elements before it is stored. The list
            // is kept by reference until build() copies it.
            this.article_list = checkForNulls(news_list);
            return this;
        }

        @Override
        public GetArticleListRsp build() {
            // Fails if result or index is unset; is_finish, article_base_url and article_list may
            // be left null.
            checkRequiredFields();
            return new GetArticleListRsp(this);
        }
    }
}
