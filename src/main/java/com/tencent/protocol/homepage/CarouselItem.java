/*
 * Immutable Wire protobuf message with five optional fields under tags 1 to 5: two byte-string
 * fields and three uint32 fields held as Integer. Callers fill a Builder through its chained
 * setters and call build(), which hands the builder to the private constructor. That constructor
 * forwards the builder's fields to the public one, which takes values directly. Equality compares
 * all five fields, and the hash is computed once and kept in the inherited hashCode field. No
 * field is REQUIRED, so build() runs no required-field check and any field may stay null.
 */
package com.tencent.protocol.homepage;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class CarouselItem extends Message {

    /**
     * Defaults for absent fields; neither constructor applies them, so an unset field stays null
     * rather than taking one of these values.
     */
    public static final ByteString DEFAULT_PICTURE = ByteString.EMPTY;
    public static final Integer DEFAULT_JUMP_TYPE = 0;
    public static final ByteString DEFAULT_JUMP_MARK = ByteString.EMPTY;
    public static final Integer DEFAULT_ON_TIME = 0;
    public static final Integer DEFAULT_OFF_TIME = 0;

    @ProtoField(tag = 1, type = Datatype.BYTES)
    public final ByteString picture;

    /**
     * uint32 on the wire is held in a signed Integer, so a value above 2147483647 reads back as a
     * negative number here.
     */
    @ProtoField(tag = 2, type = Datatype.UINT32)
    public final Integer jump_type;

    @ProtoField(tag = 3, type = Datatype.BYTES)
    public final ByteString jump_mark;

    @ProtoField(tag = 4, type = Datatype.UINT32)
    public final Integer on_time;

    @ProtoField(tag = 5, type = Datatype.UINT32)
    public final Integer off_time;

    private CarouselItem(Builder builder) {
        this(builder.picture, builder.jump_type, builder.jump_mark, builder.on_time, builder.off_time);
        setBuilder(builder);
    }

    public CarouselItem(ByteString picture, Integer jump_type, ByteString jump_mark, Integer on_time, Integer off_time) {
        this.picture = picture;
        this.jump_type = jump_type;
        this.jump_mark = jump_mark;
        this.on_time = on_time;
        this.off_time = off_time;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) return true;
        if (!(object instanceof CarouselItem)) return false;
        CarouselItem o = (CarouselItem)object;
        return equals(picture, o.picture)
                && equals(jump_type, o.jump_type)
                && equals(jump_mark, o.jump_mark)
                && equals(on_time, o.on_time)
                && equals(off_time, o.off_time);
    }

    @Override
    public int hashCode() {
        // A value of 0 means not yet computed, so a message whose fields are all null (hash 0)
        // recomputes on every call; example: jump_type 3 with the rest null gives 0, then 0*37+3 =
        // 3, then 111, 4107 and 151959, which is cached.
        int result = hashCode;
        if (result == 0) {
            result = picture != null ? picture.hashCode() : 0;
            result = result * 37 + (jump_type != null ? jump_type.hashCode() : 0);
            result = result * 37 + (jump_mark != null ? jump_mark.hashCode() : 0);
            result = result * 37 + (on_time != null ? on_time.hashCode() : 0);
            result = result * 37 + (off_time != null ? off_time.hashCode() : 0);
            hashCode = result;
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
            super();
        }

        public Builder(CarouselItem message) {
            super(message);
            // A null message leaves every field null, the same as the no-argument constructor.
            if (message == null) return;
            this.picture = message.picture;
            this.jump_type = message.jump_type;
            this.jump_mark = message.jump_mark;
            this.on_time = message.on_time;
            this.off_time = message.off_time;
        }

        /**
         * Each setter stores its value unchecked and returns this so calls can be chained; passing
         * null clears the field.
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

        @Override
        public CarouselItem build() {
            // No checkRequiredFields call here, because none of the five fields is REQUIRED.
            return new CarouselItem(this);
        }
    }
}
