/*
 * Holds one homepage recommendation entry as an immutable Wire protobuf message with byte-string
 * fields (title, author, label, picture, jump_mark) and unsigned integer fields (jump_type,
 * on_time, off_time, duration, video_pv). Instances come either from the ten-argument constructor
 * or from filling a Builder and calling build(), which goes through the private constructor.
 * equals and hashCode both cover exactly the ten tagged fields. A new field must therefore be
 * added to the constructor, both methods, the Builder fields, its copy constructor and a setter
 * together.
 */
package com.tencent.protocol.homepage;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class RecommendItem extends Message {

    /**
     * Fallback values for each field; neither the constructor nor the Builder applies them, so an
     * unset field is null rather than empty or 0, and readers that need a value must substitute
     * these themselves.
     */
    public static final ByteString DEFAULT_TITLE = ByteString.EMPTY;
    public static final ByteString DEFAULT_AUTHOR = ByteString.EMPTY;
    public static final ByteString DEFAULT_LABEL = ByteString.EMPTY;
    public static final ByteString DEFAULT_PICTURE = ByteString.EMPTY;
    public static final Integer DEFAULT_JUMP_TYPE = Integer.valueOf(0);
    public static final ByteString DEFAULT_JUMP_MARK = ByteString.EMPTY;
    public static final Integer DEFAULT_ON_TIME = Integer.valueOf(0);
    public static final Integer DEFAULT_OFF_TIME = Integer.valueOf(0);
    public static final Integer DEFAULT_DURATION = Integer.valueOf(0);
    public static final Integer DEFAULT_VIDEO_PV = Integer.valueOf(0);

    /**
     * The tag numbers are each field's identity on the wire; changing or reusing one breaks
     * decoding of data written with the old numbering, while renaming the Java field does not.
     */
    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString title;

    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString author;

    @ProtoField(tag = 3, type = Message.Datatype.BYTES)
    public final ByteString label;

    @ProtoField(tag = 4, type = Message.Datatype.BYTES)
    public final ByteString picture;

    /**
     * UINT32 is held in a signed Integer, so wire values above Integer.MAX_VALUE show up as
     * negative numbers; for example 4294967295 reads as -1.
     */
    @ProtoField(tag = 5, type = Message.Datatype.UINT32)
    public final Integer jump_type;

    @ProtoField(tag = 6, type = Message.Datatype.BYTES)
    public final ByteString jump_mark;

    @ProtoField(tag = 7, type = Message.Datatype.UINT32)
    public final Integer on_time;

    @ProtoField(tag = 8, type = Message.Datatype.UINT32)
    public final Integer off_time;

    @ProtoField(tag = 9, type = Message.Datatype.UINT32)
    public final Integer duration;

    @ProtoField(tag = 10, type = Message.Datatype.UINT32)
    public final Integer video_pv;

    /**
     * Stores every argument as given, nulls included; no defaults or validation are applied.
     */
    public RecommendItem(ByteString title, ByteString author, ByteString label, ByteString picture, Integer jump_type, ByteString jump_mark, Integer on_time, Integer off_time, Integer duration, Integer video_pv) {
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
     * Used only by Builder.build(); after taking the ten fields it hands the builder to the
     * Message base through setBuilder, so what the builder carries beyond these fields (in Wire,
     * fields read from the wire that this class does not declare) reaches the message too.
     */
    private RecommendItem(Builder builder) {
        this(builder.title, builder.author, builder.label, builder.picture, builder.jump_type, builder.jump_mark, builder.on_time, builder.off_time, builder.duration, builder.video_pv);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object object) {
        // Identity shortcut first, then a type check that also rejects null; the field comparisons
        // use Message's null-tolerant equals helper, so two nulls count as equal.
        if (object == this) return true;
        if (!(object instanceof RecommendItem)) return false;
        RecommendItem o = (RecommendItem) object;
        return equals(title, o.title)
                && equals(author, o.author)
                && equals(label, o.label)
                && equals(picture, o.picture)
                && equals(jump_type, o.jump_type)
                && equals(jump_mark, o.jump_mark)
                && equals(on_time, o.on_time)
                && equals(off_time, o.off_time)
                && equals(duration, o.duration)
                && equals(video_pv, o.video_pv);
    }

    @Override
    public int hashCode() {
        // The result is cached in the inherited hashCode field, with 0 meaning not yet computed; a
        // message whose fields combine to 0, such as one with every field null, is simply
        // recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            result = title != null ? title.hashCode() : 0;
            // Each step multiplies the running total by 37 and adds the next field's hash (0 for
            // null), letting int overflow wrap; with only title set to a value hashing to h, the
            // result is h times 37 to the ninth power, wrapped to 32 bits.
            result = result * 37 + (author != null ? author.hashCode() : 0);
            result = result * 37 + (label != null ? label.hashCode() : 0);
            result = result * 37 + (picture != null ? picture.hashCode() : 0);
            result = result * 37 + (jump_type != null ? jump_type.hashCode() : 0);
            result = result * 37 + (jump_mark != null ? jump_mark.hashCode() : 0);
            result = result * 37 + (on_time != null ? on_time.hashCode() : 0);
            result = result * 37 + (off_time != null ? off_time.hashCode() : 0);
            result = result * 37 + (duration != null ? duration.hashCode() : 0);
            result = result * 37 + (video_pv != null ? video_pv.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable, chainable staging area whose public fields mirror the message; build() checks
     * nothing, so any field left untouched arrives in the message as null.
     */
    public static final class Builder extends Message.Builder<RecommendItem> {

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
         * Copies all ten fields from an existing message for editing; a null message returns right
         * after the base constructor and leaves every field null.
         */
        public Builder(RecommendItem message) {
            super(message);
            if (message == null) return;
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
         * Each setter overwrites one field and returns this, so calls can be chained before
         * build().
         */
        public com.tencent.protocol.homepage.RecommendItem.Builder title(ByteString title) {
            this.title = title;
            return this;
        }

        public com.tencent.protocol.homepage.RecommendItem.Builder author(ByteString author) {
            this.author = author;
            return this;
        }

        public com.tencent.protocol.homepage.RecommendItem.Builder label(ByteString label) {
            this.label = label;
            return this;
        }

        public com.tencent.protocol.homepage.RecommendItem.Builder picture(ByteString picture) {
            this.picture = picture;
            return this;
        }

        public com.tencent.protocol.homepage.RecommendItem.Builder jump_type(Integer jump_type) {
            this.jump_type = jump_type;
            return this;
        }

        public com.tencent.protocol.homepage.RecommendItem.Builder jump_mark(ByteString jump_mark) {
            this.jump_mark = jump_mark;
            return this;
        }

        public com.tencent.protocol.homepage.RecommendItem.Builder on_time(Integer on_time) {
            this.on_time = on_time;
            return this;
        }

        public com.tencent.protocol.homepage.RecommendItem.Builder off_time(Integer off_time) {
            this.off_time = off_time;
            return this;
        }

        public com.tencent.protocol.homepage.RecommendItem.Builder duration(Integer duration) {
            this.duration = duration;
            return this;
        }

        public com.tencent.protocol.homepage.RecommendItem.Builder video_pv(Integer video_pv) {
            this.video_pv = video_pv;
            return this;
        }

        /**
         * Each call makes a new message from the builder's current values, so the builder can be
         * changed and built again without altering the ten fields of messages already built.
         */
        @Override
        public com.tencent.protocol.homepage.RecommendItem build() {
            return new com.tencent.protocol.homepage.RecommendItem(this);
        }
    }
}
