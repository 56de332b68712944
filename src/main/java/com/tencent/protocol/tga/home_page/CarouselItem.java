/*
 * Wire message describing one carousel entry: picture bytes, a jump type and jump mark, and on and
 * off times, all optional. Values flow from the Builder setters through build into the public
 * constructor, which stores them as they are. Nothing is validated, so any field may be null.
 * equals compares all five fields, and hashCode folds them with multiplier 37 and caches the
 * result.
 */
package com.tencent.protocol.tga.home_page;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class CarouselItem extends Message {
    /**
     * These defaults are never applied here; a reader must substitute them when a field is null.
     */
    public static final ByteString DEFAULT_PICTURE = ByteString.EMPTY;
    public static final Integer DEFAULT_JUMP_TYPE = 0;
    public static final ByteString DEFAULT_JUMP_MARK = ByteString.EMPTY;
    public static final Integer DEFAULT_ON_TIME = 0;
    public static final Integer DEFAULT_OFF_TIME = 0;
    @ProtoField(type = Message.Datatype.BYTES, tag = 1)
    public final ByteString picture;
    @ProtoField(type = Message.Datatype.UINT32, tag = 2)
    public final Integer jump_type;
    @ProtoField(type = Message.Datatype.BYTES, tag = 3)
    public final ByteString jump_mark;
    /**
     * on_time and off_time are unsigned 32-bit wire values stored in signed Integers, so values
     * above 2147483647 appear negative; their ordering is not checked.
     */
    @ProtoField(type = Message.Datatype.UINT32, tag = 4)
    public final Integer on_time;
    @ProtoField(type = Message.Datatype.UINT32, tag = 5)
    public final Integer off_time;

    public CarouselItem(ByteString picture, Integer jump_type, ByteString jump_mark, Integer on_time, Integer off_time) {
        this.picture = picture;
        this.jump_type = jump_type;
        this.jump_mark = jump_mark;
        this.on_time = on_time;
        this.off_time = off_time;
    }

    private CarouselItem(Builder builder) {
        this(builder.picture, builder.jump_type, builder.jump_mark, builder.on_time, builder.off_time);
        setBuilder(builder);
    }

    @Override // com.squareup.wire.Message
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CarouselItem)) {
            return false;
        }
        CarouselItem o = (CarouselItem) other;
        // Null-safe comparison of each field in order, returning false at the first difference.
        return equals(this.picture, o.picture) && equals(this.jump_type, o.jump_type) && equals(this.jump_mark, o.jump_mark) && equals(this.on_time, o.on_time) && equals(this.off_time, o.off_time);
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        int i = this.hashCode;
        int result = i;
        // Zero marks the cache as empty. Example: jump_type 1 and every other field null gives
        // ((1*37)*37)*37 = 50653. Sums past the int range wrap silently.
        if (i == 0) {
            int i2 = this.picture != null ? this.picture.hashCode() : 0;
            int result2 = i2 * 37;
            int hashCode = this.jump_type != null ? this.jump_type.hashCode() : 0;
            int result3 = (result2 + hashCode) * 37;
            int hashCode2 = this.jump_mark != null ? this.jump_mark.hashCode() : 0;
            int result4 = (result3 + hashCode2) * 37;
            int hashCode3 = this.on_time != null ? this.on_time.hashCode() : 0;
            int result5 = (result4 + hashCode3) * 37;
            int hashCode4 = this.off_time != null ? this.off_time.hashCode() : 0;
            result = result5 + hashCode4;
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<CarouselItem> {
        public ByteString picture;
        public Integer jump_type;
        public ByteString jump_mark;
        public Integer on_time;
        public Integer off_time;

        public Builder() {
        }

        /**
         * Copies each field reference from the message; a null message leaves the builder empty.
         */
        public Builder(CarouselItem message) {
            super(message);
            if (message != null) {
                this.picture = message.picture;
                this.jump_type = message.jump_type;
                this.jump_mark = message.jump_mark;
                this.on_time = message.on_time;
                this.off_time = message.off_time;
            }
        }

        /**
         * Each setter returns the builder so calls can be chained.
         */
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

        @Override // com.squareup.wire.Message.Builder
        public CarouselItem build() {
            // No required-field check is made here, so an empty builder yields a message with
            // every field null.
            return new CarouselItem(this);
        }
    }
}
