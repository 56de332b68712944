/*
 * Represents one chat message as a Wire protobuf message: the text and the sender uid are required
 * byte fields, while seq, date_time and nick are optional. Builder collects values through chained
 * setters, and build() checks the required fields before the private constructor copies them.
 * equals and a cached hashCode cover all five fields in tag order.
 */
package com.tencent.protocol.tga.chatMsg;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class ChatMsg extends Message
{

    public ChatMsg(ByteString text_msg, Integer seq, Integer date_time, ByteString uid, ByteString nick)
    {
        this.text_msg = text_msg;
        this.seq = seq;
        this.date_time = date_time;
        this.uid = uid;
        this.nick = nick;
    }

    /**
     * Reached only from Builder.build(), after the required fields have been checked; setBuilder
     * runs once the final fields are assigned.
     */
    private ChatMsg(Builder builder)
    {
        this(builder.text_msg, builder.seq, builder.date_time, builder.uid, builder.nick);
        setBuilder(builder);
    }

    public boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof ChatMsg))
        {
            return false;
        } else
        {
            ChatMsg o = (ChatMsg)obj;
            // Compares the five fields in order and stops at the first mismatch; the helper treats
            // two nulls as equal.
            return equals(text_msg, o.text_msg) && equals(seq, o.seq) && equals(date_time, o.date_time) && equals(uid, o.uid) && equals(nick, o.nick);
        }
    }

    /**
     * Example with text_msg, uid and nick null, seq 2 and date_time 3: the hash starts at 0, then
     * 0 * 37 + 2 = 2, then 2 * 37 + 3 = 77, then 77 * 37 = 2849, then 2849 * 37 = 105413, which is
     * stored in the inherited cache.
     */
    public int hashCode()
    {
        int result = hashCode;
        if(result == 0)
        {
            result = text_msg == null ? 0 : text_msg.hashCode();
            result = result * 37 + (seq == null ? 0 : seq.hashCode());
            result = result * 37 + (date_time == null ? 0 : date_time.hashCode());
            result = result * 37 + (uid == null ? 0 : uid.hashCode());
            result = result * 37 + (nick != null ? nick.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * The constructors do not use these constants, so an unset optional field stays null rather
     * than taking the default.
     */
    public static final ByteString DEFAULT_TEXT_MSG;
    public static final Integer DEFAULT_SEQ;
    public static final Integer DEFAULT_DATE_TIME;
    public static final ByteString DEFAULT_UID;
    public static final ByteString DEFAULT_NICK;

    public static final class Builder extends com.squareup.wire.Message.Builder<ChatMsg>
    {

        public Builder text_msg(ByteString text_msg)
        {
            this.text_msg = text_msg;
            return this;
        }

        public Builder seq(Integer seq)
        {
            this.seq = seq;
            return this;
        }

        public Builder date_time(Integer date_time)
        {
            this.date_time = date_time;
            return this;
        }

        public Builder uid(ByteString uid)
        {
            this.uid = uid;
            return this;
        }

        public Builder nick(ByteString nick)
        {
            this.nick = nick;
            return this;
        }

        public ChatMsg build()
        {
            // Throws under Wire if text_msg or uid is still null; seq, date_time and nick may be
            // left unset.
            checkRequiredFields();
            return new ChatMsg(this);
        }

        public ByteString text_msg;
        public Integer seq;
        public Integer date_time;
        public ByteString uid;
        public ByteString nick;

        public Builder()
        {
        }

        public Builder(ChatMsg message)
        {
            super(message);
            if(message != null)
            {
                text_msg = message.text_msg;
                seq = message.seq;
                date_time = message.date_time;
                uid = message.uid;
                nick = message.nick;
            }
        }
    }

    @ProtoField(
        tag=1,
        type=com.squareup.wire.Message.Datatype.BYTES,
        label=com.squareup.wire.Message.Label.REQUIRED
    )
    public final ByteString text_msg;
    /**
     * uint32 values are stored in a signed Integer, so anything above Integer.MAX_VALUE reads as
     * negative.
     */
    @ProtoField(
        tag=2,
        type=com.squareup.wire.Message.Datatype.UINT32
    )
    public final Integer seq;
    @ProtoField(
        tag=3,
        type=com.squareup.wire.Message.Datatype.UINT32
    )
    public final Integer date_time;
    @ProtoField(
        tag=4,
        type=com.squareup.wire.Message.Datatype.BYTES,
        label=com.squareup.wire.Message.Label.REQUIRED
    )
    public final ByteString uid;
    @ProtoField(
        tag=5,
        type=com.squareup.wire.Message.Datatype.BYTES
    )
    public final ByteString nick;

    static 
    {
        DEFAULT_TEXT_MSG = ByteString.EMPTY;
        DEFAULT_SEQ = Integer.valueOf(0);
        DEFAULT_DATE_TIME = Integer.valueOf(0);
        DEFAULT_UID = ByteString.EMPTY;
        DEFAULT_NICK = ByteString.EMPTY;
    }
}
