/*
 * Mirrors the daily response for games: a required result and index, an optional is_finish and a
 * repeated GameItem list, assembled through the constructor or Builder. The constructor passes the
 * list through immutableCopyOf, and the builder setter passes it through checkForNulls. equals
 * checks all four fields. hashCode folds them with multiplier 37 and caches the result in the
 * inherited hashCode field.
 */
package com.tencent.protocol.tga.home_page;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GetGameRecommendRsp extends Message {

    /**
     * The constructor does not apply these: an unset field stays null in the message, and the
     * reader must substitute the default.
     */
    public static final List<GameItem> DEFAULT_GAME_LIST = Collections.emptyList();
    public static final Integer DEFAULT_RESULT = 0;
    public static final ByteString DEFAULT_INDEX = ByteString.EMPTY;
    public static final Integer DEFAULT_IS_FINISH = 0;
    /**
     * A UINT32 held in an Integer, so results above 2147483647 appear negative in Java.
     */
    @ProtoField(label = Label.REQUIRED, type = Datatype.UINT32, tag = 1)
    public final Integer result;
    @ProtoField(label = Label.REQUIRED, type = Datatype.BYTES, tag = 2)
    public final ByteString index;
    @ProtoField(type = Datatype.UINT32, tag = 3)
    public final Integer is_finish;
    @ProtoField(label = Label.REPEATED, tag = 4, messageType = GameItem.class)
    public final List<GameItem> game_list;

    public GetGameRecommendRsp(Integer result, ByteString index, Integer is_finish, List<GameItem> game_list) {
        this.result = result;
        this.index = index;
        this.is_finish = is_finish;
        this.game_list = immutableCopyOf(game_list);
    }

    private GetGameRecommendRsp(Builder builder) {
        this(builder.result, builder.index, builder.is_finish, builder.game_list);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GetGameRecommendRsp)) {
            return false;
        }
        GetGameRecommendRsp o = (GetGameRecommendRsp) other;
        if (equals(this.result, o.result) && equals(this.index, o.index) && equals(this.is_finish, o.is_finish) && equals(this.game_list, o.game_list)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int fieldHash;
        // Starts at 1 so a null list contributes the same as an empty one, whose List.hashCode is
        // also 1.
        int listHash = 1;
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        if (this.result != null) {
            fieldHash = this.result.hashCode();
        } else {
            fieldHash = 0;
        }
        // fieldHash is reused for each field in turn; each step multiplies the running total by 37
        // before adding the next field's hash.
        int partial = fieldHash * 37;
        if (this.index != null) {
            fieldHash = this.index.hashCode();
        } else {
            fieldHash = 0;
        }
        partial = (partial + fieldHash) * 37;
        if (this.is_finish != null) {
            fieldHash = this.is_finish.hashCode();
        } else {
            fieldHash = 0;
        }
        result = (partial + fieldHash) * 37;
        if (this.game_list != null) {
            listHash = this.game_list.hashCode();
        }
        // Example: result 1 with every other field null gives 37, then 37 * 37 = 1369, then 1369 *
        // 37 = 50653, plus 1 for the list, 50654. Large inputs overflow int and wrap without
        // error.
        result += listHash;
        this.hashCode = result;
        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<GetGameRecommendRsp> {
        public ByteString index;
        public Integer is_finish;
        public List<GameItem> game_list;
        public Integer result;

        public Builder() {
        }

        public Builder(GetGameRecommendRsp message) {
            super(message);
            if (message != null) {
                this.result = message.result;
                this.index = message.index;
                this.is_finish = message.is_finish;
                this.game_list = GetGameRecommendRsp.copyOf(message.game_list);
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

        public Builder game_list(List<GameItem> game_list) {
            this.game_list = checkForNulls(game_list);
            return this;
        }

        @Override
        public GetGameRecommendRsp build() {
            // Throws before construction if result or index is unset; the other two fields are
            // optional.
            checkRequiredFields();
            return new GetGameRecommendRsp(this);
        }
    }
}
