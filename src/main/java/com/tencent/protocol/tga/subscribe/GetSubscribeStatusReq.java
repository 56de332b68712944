/*
 * Wire protobuf request asking whether one user follows another. userid names the asking user and
 * followid the followed one, and both are required. A Builder gathers the two ids, and build()
 * refuses to produce a request while either is null; the public constructor sets them directly
 * with no check. equals and hashCode compare and hash the pair by value, caching the hash on the
 * message.
 */
package com.tencent.protocol.tga.subscribe;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/*
 * 获取订阅单个主播状态
 */
public final class GetSubscribeStatusReq extends Message
{
    public static final ByteString DEFAULT_USERID = ByteString.EMPTY;
    
    
    public static final ByteString DEFAULT_FOLLOWID = ByteString.EMPTY;
    
    


    @ProtoField(tag = 1, type = Datatype.BYTES, label = Label.REQUIRED) //用户id
    public final ByteString userid;
    
    @ProtoField(tag = 2, type = Datatype.BYTES, label = Label.REQUIRED) //被关注用户id
    public final ByteString followid;
    
    private GetSubscribeStatusReq(final Builder builder)
    {
        this(builder.userid, builder.followid);
        setBuilder(builder);
    }

    public GetSubscribeStatusReq(final ByteString userid, final ByteString followid)
    {
        this.userid = userid;
        this.followid = followid;
    }


    @Override
    public boolean equals(final Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof GetSubscribeStatusReq))
        {
            return false;
        }
        final GetSubscribeStatusReq other = (GetSubscribeStatusReq)obj;
        return this.equals(this.userid, other.userid) && this.equals(this.followid, other.followid);
    }

    @Override
    public int hashCode()
    {
        int result = this.hashCode;
        if (result == 0)
        {
            // Computes userid*37 + followid, with nulls as 0. Swapping the two ids usually changes
            // the hash, which matches equals, since equals treats their order as meaningful.
            hashCode = result = ((this.userid != null) ? this.userid.hashCode() : 0) * 37 + ((this.followid != null) ? this.followid.hashCode() : 0);
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetSubscribeStatusReq>
    {
        public ByteString userid;
        public ByteString followid;

        public Builder()
        {
        }

        /**
         * Copies both ids from an existing request so one can be edited into a new one; null
         * yields an empty builder.
         */
        public Builder(final GetSubscribeStatusReq message)
        {
            super(message);
            if (message == null)
            {
                return;
            }
            this.userid = message.userid;
            this.followid = message.followid;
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

        @Override
        public GetSubscribeStatusReq build()
        {
            // Throws while userid or followid is unset.
            this.checkRequiredFields();
            return new GetSubscribeStatusReq(this);
        }
    }
}
