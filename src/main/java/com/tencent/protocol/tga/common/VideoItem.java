/*
 * Defines an immutable protobuf message for a video entry, whose fields Wire reads and writes by
 * tags 1 to 11: byte-string text and images plus uint32 counts and times. Callers either fill the
 * nested Builder and call build(), which goes through the private constructor and passes the
 * builder on to Message, or call the public constructor directly. hashCode folds the fields in tag
 * order with a factor of 37 and caches the result in the inherited hashCode field. The Builder can
 * also start from an existing message to produce an edited copy.
 */
package com.tencent.protocol.tga.common;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/**
 * Immutable message with eleven optional fields, any of which may be null. Equality and hashing
 * compare only these declared fields.
 */
public final class VideoItem extends Message {

    /**
     * Neither constructor applies these defaults, so a field left unset stays null rather than
     * taking one of these values.
     */
    public static final ByteString DEFAULT_VID = ByteString.EMPTY;
    public static final ByteString DEFAULT_TITLE = ByteString.EMPTY;
    public static final ByteString DEFAULT_AUTHOR = ByteString.EMPTY;
    public static final ByteString DEFAULT_DESCRIPTION = ByteString.EMPTY;
    public static final ByteString DEFAULT_COVER_IMAGE_228_128 = ByteString.EMPTY;
    /**
     * create_time, duration and video_pv are uint32 on the wire but are held in a signed Integer,
     * so a value above 2147483647 reads as negative.
     */
    public static final Integer DEFAULT_CREATE_TIME = 0;
    public static final Integer DEFAULT_DURATION = 0;
    public static final Integer DEFAULT_VIDEO_PV = 0;
    public static final ByteString DEFAULT_GAME_ID = ByteString.EMPTY;
    public static final ByteString DEFAULT_COVER_IMAGE_496_280 = ByteString.EMPTY;

    /**
     * The tag number, not the field's name or position, identifies the field on the wire, so
     * renumbering a tag breaks decoding of data that is already encoded.
     */
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString vid;

    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString title;

    /**
     * 视频作者
     */
    @ProtoField(tag = 3, type = Message.Datatype.BYTES)
    public final ByteString author;

    /**
     * 视频描述
     */
    @ProtoField(tag = 4, type = Message.Datatype.BYTES)
    public final ByteString description;

    /**
     * 视频封面
     */
    @ProtoField(tag = 5, type = Message.Datatype.BYTES)
    public final ByteString cover_image_228_128;

    /**
     * 视频发布时间
     */
    @ProtoField(tag = 6, type = Message.Datatype.UINT32)
    public final Integer create_time;

    /**
     * 视频时长
     */
    @ProtoField(tag = 7, type = Message.Datatype.UINT32)
    public final Integer duration;

    /**
     * 视频播放数
     */
    @ProtoField(tag = 8, type = Message.Datatype.UINT32)
    public final Integer video_pv;

    /**
     * game_id and game_name (tags 9 and 11) are independent byte strings; nothing here keeps them
     * consistent with each other.
     */
    @ProtoField(tag = 9, type = Message.Datatype.BYTES)
    public final ByteString game_id;

    /**
     * 视频大封面(496*280)
     */
    @ProtoField(tag = 10, type = Message.Datatype.BYTES)
    public final ByteString cover_image_496_280;

    @ProtoField(tag = 11, type = Message.Datatype.BYTES)
    public final ByteString game_name;

    /**
     * Argument order follows tags 1 to 11. The three Integer parameters sit next to each other,
     * and the compiler won't catch a swap between them.
     */
    public VideoItem(ByteString vid, ByteString title, ByteString author, ByteString description,
                     ByteString cover_image_228_128, Integer create_time, Integer duration, Integer video_pv,
                     ByteString game_id, ByteString cover_image_496_280, ByteString game_name) {

        // Values are stored exactly as passed, nulls included, with no validation and no
        // substitution of defaults.
        this.vid = vid;
        this.title = title;
        this.author = author;
        this.description = description;
        this.cover_image_228_128 = cover_image_228_128;
        this.create_time = create_time;
        this.duration = duration;
        this.video_pv = video_pv;
        this.game_id = game_id;
        this.cover_image_496_280 = cover_image_496_280;
        this.game_name = game_name;
    }

