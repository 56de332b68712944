/*
 * Holds one immutable protobuf message with eleven optional fields, either byte strings or uint32
 * numbers, that Wire encodes and decodes by the @ProtoField tags. A caller either passes every
 * field to the public constructor in tag order, or fills a Builder and calls build(). build() goes
 * through the private constructor, so the Message base class also receives the builder's state.
 * equals and hashCode compare only the eleven declared fields, and hashCode caches its result in
 * the inherited hashCode field.
 */
package com.tencent.protocol.commonprotos;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class RecommendItem extends Message {

    /**
     * Neither constructor substitutes these defaults, so a field that is never set stays null
     * instead of taking one of these values.
     */
    public static final ByteString DEFAULT_ID = ByteString.EMPTY;
    public static final ByteString DEFAULT_TITLE = ByteString.EMPTY;
    public static final ByteString DEFAULT_AUTHOR = ByteString.EMPTY;
    public static final ByteString DEFAULT_LABEL = ByteString.EMPTY;
    public static final ByteString DEFAULT_PICTURE = ByteString.EMPTY;
    /**
     * jump_type, on_time, off_time, duration and video_pv are uint32 on the wire but are held in a
     * signed Integer, so a value above 2147483647 reads as negative here.
     */
    public static final Integer DEFAULT_JUMP_TYPE = 0;
    public static final ByteString DEFAULT_JUMP_MARK = ByteString.EMPTY;
    public static final Integer DEFAULT_ON_TIME = 0;
    public static final Integer DEFAULT_OFF_TIME = 0;
    public static final Integer DEFAULT_DURATION = 0;
    public static final Integer DEFAULT_VIDEO_PV = 0;

    /**
     * The tag number, not the field's name or position, identifies the field on the wire, so
     * changing a tag breaks compatibility with data that is already encoded.
     */
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString id;

    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString title;

    @ProtoField(tag = 3, type = Message.Datatype.BYTES)
    public final ByteString author;

    @ProtoField(tag = 4, type = Message.Datatype.BYTES)
    public final ByteString label;

    @ProtoField(tag = 5, type = Message.Datatype.BYTES)
    public final ByteString picture;

    @ProtoField(tag = 6, type = Message.Datatype.UINT32)
    public final Integer jump_type;

    @ProtoField(tag = 7, type = Message.Datatype.BYTES)
    public final ByteString jump_mark;

    @ProtoField(tag = 8, type = Message.Datatype.UINT32)
    public final Integer on_time;

    @ProtoField(tag = 9, type = Message.Datatype.UINT32)
    public final Integer off_time;

    @ProtoField(tag = 10, type = Message.Datatype.UINT32)
    public final Integer duration;

    @ProtoField(tag = 11, type = Message.Datatype.UINT32)
    public final Integer video_pv;

    /**
     * Arguments are stored exactly as given, nulls included, in tag order 1 to 11. on_time,
     * off_time, duration and video_pv are four adjacent Integer parameters, and the compiler won't
     * catch a swap between them.
     */
    public RecommendItem(ByteString id, ByteString title, ByteString author, ByteString label, ByteString picture,
                         Integer jump_type, ByteString jump_mark, Integer on_time, Integer off_time, Integer duration,
                         Integer video_pv) {

        this.id = id;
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
    }

    /**
     * The fields are copied first through the public constructor; setBuilder then hands the
     * builder to Message so it keeps state beyond the declared fields. build() is the only caller.
     */
    private RecommendItem(Builder builder) {
        this(builder.id, builder.title, builder.author, builder.label, builder.picture, builder.jump_type,
                builder.jump_mark, builder.on_time, builder.off_time, builder.duration, builder.video_pv);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof RecommendItem)) return false;
        RecommendItem o = (RecommendItem) other;
        // Message's static equals(a, b) counts two nulls as equal, so an unset field matches only
        // another unset field, not an empty ByteString or a zero.
        return equals(id, o.id) &&
                equals(title, o.title) &&
                equals(author, o.author) &&
                equals(label, o.label) &&
                equals(picture, o.picture) &&
                equals(jump_type, o.jump_type) &&
                equals(jump_mark, o.jump_mark) &&
                equals(on_time, o.on_time) &&
                equals(off_time, o.off_time) &&
                equals(duration, o.duration) &&
                equals(video_pv, o.video_pv);
    }

    @Override
    public int hashCode() {
        // The inherited hashCode field works as a cache in which 0 means not yet computed. A
        // message whose hash really is 0, such as one with every field null, recomputes it on each
        // call.
        int result = hashCode;
        if (result == 0) {
            // Each field is folded in as result * 37 + its hash, with null counting as 0 and int
            // overflow wrapping. With only video_pv = 5 set, every earlier step stays 0 and the
            // result is 5. With only duration = 1 set, the result is 1 * 37 + 0 = 37.
            result = id != null ? id.hashCode() : 0;
            result = result * 37 + (title != null ? title.hashCode() : 0);
            result = result * 37 + (author != null ? author.hashCode() : 0);
            result = result * 37 + (label != null ? label.hashCode() : 0);
            result = result * 37 + (picture != null ? picture.hashCode() : 0);
            result = result * 37 + (jump_type != null ? jump_type.hashCode() : 0);
            result = result * 37 + (jump_mark != null ? jump_mark.hashCode() : 0);
            result = result * 37 + (on_time != null ? on_time.hashCode() : 0);
            result = result * 37 + (off_time != null ? off_time.hashCode() : 0);
            result = result * 37 + (duration != null ? duration.hashCode() : 0);
            result = result * 37 + (video_pv != null ? video_pv.hashCode() : 0);
            // Caching is sound because every field is final and both ByteString and Integer are
            // immutable.
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable counterpart of the message: its fields are public and can be set directly or through
     * the chained setters, and each setter returns this.
     */
    public static final class Builder extends Message.Builder<RecommendItem> {

        public ByteString id;
        public ByteString title;
        public ByteString author;
        public ByteString label;
        public ByteString picture;
        public Integer jump_type;
        public ByteString jump_mark;
        public Integer on_time;
        public Integer off_time;
        public Integer duration;
        public Integer video_pv;

        public Builder() {
        }

        /**
         * Seeds every field from an existing message so a caller can change a few and build a
         * modified copy. A null message leaves every field null.
         */
        public Builder(RecommendItem message) {
            super(message);
            if (message == null) return;
            this.id = message.id;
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
        }

        /**
         * Passing null clears the field back to unset.
         */
        public Builder id(ByteString id) {
            this.id = id;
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

        /**
         * No field is required, so build() makes no checks and may return a message whose fields
         * are all null.
         */
        @Override
        public RecommendItem build() {
            return new RecommendItem(this);
        }
    }
}
