/*
 * Wire protobuf request for one page of a subscription list, carrying a user id and the paging
 * cursor from the last reply, both required. Callers fill a Builder and call build, which fails
 * while either field is unset, or use the public constructor, which checks nothing. equals and
 * hashCode compare the two fields by value, and hashCode keeps its result in the cached hashCode
 * field that Message provides.
 */
package com.tencent.protocol.tga.subscribe;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/*
 * 订阅管理后台相关
 */
public final class GetSubscribeListReq extends Message
{
    public static final ByteString DEFAULT_USERID = ByteString.EMPTY;
    
    
    public static final ByteString DEFAULT_INDEX = ByteString.EMPTY;
    
    


    @ProtoField(tag = 1, type = Datatype.BYTES, label = Label.REQUIRED) //主播id
    public final ByteString userid;
    
    @ProtoField(tag = 2, type = Datatype.BYTES, label = Label.REQUIRED) //上一次分页返回的index
    public final ByteString index;
    
    /**
     * Used only by Builder.build; setBuilder carries over any unknown fields the builder gathered.
     */
    private GetSubscribeListReq(final Builder builder)
    {
        this(builder.userid, builder.index);
        setBuilder(builder);
    }

    public GetSubscribeListReq(final ByteString userid, final ByteString index)
    {
        this.userid = userid;
        this.index = index;
    }


    @Override
    public boolean equals(final Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof GetSubscribeListReq))
        {
            return false;
        }
        final GetSubscribeListReq other = (GetSubscribeListReq)obj;
        return this.equals(this.userid, other.userid) && this.equals(this.index, other.index);
    }

    @Override
    public int hashCode()
    {
        // Zero means the hash has not been computed yet, so a real hash of 0 is recomputed on each
        // call. Null fields count as 0: both null gives 0*37+0 = 0.
        int result = this.hashCode;
        if (result == 0)
        {
            hashCode = result = ((this.userid != null) ? this.userid.hashCode() : 0) * 37 + ((this.index != null) ? this.index.hashCode() : 0);
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetSubscribeListReq>
    {
        public ByteString userid;
        public ByteString index;

        public Builder()
        {
        }

        public Builder(final GetSubscribeListReq message)
        {
            super(message);
            // A null message leaves an empty builder.
            if (message == null)
            {
                return;
            }
            this.userid = message.userid;
            this.index = message.index;
        }

        public Builder userid(final ByteString userid)
        {
            this.userid = userid;
            return this;
        }

        public Builder index(final ByteString index)
        {
            this.index = index;
            return this;
        }

        @Override
        public GetSubscribeListReq build()
        {
            // Throws while userid or index is still null, so a request never leaves the builder
            // half filled.
            this.checkRequiredFields();
            return new GetSubscribeListReq(this);
        }
    }
}
