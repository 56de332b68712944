/*
 * Immutable Wire message holding a REQUIRED uint32 result, a REQUIRED byte-string index, an
 * optional uint32 is_finish and a repeated list of RecommendItem messages under tags 1 to 4.
 * Values enter through Builder setters, and build() runs checkRequiredFields for result and index.
 * The private constructor then forwards to the public one, which routes the list through
 * immutableCopyOf. A Builder created from an existing message takes over its fields, with the list
 * passed through copyOf, so one message can serve as the start of another. Equality compares all
 * four fields, and the hash is cached after first use.
 */
package com.tencent.protocol.homepage;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GetDailyRecommendRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    public static final ByteString DEFAULT_INDEX = ByteString.EMPTY;
    public static final Integer DEFAULT_IS_FINISH = 0;
    public static final List<RecommendItem> DEFAULT_RECOMMEND_LIST = Collections.emptyList();

    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT32)
    public final Integer result;

    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.BYTES)
    public final ByteString index;

    /**
     * Optional, so build() accepts it unset, and it then stays null rather than taking
     * DEFAULT_IS_FINISH.
     */
    @ProtoField(tag = 3, type = Datatype.UINT32)
    public final Integer is_finish;

    @ProtoField(label = Label.REPEATED, tag = 4, messageType = RecommendItem.class)
    public final List<RecommendItem> recommend_list;

    private GetDailyRecommendRsp(Builder builder) {
        this(builder.result, builder.index, builder.is_finish, builder.recommend_list);
        setBuilder(builder);
    }

    public GetDailyRecommendRsp(Integer result, ByteString index, Integer is_finish, List<RecommendItem> recommend_list) {
        this.result = result;
        this.index = index;
        this.is_finish = is_finish;
        this.recommend_list = immutableCopyOf(recommend_list);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) return true;
        if (!(object instanceof GetDailyRecommendRsp)) return false;
        GetDailyRecommendRsp o = (GetDailyRecommendRsp)object;
        return equals(result, o.result)
                && equals(index, o.index)
                && equals(is_finish, o.is_finish)
                && equals(recommend_list, o.recommend_list);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Example: result 1, index null, is_finish 0 and an empty list (List hash 1) give
            // ((1*37+0)*37+0)*37+1 = 50654; a null list also contributes 1, so null and empty hash
            // alike.
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (index != null ? index.hashCode() : 0);
            result = result * 37 + (is_finish != null ? is_finish.hashCode() : 0);
            result = result * 37 + (recommend_list != null ? recommend_list.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetDailyRecommendRsp> {

        public Integer result;
        public ByteString index;
        public Integer is_finish;
        public List<RecommendItem> recommend_list;

        public Builder() {
            super();
        }

        public Builder(GetDailyRecommendRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.index = message.index;
            this.is_finish = message.is_finish;
            this.recommend_list = copyOf(message.recommend_list);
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
            // checkForNulls refuses a list with a null element; the whole stored list is replaced
            // by the argument.
            this.recommend_list = checkForNulls(recommend_list);
            return this;
        }

        @Override
        public GetDailyRecommendRsp build() {
            checkRequiredFields();
            return new GetDailyRecommendRsp(this);
        }
    }
}
