/*
 * Holds the room-enter reply as an immutable Wire message: a required unsigned result, an optional
 * unsigned online_num and an optional text errmsg. The nested Builder collects them, and build
 * rejects a missing result. The private constructor then attaches the builder's extra state.
 * equals compares the three fields null-safely, and hashCode combines them in the same order and
 * caches the total.
 */
package com.tencent.protocol.tga.conn;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * Reply to a room enter: result 0 is OK.
 */
public final class Room_EnterRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    public static final Integer DEFAULT_ONLINE_NUM = 0;
    public static final String DEFAULT_ERRMSG = "";

    @ProtoField(tag = 1, type = UINT32, label = REQUIRED)
    public final Integer result;

    /**
     * UINT32 held in a signed Integer, so values above 2147483647 appear negative.
     */
    @ProtoField(tag = 2, type = UINT32)
    public final Integer online_num;

    /**
     * Decoded as text, unlike the byte fields used for names and ids in these messages, so it
     * arrives as a Java String.
     */
    @ProtoField(tag = 3, type = STRING)
    public final String errmsg;

    public Room_EnterRsp(Integer result, Integer online_num, String errmsg) {
        this.result = result;
        this.online_num = online_num;
        this.errmsg = errmsg;
    }

    private Room_EnterRsp(Builder builder) {
        this(builder.result, builder.online_num, builder.errmsg);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof Room_EnterRsp)) return false;
        Room_EnterRsp o = (Room_EnterRsp) other;
        return equals(result, o.result)
                && equals(online_num, o.online_num)
                && equals(errmsg, o.errmsg);
    }

    @Override
    public int hashCode() {
        int h = hashCode;
        if (h == 0) {
            // Worked example: result 0, online_num 12 and errmsg null give (0*37+12)*37+0 = 444.
            h = result != null ? result.hashCode() : 0;
            h = h * 37 + (online_num != null ? online_num.hashCode() : 0);
            h = h * 37 + (errmsg != null ? errmsg.hashCode() : 0);
            hashCode = h;
        }
        return h;
    }

    public static final class Builder extends Message.Builder<Room_EnterRsp> {

        public Integer result;
        public Integer online_num;
        public String errmsg;

        public Builder() {
        }

        /**
         * Copies the three fields from an existing reply. A null message leaves all of them null.
         */
        public Builder(Room_EnterRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.online_num = message.online_num;
            this.errmsg = message.errmsg;
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder online_num(Integer online_num) {
            this.online_num = online_num;
            return this;
        }

        public Builder errmsg(String errmsg) {
            this.errmsg = errmsg;
            return this;
        }

        @Override
        public Room_EnterRsp build() {
            // Throws when result is null; online_num and errmsg may stay null.
            checkRequiredFields();
            return new Room_EnterRsp(this);
        }
    }
}
