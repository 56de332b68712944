/*
 * Wire protobuf request carrying one required bytes field, the video id under tag 1; a Builder
 * collects vid, and build() validates required fields before constructing the immutable message.
 */
package com.tencent.protocol.album;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class GetAblumByVidReq extends Message {
    /**
     * Not applied by either constructor, which stores vid exactly as given.
     */
    public static final ByteString DEFAULT_VID = ByteString.EMPTY;
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.BYTES)
    public final ByteString vid;

    private GetAblumByVidReq(Builder builder) {
        this(builder.vid);
        setBuilder(builder);
    }

    public GetAblumByVidReq(ByteString vid) {
        this.vid = vid;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof GetAblumByVidReq) {
            return equals(this.vid, ((GetAblumByVidReq) o).vid);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Zero marks an uncomputed hash, so a null vid, or one whose hash is 0, is recomputed on
        // every call.
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        int computed = this.vid != null ? this.vid.hashCode() : 0;
        this.hashCode = computed;
        return computed;
    }

    public static final class Builder extends Message.Builder<GetAblumByVidReq> {
        public ByteString vid;

        public Builder() {
        }

        public Builder(GetAblumByVidReq message) {
            super(message);
            // A null message leaves vid unset.
            if (message != null) {
                this.vid = message.vid;
            }
        }

        public Builder vid(ByteString vid) {
            this.vid = vid;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public GetAblumByVidReq build() {
            // Rejects a builder whose vid is still null, since the field is marked REQUIRED.
            checkRequiredFields();
            return new GetAblumByVidReq(this);
        }
    }
}
