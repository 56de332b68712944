/*
 * Holds one daily-recommendation response as an immutable protobuf message: a required result and
 * index, an optional is_finish, and a repeated list of RecommendItem. Instances come from the
 * public constructor or from Builder. Builder's build checks that result and index are set before
 * passing its fields to the private constructor. equals and hashCode both cover all four fields,
 * and the hash is cached in the inherited hashCode field after its first computation.
 */
package com.tencent.protocol.tga.home_page;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GetDailyRecommendRsp extends Message {

    /**
     * The constructor does not fall back to these defaults: a field left unset stays null, so a
     * reader that wants the default must substitute it.
     */
    public static final List<RecommendItem> DEFAULT_RECOMMEND_LIST = Collections.emptyList();
    public static final Integer DEFAULT_RESULT = 0;
    public static final ByteString DEFAULT_INDEX = ByteString.EMPTY;
    public static final Integer DEFAULT_IS_FINISH = 0;
    /**
     * Declared UINT32 but held in a Java Integer, so wire values above 2147483647 read back as
     * negative numbers.
     */
    @ProtoField(label = Label.REQUIRED, type = Datatype.UINT32, tag = 1)
    public final Integer result;
    @ProtoField(label = Label.REQUIRED, type = Datatype.BYTES, tag = 2)
    public final ByteString index;
    @ProtoField(type = Datatype.UINT32, tag = 3)
    public final Integer is_finish;
    @ProtoField(label = Label.REPEATED, tag = 4, messageType = RecommendItem.class)
    public final List<RecommendItem> recommend_list;

    public GetDailyRecommendRsp(Integer result, ByteString index, Integer is_finish, List<RecommendItem> recommend_list) {
        this.result = result;
        this.index = index;
        this.is_finish = is_finish;
        this.recommend_list = immutableCopyOf(recommend_list);
    }

    private GetDailyRecommendRsp(Builder builder) {
        this(builder.result, builder.index, builder.is_finish, builder.recommend_list);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetDailyRecommendRsp)) {
            return false;
        }
        GetDailyRecommendRsp o = (GetDailyRecommendRsp) other;
        // Fields are compared in declaration order and the && chain stops at the first mismatch;
        // the cached hash plays no part.
        if (equals(this.result, o.result) && equals(this.index, o.index) && equals(this.is_finish, o.is_finish) && equals(this.recommend_list, o.recommend_list)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int resultHash;
        int indexHash = 0;
        int cached = this.hashCode;
        // Zero means the hash is not yet computed, so a message whose hash really comes out 0 is
        // recomputed on every call.
        if (cached != 0) {
            return cached;
        }
        if (this.result != null) {
            resultHash = this.result.hashCode();
        } else {
            resultHash = 0;
        }
        int partial = resultHash * 37;
        if (this.index != null) {
            indexHash = this.index.hashCode();
        }
        int partial2 = ((indexHash + partial) * 37) + (this.is_finish != null ? this.is_finish.hashCode() : 0);
        // A null list hashes to 1, the same value List.hashCode gives an empty list, so null and
        // empty lists hash alike. Example: result 0, index null, is_finish 1 and an empty list
        // give partial2 = (0 + 0) * 37 + 1 = 1 and combined = 1 * 37 + 1 = 38.
        int listHash = this.recommend_list != null ? this.recommend_list.hashCode() : 1;
        int combined = (partial2 * 37) + listHash;
        this.hashCode = combined;
        return combined;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<GetDailyRecommendRsp> {
        public ByteString index;
        public Integer is_finish;
        public List<RecommendItem> recommend_list;
        public Integer result;

        public Builder() {
        }

        public Builder(GetDailyRecommendRsp message) {
            super(message);
            if (message != null) {
                this.result = message.result;
                this.index = message.index;
                this.is_finish = message.is_finish;
                this.recommend_list = GetDailyRecommendRsp.copyOf(message.recommend_list);
            }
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

        public Builder recommend_list(List<RecommendItem> recommend_list) {
            // Wire's checkForNulls rejects a list that holds a null element, so such an entry
            // fails at this setter.
            this.recommend_list = checkForNulls(recommend_list);
            return this;
        }

        @Override
        public GetDailyRecommendRsp build() {
            // Fails the build while result or index, the two REQUIRED fields, is still null;
            // is_finish and recommend_list may be left unset.
            checkRequiredFields();
            return new GetDailyRecommendRsp(this);
        }
    }
}
