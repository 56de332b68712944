/*
 * Builds the room-enter request as an immutable Wire message: a required roomid and an optional
 * userid and nick, all raw bytes. build checks that roomid is set before the private constructor
 * copies the three values and attaches the builder's extra state. equals and a cached hashCode
 * cover the same three fields in the same order.
 */
package com.tencent.protocol.tga.conn;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * Enter a live room.
 */
public final class Room_EnterReq extends Message {

    /**
     * Fallbacks for absent fields, each an empty byte string. The fields themselves stay null when
     * omitted.
     */
    public static final ByteString DEFAULT_ROOMID = ByteString.EMPTY;
    public static final ByteString DEFAULT_USERID = ByteString.EMPTY;
    public static final ByteString DEFAULT_NICK = ByteString.EMPTY;

    /**
     * Required: a builder without roomid cannot be built. Only a null roomid counts as missing for
     * that check.
     */
    @ProtoField(tag = 1, type = BYTES, label = REQUIRED)
    public final ByteString roomid;

    @ProtoField(tag = 2, type = BYTES)
    public final ByteString userid;

    @ProtoField(tag = 3, type = BYTES)
    public final ByteString nick;

    public Room_EnterReq(ByteString roomid, ByteString userid, ByteString nick) {
        this.roomid = roomid;
        this.userid = userid;
        this.nick = nick;
    }

    private Room_EnterReq(Builder builder) {
        this(builder.roomid, builder.userid, builder.nick);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Room_EnterReq)) return false;
        Room_EnterReq o = (Room_EnterReq) other;
        return equals(roomid, o.roomid)
                && equals(userid, o.userid)
                && equals(nick, o.nick);
    }

    @Override
    public int hashCode() {
        int h = hashCode;
        if (h == 0) {
            // Worked example: roomid null, userid null and nick null give 0, which is not cached
            // and is recomputed on each call. Otherwise the running total is multiplied by 37
            // before the next field's hash is added.
            h = roomid != null ? roomid.hashCode() : 0;
            h = h * 37 + (userid != null ? userid.hashCode() : 0);
            h = h * 37 + (nick != null ? nick.hashCode() : 0);
            hashCode = h;
        }
        return h;
    }

    public static final class Builder extends Message.Builder<Room_EnterReq> {

        public ByteString roomid;
        public ByteString userid;
        public ByteString nick;

        public Builder() {
        }

        /**
         * Copies all three fields from an existing request. A null message leaves them null.
         */
        public Builder(Room_EnterReq message) {
            super(message);
            if (message == null) return;
            this.roomid = message.roomid;
            this.userid = message.userid;
            this.nick = message.nick;
        }

        public Builder roomid(ByteString roomid) {
            this.roomid = roomid;
            return this;
        }

        public Builder userid(ByteString userid) {
            this.userid = userid;
            return this;
        }

        public Builder nick(ByteString nick) {
            this.nick = nick;
            return this;
        }

        @Override
        public Room_EnterReq build() {
            // Throws when roomid is null; userid and nick may stay null.
            checkRequiredFields();
            return new Room_EnterReq(this);
        }
    }
}
