/*
 * Builds the per-room hello as an immutable Wire message carrying a required roomid in bytes and
 * an optional unsigned cur_time. build checks that roomid is set, then the private constructor
 * copies both values and attaches the builder's extra state. equals and a cached hashCode cover
 * both fields in order.
 */
package com.tencent.protocol.tga.conn;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Datatype.UINT32;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * Room hello, sent while the user stays in a room.
 */
public final class Room_HelloReq extends Message {

    public static final ByteString DEFAULT_ROOMID = ByteString.EMPTY;
    public static final Integer DEFAULT_CUR_TIME = 0;

    /**
     * Only roomid is enforced by build. cur_time may be left null and then stays null in the
     * message.
     */
    @ProtoField(tag = 1, type = BYTES, label = REQUIRED)
    public final ByteString roomid;

    @ProtoField(tag = 2, type = UINT32)
    public final Integer cur_time;

    public Room_HelloReq(ByteString roomid, Integer cur_time) {
        this.roomid = roomid;
        this.cur_time = cur_time;
    }

    private Room_HelloReq(Builder builder) {
        this(builder.roomid, builder.cur_time);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Room_HelloReq)) return false;
        Room_HelloReq o = (Room_HelloReq) other;
        return equals(roomid, o.roomid)
                && equals(cur_time, o.cur_time);
    }

    @Override
    public int hashCode() {
        int h = hashCode;
        if (h == 0) {
            h = roomid != null ? roomid.hashCode() : 0;
            // cur_time 10 with a null roomid gives 0*37+10 = 10. A zero total is not cached and is
            // recomputed on each call.
            h = h * 37 + (cur_time != null ? cur_time.hashCode() : 0);
            hashCode = h;
        }
        return h;
    }

    public static final class Builder extends Message.Builder<Room_HelloReq> {

        public ByteString roomid;
        public Integer cur_time;

        public Builder() {
        }

        /**
         * Copies both fields from an existing request. A null message leaves them null.
         */
        public Builder(Room_HelloReq message) {
            super(message);
            if (message == null) return;
            this.roomid = message.roomid;
            this.cur_time = message.cur_time;
        }

        public Builder roomid(ByteString roomid) {
            this.roomid = roomid;
            return this;
        }

        public Builder cur_time(Integer cur_time) {
            this.cur_time = cur_time;
            return this;
        }

        @Override
        public Room_HelloReq build() {
            // Throws when roomid is null.
            checkRequiredFields();
            return new Room_HelloReq(this);
        }
    }
}
