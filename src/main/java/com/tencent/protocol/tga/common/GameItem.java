/*
 * Immutable Wire message with five ByteString fields on tags 1 to 5, with game_id the only
 * required one. Builder.build verifies that game_id is set before the private constructor runs,
 * and setBuilder keeps the builder's unknown fields. The public constructor does no such check.
 * equals and hashCode cover the five fields in declaration order, and the hash is cached in the
 * field inherited from Message.
 */
package com.tencent.protocol.tga.common;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * A game; fields as tga.home_page.GameItem without its recommendations.
 */
public final class GameItem extends Message {

    /**
     * Fallbacks for null fields; no constructor here applies them, not even for the required
     * game_id.
     */
    public static final ByteString DEFAULT_GAME_ID = ByteString.EMPTY;
    public static final ByteString DEFAULT_GAME_NAME = ByteString.EMPTY;
    public static final ByteString DEFAULT_GAME_ICON = ByteString.EMPTY;
    public static final ByteString DEFAULT_DESCRIPTION = ByteString.EMPTY;
    public static final ByteString DEFAULT_BK_IMAGE = ByteString.EMPTY;

    /**
     * Required: build refuses a builder whose game_id is null.
     */
    @ProtoField(tag = 1, type = BYTES, label = REQUIRED)
    public final ByteString game_id;

    @ProtoField(tag = 2, type = BYTES)
    public final ByteString game_name;

    @ProtoField(tag = 3, type = BYTES)
    public final ByteString game_icon;

    @ProtoField(tag = 4, type = BYTES)
    public final ByteString description;

    @ProtoField(tag = 5, type = BYTES)
    public final ByteString bk_image;

    /**
     * Stores the values as given; this path skips the game_id check.
     */
    public GameItem(ByteString game_id, ByteString game_name, ByteString game_icon, ByteString description, ByteString bk_image) {
        this.game_id = game_id;
        this.game_name = game_name;
        this.game_icon = game_icon;
        this.description = description;
        this.bk_image = bk_image;
    }

    private GameItem(Builder builder) {
        this(builder.game_id, builder.game_name, builder.game_icon, builder.description, builder.bk_image);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof GameItem)) return false;
        GameItem o = (GameItem) other;
        // Null-safe per field; two messages with the same bytes in each field are equal.
        return equals(game_id, o.game_id)
                && equals(game_name, o.game_name)
                && equals(game_icon, o.game_icon)
                && equals(description, o.description)
                && equals(bk_image, o.bk_image);
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed. Example: with only game_id set, hash 1, each of the four
        // later null fields multiplies by 37, giving 37, 1369, 50653, then 1874161.
        int h = hashCode;
        if (h == 0) {
            h = game_id != null ? game_id.hashCode() : 0;
            h = h * 37 + (game_name != null ? game_name.hashCode() : 0);
            h = h * 37 + (game_icon != null ? game_icon.hashCode() : 0);
            h = h * 37 + (description != null ? description.hashCode() : 0);
            h = h * 37 + (bk_image != null ? bk_image.hashCode() : 0);
            hashCode = h;
        }
        return h;
    }

    /**
     * Public mutable fields with chaining setters; values are stored unchecked until build.
     */
    public static final class Builder extends Message.Builder<GameItem> {

        public ByteString game_id;
        public ByteString game_name;
        public ByteString game_icon;
        public ByteString description;
        public ByteString bk_image;

        public Builder() {
        }

        public Builder(GameItem message) {
            super(message);
            // A null source message leaves all five fields null, so build would then fail on
            // game_id.
            if (message == null) return;
            this.game_id = message.game_id;
            this.game_name = message.game_name;
            this.game_icon = message.game_icon;
            this.description = message.description;
            this.bk_image = message.bk_image;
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

        public Builder bk_image(ByteString bk_image) {
            this.bk_image = bk_image;
            return this;
        }

        @Override
        public GameItem build() {
            // Throws IllegalStateException if game_id is null, before any message exists.
            checkRequiredFields();
            return new GameItem(this);
        }
    }
}
