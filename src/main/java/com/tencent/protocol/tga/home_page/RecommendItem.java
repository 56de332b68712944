/*
 * Describes one recommendation entry as an immutable protobuf message with twelve optional fields:
 * six raw byte strings and six unsigned 32-bit numbers. It is the element type of recommend_list
 * in the daily response. Builder gathers fields one setter at a time, and build passes them in
 * declaration order to the private constructor, which delegates to the public one. equals and
 * hashCode cover all twelve fields, and the hash is computed once and then cached.
 */
package com.tencent.protocol.tga.home_page;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class RecommendItem extends Message {

    /**
     * The constructor applies none of these defaults: an unset field stays null, and readers must
     * substitute the default themselves.
     */
    public static final ByteString DEFAULT_TITLE = ByteString.EMPTY;
    public static final ByteString DEFAULT_AUTHOR = ByteString.EMPTY;
    public static final ByteString DEFAULT_LABEL = ByteString.EMPTY;
    public static final ByteString DEFAULT_PICTURE = ByteString.EMPTY;
    public static final Integer DEFAULT_JUMP_TYPE = 0;
    public static final ByteString DEFAULT_JUMP_MARK = ByteString.EMPTY;
    public static final Integer DEFAULT_ON_TIME = 0;
    public static final Integer DEFAULT_OFF_TIME = 0;
    public static final Integer DEFAULT_DURATION = 0;
    public static final Integer DEFAULT_VIDEO_PV = 0;
    public static final Integer DEFAULT_ONLINE_NUM = 0;
    public static final ByteString DEFAULT_GAME_NAME = ByteString.EMPTY;
    /**
     * Every field is optional and tags 1 to 12 fix the wire encoding; byte-string fields hold raw
     * bytes, with no text decoding applied here.
     */
    @ProtoField(type = Datatype.BYTES, tag = 1)
    public final ByteString title;
    @ProtoField(type = Datatype.BYTES, tag = 2)
    public final ByteString author;
    @ProtoField(type = Datatype.BYTES, tag = 3)
    public final ByteString label;
    @ProtoField(type = Datatype.BYTES, tag = 4)
    public final ByteString picture;
    /**
     * UINT32 values live in an Integer, so a number above 2147483647 reads back as negative; the
     * same holds for the same-typed fields at tags 7 to 11.
     */
    @ProtoField(type = Datatype.UINT32, tag = 5)
    public final Integer jump_type;
    @ProtoField(type = Datatype.BYTES, tag = 6)
    public final ByteString jump_mark;
    @ProtoField(type = Datatype.UINT32, tag = 7)
    public final Integer on_time;
    @ProtoField(type = Datatype.UINT32, tag = 8)
    public final Integer off_time;
    @ProtoField(type = Datatype.UINT32, tag = 9)
    public final Integer duration;
    @ProtoField(type = Datatype.UINT32, tag = 10)
    public final Integer video_pv;
    @ProtoField(type = Datatype.UINT32, tag = 11)
    public final Integer online_num;
    @ProtoField(type = Datatype.BYTES, tag = 12)
    public final ByteString game_name;

    /**
     * Arguments are positional and mostly share two types, so swapping two ByteString or two
     * Integer arguments still compiles and silently stores values under the wrong tags.
     */
    public RecommendItem(ByteString title, ByteString author, ByteString label, ByteString picture, Integer jump_type, ByteString jump_mark, Integer on_time, Integer off_time, Integer duration, Integer video_pv, Integer online_num, ByteString game_name) {
        this.title = title;
        this.author = author;
        this.label = label;
        this.picture = picture;
        this.jump_type = jump_type;
        this.jump_mark = jump_mark;
        this.on_time = on_time;
        this.off_time = off_time;
        this.duration = duration;
        this.video_pv = video_pv;
        this.online_num = online_num;
        this.game_name = game_name;
    }

    private RecommendItem(Builder builder) {
        // This argument order must match the public constructor's parameter list exactly; the
        // builder's fields are declared in a different order and give no guide.
        this(builder.title, builder.author, builder.label, builder.picture, builder.jump_type, builder.jump_mark, builder.on_time, builder.off_time, builder.duration, builder.video_pv, builder.online_num, builder.game_name);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof RecommendItem)) {
            return false;
        }
        RecommendItem o = (RecommendItem) other;
        // Compares the twelve fields in declaration order and stops at the first mismatch; the
        // cached hash is not consulted.
        if (equals(this.title, o.title) && equals(this.author, o.author) && equals(this.label, o.label) && equals(this.picture, o.picture) && equals(this.jump_type, o.jump_type) && equals(this.jump_mark, o.jump_mark) && equals(this.on_time, o.on_time) && equals(this.off_time, o.off_time) && equals(this.duration, o.duration) && equals(this.video_pv, o.video_pv) && equals(this.online_num, o.online_num) && equals(this.game_name, o.game_name)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = this.hashCode;
        // Zero marks an uncomputed hash, so an item whose fields all hash to 0, such as one with
        // every field null, is recomputed on each call.
        if (result != 0) {
            return result;
        }
        // Each later step multiplies the running total by 37 and adds the next field's hash, with
        // null counting as 0. Example: with only online_num = 5 set, the total is 0 through tag
        // 10, 5 after online_num, and 5 * 37 = 185 after game_name. Int arithmetic wraps silently
        // on overflow.
        result = this.title != null ? this.title.hashCode() : 0;
        result = result * 37 + (this.author != null ? this.author.hashCode() : 0);
        result = result * 37 + (this.label != null ? this.label.hashCode() : 0);
        result = result * 37 + (this.picture != null ? this.picture.hashCode() : 0);
        result = result * 37 + (this.jump_type != null ? this.jump_type.hashCode() : 0);
        result = result * 37 + (this.jump_mark != null ? this.jump_mark.hashCode() : 0);
        result = result * 37 + (this.on_time != null ? this.on_time.hashCode() : 0);
        result = result * 37 + (this.off_time != null ? this.off_time.hashCode() : 0);
        result = result * 37 + (this.duration != null ? this.duration.hashCode() : 0);
        result = result * 37 + (this.video_pv != null ? this.video_pv.hashCode() : 0);
        result = result * 37 + (this.online_num != null ? this.online_num.hashCode() : 0);
        result = result * 37 + (this.game_name != null ? this.game_name.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<RecommendItem> {
        public ByteString author;
        public ByteString label;
        public Integer duration;
        public Integer jump_type;
        public ByteString jump_mark;
        public Integer on_time;
        public Integer off_time;
        public Integer online_num;
        public ByteString game_name;
        public ByteString picture;
        public Integer video_pv;
        public ByteString title;

        public Builder() {
        }

        /**
         * Copies every field reference from the given message; a null message leaves all fields
         * null, the same as the no-argument constructor.
         */
        public Builder(RecommendItem message) {
            super(message);
            if (message != null) {
                this.title = message.title;
                this.author = message.author;
                this.label = message.label;
                this.picture = message.picture;
                this.jump_type = message.jump_type;
                this.jump_mark = message.jump_mark;
                this.on_time = message.on_time;
                this.off_time = message.off_time;
                this.duration = message.duration;
                this.video_pv = message.video_pv;
                this.online_num = message.online_num;
                this.game_name = message.game_name;
            }
        }

        public Builder title(ByteString title) {
            this.title = title;
            return this;
        }

        public Builder author(ByteString author) {
            this.author = author;
            return this;
        }

        public Builder label(ByteString label) {
            this.label = label;
            return this;
        }

        public Builder picture(ByteString picture) {
            this.picture = picture;
            return this;
        }

        public Builder jump_type(Integer jump_type) {
            this.jump_type = jump_type;
            return this;
        }

        public Builder jump_mark(ByteString jump_mark) {
            this.jump_mark = jump_mark;
            return this;
        }

        public Builder on_time(Integer on_time) {
            this.on_time = on_time;
            return this;
        }

        public Builder off_time(Integer off_time) {
            this.off_time = off_time;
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

        public Builder online_num(Integer online_num) {
            this.online_num = online_num;
            return this;
        }

        public Builder game_name(ByteString game_name) {
            this.game_name = game_name;
            return this;
        }

        @Override
        public RecommendItem build() {
            // No field is labelled REQUIRED, so unlike the response builders this skips
            // checkRequiredFields, and an empty builder yields an item with every field null.
            return new RecommendItem(this);
        }
    }
}
