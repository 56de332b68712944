/*
 * Message carrying the identifier of a room to leave, encoded by Wire as a required bytes field
 * with tag 1. Callers either use the public constructor directly or fill a Builder, whose build()
 * rejects a missing roomid before the private constructor copies the value and hands the builder
 * to setBuilder.
 */
package com.tencent.protocol.tga.conn;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class Room_LeaveReq extends Message {

    /**
     * The constructors do not apply this default, so an unset roomid stays null rather than
     * becoming this empty value.
     */
    public static final ByteString DEFAULT_ROOMID = ByteString.EMPTY;

    @ProtoField(label = REQUIRED, tag = 1, type = BYTES)
    public final ByteString roomid;

    public Room_LeaveReq(ByteString roomid) {
        this.roomid = roomid;
    }

    private Room_LeaveReq(Builder builder) {
        this(builder.roomid);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof Room_LeaveReq)) return false;
        return equals(roomid, ((Room_LeaveReq) obj).roomid);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Caches the hash in the inherited hashCode field, but a null roomid hashes to 0, which
        // looks uncached, so it is recomputed on every call.
        return result != 0 ? result : (hashCode = roomid != null ? roomid.hashCode() : 0);
    }

    public static final class Builder extends Message.Builder<Room_LeaveReq> {

        public ByteString roomid;

        public Builder() {
        }

        public Builder(Room_LeaveReq message) {
            super(message);
            if (message == null) return;
            this.roomid = message.roomid;
        }

        public Builder roomid(ByteString roomid) {
            this.roomid = roomid;
            return this;
        }

        @Override
        public Room_LeaveReq build() {
            // Throws when roomid is still null, so a request without a room is never built.
            checkRequiredFields();
            return new Room_LeaveReq(this);
        }
    }
}
