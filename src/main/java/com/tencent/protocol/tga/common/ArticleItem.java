/*
 * Immutable Wire message with six fields on tags 1 to 6: five ByteString values and an unsigned
 * 32-bit create_time. No field is required, so Builder.build constructs directly and every field
 * may be null. Built messages pass through the private constructor, where setBuilder keeps the
 * builder's unknown fields. equals and hashCode both cover the six fields in declaration order,
 * and hashCode is cached in the field inherited from Message.
 */
package com.tencent.protocol.tga.common;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Datatype.UINT32;

/**
 * An article: id opens it, cid is its column.
 */
public final class ArticleItem extends Message {

    /**
     * Fallbacks a reader may use when a field is null; these constructors never apply them.
     */
    public static final ByteString DEFAULT_ID = ByteString.EMPTY;
    public static final ByteString DEFAULT_TITLE = ByteString.EMPTY;
    public static final ByteString DEFAULT_DESCRIPTION = ByteString.EMPTY;
    public static final ByteString DEFAULT_COVER_IMAGE = ByteString.EMPTY;
    public static final Integer DEFAULT_CREATE_TIME = 0;
    public static final ByteString DEFAULT_CID = ByteString.EMPTY;

    @ProtoField(tag = 1, type = BYTES)
    public final ByteString id;

    @ProtoField(tag = 2, type = BYTES)
    public final ByteString title;

    @ProtoField(tag = 3, type = BYTES)
    public final ByteString description;

    @ProtoField(tag = 4, type = BYTES)
    public final ByteString cover_image;

    /**
     * UINT32 in a signed Integer: values from 2^31 upward read back negative, so compare or
     * convert them with that in mind.
     */
    @ProtoField(tag = 5, type = UINT32)
    public final Integer create_time;

    @ProtoField(tag = 6, type = BYTES)
    public final ByteString cid;

    /**
     * Assigns the six values as passed, nulls included.
     */
    public ArticleItem(ByteString id, ByteString title, ByteString description, ByteString cover_image, Integer create_time, ByteString cid) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.cover_image = cover_image;
        this.create_time = create_time;
        this.cid = cid;
    }

    private ArticleItem(Builder builder) {
        this(builder.id, builder.title, builder.description, builder.cover_image, builder.create_time, builder.cid);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ArticleItem)) return false;
        ArticleItem o = (ArticleItem) other;
        // Null-tolerant, field by field; ByteString fields are equal when their bytes match.
        return equals(id, o.id)
                && equals(title, o.title)
                && equals(description, o.description)
                && equals(cover_image, o.cover_image)
                && equals(create_time, o.create_time)
                && equals(cid, o.cid);
    }

    @Override
    public int hashCode() {
        // Zero marks an empty cache. Example: with only id set, with hash 1, h becomes 37, 1369,
        // 50653, 1874161 and finally 69343957 after the five later fields, each adding 0.
        int h = hashCode;
        if (h == 0) {
            h = id != null ? id.hashCode() : 0;
            h = h * 37 + (title != null ? title.hashCode() : 0);
            h = h * 37 + (description != null ? description.hashCode() : 0);
            h = h * 37 + (cover_image != null ? cover_image.hashCode() : 0);
            h = h * 37 + (create_time != null ? create_time.hashCode() : 0);
            h = h * 37 + (cid != null ? cid.hashCode() : 0);
            hashCode = h;
        }
        return h;
    }

    /**
     * Mutable public fields with setters that return this; nothing is checked until build, and
     * build itself checks nothing here.
     */
    public static final class Builder extends Message.Builder<ArticleItem> {

        public ByteString id;
        public ByteString title;
        public ByteString description;
        public ByteString cover_image;
        public Integer create_time;
        public ByteString cid;

        public Builder() {
        }

        public Builder(ArticleItem message) {
            super(message);
            // A null source leaves every field null.
            if (message == null) return;
            this.id = message.id;
            this.title = message.title;
            this.description = message.description;
            this.cover_image = message.cover_image;
            this.create_time = message.create_time;
            this.cid = message.cid;
        }

        public Builder id(ByteString id) {
            this.id = id;
            return this;
        }

        public Builder title(ByteString title) {
            this.title = title;
            return this;
        }

        public Builder description(ByteString description) {
            this.description = description;
            return this;
        }

        public Builder cover_image(ByteString cover_image) {
            this.cover_image = cover_image;
            return this;
        }

        public Builder create_time(Integer create_time) {
            this.create_time = create_time;
            return this;
        }

        public Builder cid(ByteString cid) {
            this.cid = cid;
            return this;
        }

        @Override
        public ArticleItem build() {
            // No field is required, so no checkRequiredFields call is needed before construction.
            return new ArticleItem(this);
        }
    }
}
