/*
 * Wire protobuf request carrying one required room identifier as raw bytes. A Builder collects it
 * and build() refuses a null roomid; equality and the cached hash depend only on that field.
 */
package com.tencent.protocol.tga.roommgr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class GetRoomAdminListReq extends Message {

    public static final ByteString DEFAULT_ROOMID = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
    public final ByteString roomid;

    /**
     * Sets roomid directly, bypassing the required-field check that build() performs.
     */
    public GetRoomAdminListReq(ByteString roomid) {
        this.roomid = roomid;
    }

    private GetRoomAdminListReq(Builder builder) {
        this(builder.roomid);
        setBuilder(builder);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GetRoomAdminListReq)) {
            return false;
        }
        return equals(this.roomid, ((GetRoomAdminListReq) obj).roomid);
    }

    /**
     * The hash is roomid's hash, or 0 when roomid is null; a 0 result cannot be told apart from
     * "not cached", so it is recomputed on each call.
     */
    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            if (this.roomid != null) {
                hashCode = this.roomid.hashCode();
            } else {
                hashCode = 0;
            }
            this.hashCode = hashCode;
        }
        return hashCode;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<GetRoomAdminListReq> {
        public ByteString roomid;

        public Builder() {
        }

        /**
         * A null message yields an empty builder rather than an error.
         */
        public Builder(GetRoomAdminListReq message) {
            super(message);
            if (message != null) {
                this.roomid = message.roomid;
            }
        }

        public Builder roomid(ByteString roomid) {
            this.roomid = roomid;
            return this;
        }

        /**
         * Throws if roomid is unset.
         */
        public GetRoomAdminListReq build() {
            checkRequiredFields();
            return new GetRoomAdminListReq(this);
        }
    }
}
