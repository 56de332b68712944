/*
 * Wire protobuf request that subscribes one user to another or cancels the subscription. userid is
 * the acting user, followid the target and operation_type the action, and all three are required.
 * The action travels as a plain unsigned integer rather than as the OperationType enum, so callers
 * supply the number themselves, such as an OperationType constant's getValue. Builders collect the
 * fields, build() fails while any is null, and equals and hashCode compare all three.
 */
package com.tencent.protocol.tga.subscribe;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class SubscribeReq extends Message
{
    public static final ByteString DEFAULT_USERID = ByteString.EMPTY;
    
    
    public static final ByteString DEFAULT_FOLLOWID = ByteString.EMPTY;
    
    
    public static final Integer DEFAULT_OPERATION_TYPE = 0;
    
    


    @ProtoField(tag = 1, type = Datatype.BYTES, label = Label.REQUIRED) //用户id
    public final ByteString userid;
    
    @ProtoField(tag = 2, type = Datatype.BYTES, label = Label.REQUIRED) //被关注用户id
    public final ByteString followid;
    
    @ProtoField(tag = 3, type = Datatype.UINT32, label = Label.REQUIRED) //订阅操作(订阅/取消订阅)
    public final Integer operation_type;
    
    private SubscribeReq(final Builder builder)
    {
        this(builder.userid, builder.followid, builder.operation_type);
        setBuilder(builder);
    }

    public SubscribeReq(final ByteString userid, final ByteString followid, final Integer operation_type)
    {
        this.userid = userid;
        this.followid = followid;
        this.operation_type = operation_type;
    }


    @Override
    public boolean equals(final Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof SubscribeReq))
        {
            return false;
        }
        final SubscribeReq other = (SubscribeReq)obj;
        return this.equals(this.userid, other.userid) && this.equals(this.followid, other.followid)
               && this.equals(this.operation_type, other.operation_type);
    }

    @Override
    public int hashCode()
    {
        int result = this.hashCode;
        if (result == 0)
        {
            // The hash is built in two steps but equals ((userid*37 + followid)*37 +
            // operation_type). For example, both ids null and operation_type 2 give (0*37+0)*37+2
            // = 2.
            result = ((this.userid != null) ? this.userid.hashCode() : 0) * 37;
            result = (result + ((this.followid != null) ? this.followid.hashCode() : 0)) * 37
                    + ((this.operation_type != null) ? this.operation_type.hashCode() : 0);
            // Cached even when 0, but 0 reads as not computed, so such a request rehashes on each
            // call.
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SubscribeReq>
    {
        public ByteString userid;
        public ByteString followid;
        public Integer operation_type;

        public Builder()
        {
        }

        /**
         * Null yields an empty builder. Otherwise all three fields are taken over, so an existing
         * request can be turned into another one by changing operation_type.
         */
        public Builder(final SubscribeReq message)
        {
            super(message);
            if (message == null)
            {
                return;
            }
            this.userid = message.userid;
            this.followid = message.followid;
            this.operation_type = message.operation_type;
        }

        public Builder userid(final ByteString userid)
        {
            this.userid = userid;
            return this;
        }

        public Builder followid(final ByteString followid)
        {
            this.followid = followid;
            return this;
        }

        public Builder operation_type(final Integer operation_type)
        {
            this.operation_type = operation_type;
            return this;
        }

        @Override
        public SubscribeReq build()
        {
            // Throws while userid, followid or operation_type is null, so a partly filled request
            // is never built.
            this.checkRequiredFields();
            return new SubscribeReq(this);
        }
    }
}
