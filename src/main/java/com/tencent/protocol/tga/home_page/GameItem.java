/*
 * Wire message for one game entry: a required game_id, optional name, icon and description, and a
 * repeated list of RecommendItem messages. The Builder gathers values, and build refuses to
 * proceed unless game_id is set. The constructor stores the byte fields directly and keeps an
 * immutable copy of the list. Copying a message back into a Builder takes a fresh copy of the
 * list, so editing the builder leaves the original message unchanged.
 */
package com.tencent.protocol.tga.home_page;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GameItem extends Message {
    /**
     * None of these defaults is applied by the constructor or build; unset optional fields stay
     * null.
     */
    public static final ByteString DEFAULT_GAME_ID = ByteString.EMPTY;
    public static final ByteString DEFAULT_GAME_NAME = ByteString.EMPTY;
    public static final ByteString DEFAULT_GAME_ICON = ByteString.EMPTY;
    public static final ByteString DEFAULT_DESCRIPTION = ByteString.EMPTY;
    public static final List<RecommendItem> DEFAULT_RECOMMEND_LIST = Collections.emptyList();
    @ProtoField(type = Message.Datatype.BYTES, tag = 1, label = Message.Label.REQUIRED)
    public final ByteString game_id;
    @ProtoField(type = Message.Datatype.BYTES, tag = 2)
    public final ByteString game_name;
    @ProtoField(type = Message.Datatype.BYTES, tag = 3)
    public final ByteString game_icon;
    @ProtoField(type = Message.Datatype.BYTES, tag = 4)
    public final ByteString description;
    /**
     * Repeated message field whose elements are encoded using RecommendItem's own field
     * definitions.
     */
    @ProtoField(tag = 5, label = Message.Label.REPEATED, messageType = RecommendItem.class)
    public final List<RecommendItem> recommend_list;

    public GameItem(ByteString game_id, ByteString game_name, ByteString game_icon, ByteString description, List<RecommendItem> recommend_list) {
        this.game_id = game_id;
        this.game_name = game_name;
        this.game_icon = game_icon;
        this.description = description;
        // The list is copied, so later changes to the caller's list do not affect this message.
        this.recommend_list = immutableCopyOf(recommend_list);
    }

    private GameItem(Builder builder) {
        this(builder.game_id, builder.game_name, builder.game_icon, builder.description, builder.recommend_list);
        setBuilder(builder);
    }

    @Override // com.squareup.wire.Message
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof GameItem)) {
            return false;
        }
        GameItem o = (GameItem) other;
        // The lists are compared with List equality, which checks the size and then each element's
        // equals in order.
        return equals(this.game_id, o.game_id) && equals(this.game_name, o.game_name) && equals(this.game_icon, o.game_icon) && equals(this.description, o.description) && equals(this.recommend_list, o.recommend_list);
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        int i = this.hashCode;
        int result = i;
        if (i == 0) {
            int i2 = this.game_id != null ? this.game_id.hashCode() : 0;
            int result2 = i2 * 37;
            int hashCode = this.game_name != null ? this.game_name.hashCode() : 0;
            int result3 = (result2 + hashCode) * 37;
            int hashCode2 = this.game_icon != null ? this.game_icon.hashCode() : 0;
            int result4 = (result3 + hashCode2) * 37;
            int hashCode3 = this.description != null ? this.description.hashCode() : 0;
            int result5 = (result4 + hashCode3) * 37;
            // A null list contributes 1 rather than 0, matching an empty list's List.hashCode.
            // Example: every field null gives 0*37^4 + 1 = 1.
            int hashCode4 = this.recommend_list != null ? this.recommend_list.hashCode() : 1;
            result = result5 + hashCode4;
            this.hashCode = result;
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
        }

        public Builder(GameItem message) {
            super(message);
            if (message != null) {
                this.game_id = message.game_id;
                this.game_name = message.game_name;
                this.game_icon = message.game_icon;
                this.description = message.description;
                // copyOf gives the builder its own list instead of sharing the message's, so later
                // edits to the builder's list don't touch the message.
                this.recommend_list = GameItem.copyOf(message.recommend_list);
            }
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
            // checkForNulls rejects a list containing a null element here, when the list is set
            // rather than when it is encoded.
            this.recommend_list = checkForNulls(recommend_list);
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public GameItem build() {
            // Throws if game_id is null; the other four fields may be missing.
            checkRequiredFields();
            return new GameItem(this);
        }
    }
}
