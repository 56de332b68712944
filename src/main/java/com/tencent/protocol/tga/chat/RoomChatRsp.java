/*
 * Carries the reply to a room chat request: a required uint32 result code and an optional error
 * message in bytes. As with the request, Builder.build() checks the required field before the
 * private constructor copies the values. equals and hashCode compare both fields.
 */
package com.tencent.protocol.tga.chat;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class RoomChatRsp extends Message
{

    public RoomChatRsp(Integer result, ByteString errmsg)
    {
        this.result = result;
        this.errmsg = errmsg;
    }

    private RoomChatRsp(Builder builder)
    {
        this(builder.result, builder.errmsg);
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof RoomChatRsp))
        {
            return false;
        } else
        {
            RoomChatRsp o = (RoomChatRsp)obj;
            return equals(result, o.result) && equals(errmsg, o.errmsg);
        }
    }

    public int hashCode()
    {
        int result = hashCode;
        if(result == 0)
        {
            // The local variable result shadows the field, hence this.result. Example: result 5
            // and errmsg null give 5 * 37 + 0 = 185, which is then cached.
            result = this.result == null ? 0 : this.result.hashCode();
            result = result * 37 + (errmsg != null ? errmsg.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
    public static final ByteString DEFAULT_ERRMSG;

    public static final class Builder extends com.squareup.wire.Message.Builder<RoomChatRsp>
    {

        public Builder result(Integer result)
        {
            this.result = result;
            return this;
        }

        public Builder errmsg(ByteString errmsg)
        {
            this.errmsg = errmsg;
            return this;
        }

        public RoomChatRsp build()
        {
            // Fails under Wire when result is still null; DEFAULT_RESULT is not filled in
            // automatically.
            checkRequiredFields();
            return new RoomChatRsp(this);
        }

        public Integer result;
        public ByteString errmsg;

        public Builder()
        {
        }

        public Builder(RoomChatRsp message)
        {
            super(message);
            if(message != null)
            {
                result = message.result;
                errmsg = message.errmsg;
            }
        }
    }

    /**
     * Declared uint32 but held in a Java Integer, so a value above Integer.MAX_VALUE appears
     * negative here.
     */
    @ProtoField(
        tag=1,
        type=com.squareup.wire.Message.Datatype.UINT32,
        label=com.squareup.wire.Message.Label.REQUIRED
    )
    public final Integer result;
    @ProtoField(
        tag=2,
        type=com.squareup.wire.Message.Datatype.BYTES
    )
    public final ByteString errmsg;

    static 
    {
        DEFAULT_ERRMSG = ByteString.EMPTY;
    }
}
