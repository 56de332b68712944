/*
 * Holds one live-room entry as an immutable Wire protobuf message with seven optional fields:
 * mostly raw bytes, plus an unsigned 32-bit viewer count. Callers fill the nested Builder field by
 * field and call build. build hands every field to the public constructor and then attaches the
 * builder's extra state through setBuilder. The public constructor can also be called directly.
 * equals and hashCode both cover all seven fields in the same order, and hashCode caches its
 * result in the inherited hashCode field.
 */
package com.tencent.protocol.tga.common;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Datatype.UINT32;

/**
 * A live room in a list: roomid opens it, online_num is its viewer count.
 */
public final class LiveItem extends Message {

    /**
     * Fallbacks for fields missing from a decoded message, since the fields below stay null when
     * absent. Every byte field falls back to an empty byte string and online_num to 0.
     */
    public static final ByteString DEFAULT_ROOMID = ByteString.EMPTY;
    public static final ByteString DEFAULT_TITLE = ByteString.EMPTY;
    public static final ByteString DEFAULT_USER_NAME = ByteString.EMPTY;
    public static final Integer DEFAULT_ONLINE_NUM = 0;
    public static final ByteString DEFAULT_GAME_ID = ByteString.EMPTY;
    public static final ByteString DEFAULT_GAME_NAME = ByteString.EMPTY;
    public static final ByteString DEFAULT_COVER_IMAGE = ByteString.EMPTY;

    @ProtoField(tag = 1, type = BYTES)
    public final ByteString roomid;

    @ProtoField(tag = 2, type = BYTES)
    public final ByteString title;

    @ProtoField(tag = 3, type = BYTES)
    public final ByteString user_name;

    /**
     * UINT32 is carried in a signed Integer, so counts above 2147483647 read as negative numbers.
     */
    @ProtoField(tag = 4, type = UINT32)
    public final Integer online_num;

    @ProtoField(tag = 5, type = BYTES)
    public final ByteString game_id;

    @ProtoField(tag = 6, type = BYTES)
    public final ByteString game_name;

    @ProtoField(tag = 7, type = BYTES)
    public final ByteString cover_image;

    public LiveItem(ByteString roomid, ByteString title, ByteString user_name, Integer online_num, ByteString game_id, ByteString game_name, ByteString cover_image) {
        this.roomid = roomid;
        this.title = title;
        this.user_name = user_name;
        this.online_num = online_num;
        this.game_id = game_id;
        this.game_name = game_name;
        this.cover_image = cover_image;
    }

    /**
     * Used only by Builder.build. setBuilder runs after the fields are set, so the message also
     * keeps what the builder carried beyond its declared fields.
     */
    private LiveItem(Builder builder) {
        this(builder.roomid, builder.title, builder.user_name, builder.online_num, builder.game_id, builder.game_name, builder.cover_image);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LiveItem)) return false;
        LiveItem o = (LiveItem) other;
        // Uses the null-safe two-argument equals from Message, so two messages with the same field
        // left null compare equal. An absent field and one set to its default do not, for example
        // online_num null against 0.
        return equals(roomid, o.roomid)
                && equals(title, o.title)
                && equals(user_name, o.user_name)
                && equals(online_num, o.online_num)
                && equals(game_id, o.game_id)
                && equals(game_name, o.game_name)
                && equals(cover_image, o.cover_image);
    }

    @Override
    public int hashCode() {
        // A zero in the cached field means not yet computed; a hash that works out to 0, as when
        // every field is null, is recomputed on each call. Each step multiplies by 37 and adds the
        // next field's hash. With only online_num = 5 set, h stays 0 for the first three fields,
        // then becomes 5, 185, 6845 and 253265.
        int h = hashCode;
        if (h == 0) {
            h = roomid != null ? roomid.hashCode() : 0;
            h = h * 37 + (title != null ? title.hashCode() : 0);
            h = h * 37 + (user_name != null ? user_name.hashCode() : 0);
            h = h * 37 + (online_num != null ? online_num.hashCode() : 0);
            h = h * 37 + (game_id != null ? game_id.hashCode() : 0);
            h = h * 37 + (game_name != null ? game_name.hashCode() : 0);
            h = h * 37 + (cover_image != null ? cover_image.hashCode() : 0);
            hashCode = h;
        }
        return h;
    }

    public static final class Builder extends Message.Builder<LiveItem> {

        public ByteString roomid;
        public ByteString title;
        public ByteString user_name;
        public Integer online_num;
        public ByteString game_id;
        public ByteString game_name;
        public ByteString cover_image;

        public Builder() {
        }

        /**
         * Copies every field of an existing message so that a changed copy can be built. A null
         * message leaves all fields null, like the empty constructor.
         */
        public Builder(LiveItem message) {
            super(message);
            if (message == null) return;
            this.roomid = message.roomid;
            this.title = message.title;
            this.user_name = message.user_name;
            this.online_num = message.online_num;
            this.game_id = message.game_id;
            this.game_name = message.game_name;
            this.cover_image = message.cover_image;
        }

        public Builder roomid(ByteString roomid) {
            this.roomid = roomid;
            return this;
        }

        public Builder title(ByteString title) {
            this.title = title;
            return this;
        }

        public Builder user_name(ByteString user_name) {
            this.user_name = user_name;
            return this;
        }

        public Builder online_num(Integer online_num) {
            this.online_num = online_num;
            return this;
        }

        public Builder game_id(ByteString game_id) {
            this.game_id = game_id;
            return this;
        }

        public Builder game_name(ByteString game_name) {
            this.game_name = game_name;
            return this;
        }

        public Builder cover_image(ByteString cover_image) {
            this.cover_image = cover_image;
            return this;
        }

        /**
         * No field of LiveItem is required, so build never rejects a builder, even an empty one.
         */
        @Override
        public LiveItem build() {
            return new LiveItem(this);
        }
    }
}
