/*
 * Immutable Wire message with one REQUIRED byte-string field (tag 1), three optional byte-string
 * fields and a repeated list of RecommendItem messages (tag 5). Builder setters collect values,
 * and build() checks that game_id is set before passing the builder to the private constructor,
 * which forwards the fields to the public one. The list goes through immutableCopyOf in the
 * constructor and through copyOf when a Builder is seeded from an existing message. Equality
 * covers all five fields, and the hash is cached after its first computation.
 */
package com.tencent.protocol.homepage;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GameItem extends Message {

    public static final ByteString DEFAULT_GAME_ID = ByteString.EMPTY;
    public static final ByteString DEFAULT_GAME_NAME = ByteString.EMPTY;
    public static final ByteString DEFAULT_GAME_ICON = ByteString.EMPTY;
    public static final ByteString DEFAULT_DESCRIPTION = ByteString.EMPTY;
    /**
     * Empty-list default; like the other DEFAULT_ constants, the constructors do not apply it.
     */
    public static final List<RecommendItem> DEFAULT_RECOMMEND_LIST = Collections.emptyList();

    /**
     * REQUIRED: build() stops in checkRequiredFields when this is still null.
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.BYTES)
    public final ByteString game_id;

    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString game_name;

    @ProtoField(tag = 3, type = Datatype.BYTES)
    public final ByteString game_icon;

    @ProtoField(tag = 4, type = Datatype.BYTES)
    public final ByteString description;

    @ProtoField(label = Label.REPEATED, tag = 5, messageType = RecommendItem.class)
    public final List<RecommendItem> recommend_list;

    private GameItem(Builder builder) {
        this(builder.game_id, builder.game_name, builder.game_icon, builder.description, builder.recommend_list);
        setBuilder(builder);
    }

    public GameItem(ByteString game_id, ByteString game_name, ByteString game_icon, ByteString description, List<RecommendItem> recommend_list) {
        this.game_id = game_id;
        this.game_name = game_name;
        this.game_icon = game_icon;
        this.description = description;
        // The public constructor skips checkRequiredFields, so calling it directly can produce a
        // GameItem whose game_id is null.
        this.recommend_list = immutableCopyOf(recommend_list);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) return true;
        if (!(object instanceof GameItem)) return false;
        GameItem o = (GameItem)object;
        return equals(game_id, o.game_id)
                && equals(game_name, o.game_name)
                && equals(game_icon, o.game_icon)
                && equals(description, o.description)
                && equals(recommend_list, o.recommend_list);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = game_id != null ? game_id.hashCode() : 0;
            result = result * 37 + (game_name != null ? game_name.hashCode() : 0);
            result = result * 37 + (game_icon != null ? game_icon.hashCode() : 0);
            result = result * 37 + (description != null ? description.hashCode() : 0);
            // A null list contributes 1 rather than 0, unlike the other fields; example: all five
            // fields null give 0, 0, 0, 0 and then 0*37+1 = 1, which is non-zero and so is cached.
            result = result * 37 + (recommend_list != null ? recommend_list.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GameItem> {

        public ByteString game_id;
        public ByteString game_name;
        public ByteString game_icon;
        public ByteString description;
        public List<RecommendItem> recommend_list;

        public Builder() {
            super();
        }

        public Builder(GameItem message) {
            super(message);
            if (message == null) return;
            this.game_id = message.game_id;
            this.game_name = message.game_name;
            this.game_icon = message.game_icon;
            this.description = message.description;
            // The byte-string fields are taken over by reference, which okio's immutable
            // ByteString allows; only the list goes through copyOf.
            this.recommend_list = copyOf(message.recommend_list);
        }

        public Builder game_id(ByteString game_id) {
            this.game_id = game_id;
            return this;
        }

        public Builder game_name(ByteString game_name) {
            this.game_name = game_name;
            return this;
        }

        public Builder game_icon(ByteString game_icon) {
            this.game_icon = game_icon;
            return this;
        }

        public Builder description(ByteString description) {
            this.description = description;
            return this;
        }

        public Builder recommend_list(List<RecommendItem> recommend_list) {
            // checkForNulls rejects a list that contains a null element; the new list replaces any
            // earlier one rather than appending to it.
            this.recommend_list = checkForNulls(recommend_list);
            return this;
        }

        @Override
        public GameItem build() {
            // Runs before construction, so a missing game_id stops the build with an exception
            // instead of yielding a message without its REQUIRED field.
            checkRequiredFields();
            return new GameItem(this);
        }
    }
}
