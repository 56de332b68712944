/*
 * Immutable Wire message with a REQUIRED result (uint32), a REQUIRED index (bytes), an optional
 * is_finish (uint32) and a repeated list of GameItem messages under tag 4. It matches
 * GetDailyRecommendRsp field for field, except that its list holds GameItem values, which in turn
 * nest RecommendItem lists. build() checks the two required fields before the private constructor
 * forwards to the public one, and the public constructor itself checks nothing. The list goes
 * through immutableCopyOf when constructed and through copyOf when a Builder is seeded from a
 * message. Equality covers all four fields, and the hash is cached.
 */
package com.tencent.protocol.homepage;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GetGameRecommendRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    public static final ByteString DEFAULT_INDEX = ByteString.EMPTY;
    public static final Integer DEFAULT_IS_FINISH = 0;
    public static final List<GameItem> DEFAULT_GAME_LIST = Collections.emptyList();

    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT32)
    public final Integer result;

    @ProtoField(label = Label.REQUIRED, tag = 2, type = Datatype.BYTES)
    public final ByteString index;

    @ProtoField(tag = 3, type = Datatype.UINT32)
    public final Integer is_finish;

    /**
     * Each GameItem element carries its own REQUIRED game_id and a nested RecommendItem list, so
     * equality and the hash of this message reach down through those.
     */
    @ProtoField(label = Label.REPEATED, tag = 4, messageType = GameItem.class)
    public final List<GameItem> game_list;

    private GetGameRecommendRsp(Builder builder) {
        this(builder.result, builder.index, builder.is_finish, builder.game_list);
        setBuilder(builder);
    }

    public GetGameRecommendRsp(Integer result, ByteString index, Integer is_finish, List<GameItem> game_list) {
        this.result = result;
        this.index = index;
        this.is_finish = is_finish;
        this.game_list = immutableCopyOf(game_list);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) return true;
        if (!(object instanceof GetGameRecommendRsp)) return false;
        GetGameRecommendRsp o = (GetGameRecommendRsp)object;
        return equals(result, o.result)
                && equals(index, o.index)
                && equals(is_finish, o.is_finish)
                && equals(game_list, o.game_list);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = this.result != null ? this.result.hashCode() : 0;
            result = result * 37 + (index != null ? index.hashCode() : 0);
            result = result * 37 + (is_finish != null ? is_finish.hashCode() : 0);
            // Example: result 0 with index, is_finish and game_list all null gives 0, 0, 0 and
            // then 0*37+1 = 1; a non-empty list instead adds its elements' hashes through
            // List.hashCode.
            result = result * 37 + (game_list != null ? game_list.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetGameRecommendRsp> {

        public Integer result;
        public ByteString index;
        public Integer is_finish;
        public List<GameItem> game_list;

        public Builder() {
            super();
        }

        public Builder(GetGameRecommendRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.index = message.index;
            this.is_finish = message.is_finish;
            this.game_list = copyOf(message.game_list);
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

        public Builder game_list(List<GameItem> game_list) {
            this.game_list = checkForNulls(game_list);
            return this;
        }

        @Override
        public GetGameRecommendRsp build() {
            // Only result and index are REQUIRED here; is_finish and game_list may stay unset.
            checkRequiredFields();
            return new GetGameRecommendRsp(this);
        }
    }
}