    /**
     * The fields are copied first through the public constructor; setBuilder then gives Message
     * the builder, so state the builder holds beyond these fields carries over. build() is the
     * only caller.
     */
    private VideoItem(Builder builder) {
        this(builder.vid, builder.title, builder.author, builder.description, builder.cover_image_228_128,
                builder.create_time, builder.duration, builder.video_pv, builder.game_id, builder.cover_image_496_280,
                builder.game_name);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof VideoItem)) return false;
        VideoItem o = (VideoItem) other;
        // Message's static equals(a, b) counts two nulls as equal, so a null field never matches
        // an empty ByteString or a zero Integer. The chain stops at the first field that differs.
        return equals(vid, o.vid) &&
                equals(title, o.title) &&
                equals(author, o.author) &&
                equals(description, o.description) &&
                equals(cover_image_228_128, o.cover_image_228_128) &&
                equals(create_time, o.create_time) &&
                equals(duration, o.duration) &&
                equals(video_pv, o.video_pv) &&
                equals(game_id, o.game_id) &&
                equals(cover_image_496_280, o.cover_image_496_280) &&
                equals(game_name, o.game_name);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field acts as a cache in which 0 means not computed yet. A
        // message whose hash works out to 0, such as one with every field null, is rehashed on
        // every call.
        int result = hashCode;
        if (result == 0) {
            // Fields are combined in tag order as result * 37 + field hash, with null counting as
            // 0 and int overflow wrapping. With only game_name set to a value hashing to 7, the
            // result is 7. With only cover_image_496_280 set to that value, the result is 7 * 37 +
            // 0 = 259.
            result = vid != null ? vid.hashCode() : 0;
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (author != null ? author.hashCode() : 0);
            result = result * 37 + (description != null ? description.hashCode() : 0);
            result = result * 37 + (cover_image_228_128 != null ? cover_image_228_128.hashCode() : 0);
            result = result * 37 + (create_time != null ? create_time.hashCode() : 0);
            result = result * 37 + (duration != null ? duration.hashCode() : 0);
            result = result * 37 + (video_pv != null ? video_pv.hashCode() : 0);
            result = result * 37 + (game_id != null ? game_id.hashCode() : 0);
            result = result * 37 + (cover_image_496_280 != null ? cover_image_496_280.hashCode() : 0);
            result = result * 37 + (game_name != null ? game_name.hashCode() : 0);
            // Caching the hash is sound because every field is final and holds an immutable
            // ByteString or Integer.
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable builder whose public fields mirror the message one to one. The fields can be
     * assigned directly or through the chained setters.
     */
    public static final class Builder extends Message.Builder<VideoItem> {

        public ByteString vid;
        public ByteString title;
        public ByteString author;
        public ByteString description;
        public ByteString cover_image_228_128;
        public Integer create_time;
        public Integer duration;
        public Integer video_pv;
        public ByteString game_id;
        public ByteString cover_image_496_280;
        public ByteString game_name;

        public Builder() {
        }

        /**
         * Copies all eleven fields from an existing message so the caller can change some of them
         * and build a new one. With a null message, every field stays null.
         */
        public Builder(VideoItem message) {
            super(message);
            if (message == null) return;
            this.vid = message.vid;
            this.title = message.title;
            this.author = message.author;
            this.description = message.description;
            this.cover_image_228_128 = message.cover_image_228_128;
            this.create_time = message.create_time;
            this.duration = message.duration;
            this.video_pv = message.video_pv;
            this.game_id = message.game_id;
            this.cover_image_496_280 = message.cover_image_496_280;
            this.game_name = message.game_name;
        }

        /**
         * Each setter accepts null, which marks the field as unset again, and returns this so
         * calls can be chained.
         */
        public Builder vid(ByteString vid) {
            this.vid = vid;
            return this;
        }

        public Builder title(ByteString title) {
            this.title = title;
            return this;
        }

        public Builder author(ByteString author) {
            this.author = author;
            return this;
        }

        public Builder description(ByteString description) {
            this.description = description;
            return this;
        }

        public Builder cover_image_228_128(ByteString cover_image_228_128) {
            this.cover_image_228_128 = cover_image_228_128;
            return this;
        }

        public Builder create_time(Integer create_time) {
            this.create_time = create_time;
            return this;
        }

        public Builder duration(Integer duration) {
            this.duration = duration;
            return this;
        }

        public Builder video_pv(Integer video_pv) {
            this.video_pv = video_pv;
            return this;
        }

        public Builder game_id(ByteString game_id) {
            this.game_id = game_id;
            return this;
        }

        public Builder cover_image_496_280(ByteString cover_image_496_280) {
            this.cover_image_496_280 = cover_image_496_280;
            return this;
        }

        public Builder game_name(ByteString game_name) {
            this.game_name = game_name;
            return this;
        }

        /**
         * No field is required, so build() performs no checks, and each call creates a new message
         * from the builder's current values.
         */
        @Override
        public VideoItem build() {
            return new VideoItem(this);
        }
    }
}
