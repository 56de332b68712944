/*
 * Holds four byte fields keyed by room and user as a Wire protobuf message: roomid and userid are
 * required, while forbidden_reason and forbidden_time are optional. Values reach the message
 * either through the public constructor, which checks nothing, or through Builder, whose build()
 * verifies the required fields first. equals and a lazily cached hashCode compare the four fields
 * in tag order.
 */
package com.tencent.protocol.tga.chatMsg;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class RoomForbiddenMsg extends Message
{

    public RoomForbiddenMsg(ByteString roomid, ByteString userid, ByteString forbidden_reason, ByteString forbidden_time)
    {
        this.roomid = roomid;
        this.userid = userid;
        this.forbidden_reason = forbidden_reason;
        this.forbidden_time = forbidden_time;
    }

    /**
     * Copies the builder's four fields through the public constructor, then hands the builder to
     * the Message base class via setBuilder.
     */
    private RoomForbiddenMsg(Builder builder)
    {
        this(builder.roomid, builder.userid, builder.forbidden_reason, builder.forbidden_time);
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof RoomForbiddenMsg))
        {
            return false;
        } else
        {
            RoomForbiddenMsg o = (RoomForbiddenMsg)obj;
            // Compares field by field with the base helper; a null field equals only another null,
            // and the first non-matching field ends the check.
            return equals(roomid, o.roomid) && equals(userid, o.userid) && equals(forbidden_reason, o.forbidden_reason) && equals(forbidden_time, o.forbidden_time);
        }
    }

    /**
     * Starts from roomid's hash, then for each later field multiplies by 37 and adds that field's
     * hash, or 0 for null, letting int overflow wrap. The cache treats 0 as unset, so a hash of
     * exactly zero is recalculated on each call.
     */
    public int hashCode()
    {
        int result = hashCode;
        if(result == 0)
        {
            result = roomid == null ? 0 : roomid.hashCode();
            result = result * 37 + (userid == null ? 0 : userid.hashCode());
            result = result * 37 + (forbidden_reason == null ? 0 : forbidden_reason.hashCode());
            result = result * 37 + (forbidden_time != null ? forbidden_time.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final ByteString DEFAULT_ROOMID;
    public static final ByteString DEFAULT_USERID;
    public static final ByteString DEFAULT_FORBIDDEN_REASON;
    public static final ByteString DEFAULT_FORBIDDEN_TIME;

    public static final class Builder extends com.squareup.wire.Message.Builder<RoomForbiddenMsg>
    {

        public Builder roomid(ByteString roomid)
        {
            this.roomid = roomid;
            return this;
        }

        public Builder userid(ByteString userid)
        {
            this.userid = userid;
            return this;
        }

        public Builder forbidden_reason(ByteString forbidden_reason)
        {
            this.forbidden_reason = forbidden_reason;
            return this;
        }

        public Builder forbidden_time(ByteString forbidden_time)
        {
            this.forbidden_time = forbidden_time;
            return this;
        }

        public RoomForbiddenMsg build()
        {
            // Under Wire this rejects a builder whose roomid or userid is null, so both must be
            // set before building.
            checkRequiredFields();
            return new RoomForbiddenMsg(this);
        }

        public ByteString roomid;
        public ByteString userid;
        public ByteString forbidden_reason;
        public ByteString forbidden_time;

        public Builder()
        {
        }

        /**
         * Seeds the builder from an existing message so single fields can be changed; passing null
         * gives an empty builder.
         */
        public Builder(RoomForbiddenMsg message)
        {
            super(message);
            if(message != null)
            {
                roomid = message.roomid;
                userid = message.userid;
                forbidden_reason = message.forbidden_reason;
                forbidden_time = message.forbidden_time;
            }
        }
    }

    @ProtoField(
        tag=1,
        type=com.squareup.wire.Message.Datatype.BYTES,
        label=com.squareup.wire.Message.Label.REQUIRED
    )
    public final ByteString roomid;
    @ProtoField(
        tag=2,
        type=com.squareup.wire.Message.Datatype.BYTES,
        label=com.squareup.wire.Message.Label.REQUIRED
    )
    public final ByteString userid;
    @ProtoField(
        tag=3,
        type=com.squareup.wire.Message.Datatype.BYTES
    )
    public final ByteString forbidden_reason;
    /**
     * The time is kept as raw bytes rather than a number, so its format is left to the code that
     * writes and reads it.
     */
    @ProtoField(
        tag=4,
        type=com.squareup.wire.Message.Datatype.BYTES
    )
    public final ByteString forbidden_time;

    static 
    {
        DEFAULT_ROOMID = ByteString.EMPTY;
        DEFAULT_USERID = ByteString.EMPTY;
        DEFAULT_FORBIDDEN_REASON = ByteString.EMPTY;
        DEFAULT_FORBIDDEN_TIME = ByteString.EMPTY;
    }
}
