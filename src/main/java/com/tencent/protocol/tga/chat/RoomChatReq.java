/*
 * Holds one room chat request as a Wire protobuf message with four byte-string fields, of which
 * only userid is marked required. Instances are built either through the public constructor or
 * through Builder, whose build() checks required fields before calling the private constructor.
 * equals and a lazily cached hashCode compare all four fields, and the fields are final once set.
 */
package com.tencent.protocol.tga.chat;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class RoomChatReq extends Message
{

    public RoomChatReq(ByteString userid, ByteString roomid, ByteString nick_name, ByteString chat_msg)
    {
        this.userid = userid;
        this.roomid = roomid;
        this.nick_name = nick_name;
        this.chat_msg = chat_msg;
    }

    /**
     * Used only by Builder.build(); it copies the builder's four fields and then passes the
     * builder to the Message base class with setBuilder.
     */
    private RoomChatReq(Builder builder)
    {
        this(builder.userid, builder.roomid, builder.nick_name, builder.chat_msg);
        setBuilder(builder);
    }

    /**
     * Two requests are equal when every field matches under the base class's null-tolerant equals
     * helper, so two nulls count as equal.
     */
    public boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof RoomChatReq))
        {
            return false;
        } else
        {
            RoomChatReq o = (RoomChatReq)obj;
            return equals(userid, o.userid) && equals(roomid, o.roomid) && equals(nick_name, o.nick_name) && equals(chat_msg, o.chat_msg);
        }
    }

    /**
     * The hash folds the four fields in declaration order, multiplying by 37 at each step with int
     * overflow wrapping, and stores the sum in the inherited hashCode cache; a hash that comes out
     * as 0 is recomputed on every call.
     */
    public int hashCode()
    {
        int result = hashCode;
        if(result == 0)
        {
            result = userid == null ? 0 : userid.hashCode();
            result = result * 37 + (roomid == null ? 0 : roomid.hashCode());
            result = result * 37 + (nick_name == null ? 0 : nick_name.hashCode());
            result = result * 37 + (chat_msg != null ? chat_msg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * The constructors do not apply these defaults, so a field left unset stays null.
     */
    public static final ByteString DEFAULT_USERID;
    public static final ByteString DEFAULT_ROOMID;
    public static final ByteString DEFAULT_NICK_NAME;
    public static final ByteString DEFAULT_CHAT_MSG;

    public static final class Builder extends com.squareup.wire.Message.Builder<RoomChatReq>
    {

        public Builder userid(ByteString userid)
        {
            this.userid = userid;
            return this;
        }

        public Builder roomid(ByteString roomid)
        {
            this.roomid = roomid;
            return this;
        }

        public Builder nick_name(ByteString nick_name)
        {
            this.nick_name = nick_name;
            return this;
        }

        public Builder chat_msg(ByteString chat_msg)
        {
            this.chat_msg = chat_msg;
            return this;
        }

        public RoomChatReq build()
        {
            // In Wire this throws when a field labelled REQUIRED, here userid, is still null; the
            // public constructor skips this check.
            checkRequiredFields();
            return new RoomChatReq(this);
        }

        public ByteString userid;
        public ByteString roomid;
        public ByteString nick_name;
        public ByteString chat_msg;

        public Builder()
        {
        }

        /**
         * Copies the fields of an existing request so it can be altered and rebuilt; a null
         * message leaves every field null.
         */
        public Builder(RoomChatReq message)
        {
            super(message);
            if(message != null)
            {
                userid = message.userid;
                roomid = message.roomid;
                nick_name = message.nick_name;
                chat_msg = message.chat_msg;
            }
        }
    }

    @ProtoField(
        tag=1,
        type=com.squareup.wire.Message.Datatype.BYTES,
        label=com.squareup.wire.Message.Label.REQUIRED
    )
    public final ByteString userid;
    @ProtoField(
        tag=2,
        type=com.squareup.wire.Message.Datatype.BYTES
    )
    public final ByteString roomid;
    @ProtoField(
        tag=3,
        type=com.squareup.wire.Message.Datatype.BYTES
    )
    public final ByteString nick_name;
    @ProtoField(
        tag=4,
        type=com.squareup.wire.Message.Datatype.BYTES
    )
    public final ByteString chat_msg;

    static 
    {
        DEFAULT_USERID = ByteString.EMPTY;
        DEFAULT_ROOMID = ByteString.EMPTY;
        DEFAULT_NICK_NAME = ByteString.EMPTY;
        DEFAULT_CHAT_MSG = ByteString.EMPTY;
    }
}
