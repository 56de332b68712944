/*
 * Immutable Wire message with two ByteString fields and a repeated VideoItem list on tags 1 to 3.
 * The constructor stores an immutable copy of the list, so the caller can change its own list
 * afterwards without affecting the message. build calls that constructor with no required-field
 * check. equals and hashCode cover all three fields, and the hash is cached in the inherited
 * Message field.
 */
package com.tencent.protocol.tga.common;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

import okio.ByteString;

import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Label.REPEATED;

/**
 * A video album with its episodes in order.
 */
public final class AblumItem extends Message {

    public static final ByteString DEFAULT_TITLE = ByteString.EMPTY;
    public static final ByteString DEFAULT_DESCRIPTION = ByteString.EMPTY;
    public static final List<VideoItem> DEFAULT_VIDEO_LIST = Collections.emptyList();

    @ProtoField(tag = 1, type = BYTES)
    public final ByteString title;

    @ProtoField(tag = 2, type = BYTES)
    public final ByteString description;

    @ProtoField(tag = 3, label = REPEATED, messageType = VideoItem.class)
    public final List<VideoItem> video_list;

    public AblumItem(ByteString title, ByteString description, List<VideoItem> video_list) {
        this.title = title;
        this.description = description;
        // immutableCopyOf snapshots the list; later edits to the passed list or to the builder's
        // list do not reach this message.
        this.video_list = immutableCopyOf(video_list);
    }

    private AblumItem(Builder builder) {
        this(builder.title, builder.description, builder.video_list);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof AblumItem)) return false;
        AblumItem o = (AblumItem) other;
        return equals(title, o.title)
                && equals(description, o.description)
                && equals(video_list, o.video_list);
    }

    @Override
    public int hashCode() {
        int h = hashCode;
        if (h == 0) {
            h = title != null ? title.hashCode() : 0;
            h = h * 37 + (description != null ? description.hashCode() : 0);
            // A null list contributes 1 rather than 0. Example: with all three fields null, h is
            // 0, then 0*37+0=0, then 0*37+1=1.
            h = h * 37 + (video_list != null ? video_list.hashCode() : 1);
            hashCode = h;
        }
        return h;
    }

    public static final class Builder extends Message.Builder<AblumItem> {

        public ByteString title;
        public ByteString description;
        public List<VideoItem> video_list;

        public Builder() {
        }

        public Builder(AblumItem message) {
            super(message);
            if (message == null) return;
            this.title = message.title;
            this.description = message.description;
            // copyOf gives the builder its own list, so editing it leaves the source message's
            // list alone.
            this.video_list = copyOf(message.video_list);
        }

        public Builder title(ByteString title) {
            this.title = title;
            return this;
        }

        public Builder description(ByteString description) {
            this.description = description;
            return this;
        }

        public Builder video_list(List<VideoItem> video_list) {
            // checkForNulls throws here, at the setter rather than at build, if the list holds a
            // null element.
            this.video_list = checkForNulls(video_list);
            return this;
        }

        @Override
        public AblumItem build() {
            // Nothing is required, so the message is constructed without a check.
            return new AblumItem(this);
        }
    }
}
