/*
 * Wire protobuf reply to a subscription status query, holding a required result code and an
 * optional status flag. Builders set the two integers, and build() fails only when result is
 * missing, so a reply with no status is valid. equals and hashCode work on both values and cache
 * the hash on the message.
 */
package com.tencent.protocol.tga.subscribe;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/*
 * 获取订阅主播状态
 */
public final class GetSubscribeStatusRsp extends Message
{
    public static final Integer DEFAULT_RESULT = 0;
    
    
    public static final Integer DEFAULT_STATUS = 0;
    
    


    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer result;
    
    @ProtoField(tag = 2, type = Datatype.UINT32) //订阅主播标记，1.表明已订阅过 2.表明未订阅过
    public final Integer status;

    private GetSubscribeStatusRsp(final Builder builder)
    {
        this(builder.result, builder.status);
        this.setBuilder(builder);
    }

    public GetSubscribeStatusRsp(final Integer result, final Integer status)
    {
        this.result = result;
        this.status = status;
    }


    @Override
    public boolean equals(final Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof GetSubscribeStatusRsp))
        {
            return false;
        }
        final GetSubscribeStatusRsp other = (GetSubscribeStatusRsp)obj;
        return this.equals(this.result, other.result) && this.equals(this.status, other.status);
    }

    @Override
    public int hashCode()
    {
        int result = this.hashCode;
        if (result == 0)
        {
            // An Integer hashes to its own value, so result 0 and status 1 give 0*37+1 = 1. Result
            // 0 with no status gives 0, which never counts as cached and is recomputed on each
            // call.
            hashCode = result = ((this.result != null) ? this.result.hashCode() : 0) * 37 + ((this.status != null) ? this.status.hashCode() : 0);
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetSubscribeStatusRsp>
    {
        public Integer result;
        public Integer status;

        public Builder()
        {
        }

        /**
         * Null gives an empty builder; otherwise both values are taken over.
         */
        public Builder(final GetSubscribeStatusRsp message)
        {
            super(message);
            if (message == null)
            {
                return;
            }
            this.result = message.result;
            this.status = message.status;
        }

        public Builder result(final Integer result)
        {
            this.result = result;
            return this;
        }

        public Builder status(final Integer status)
        {
            this.status = status;
            return this;
        }

        @Override
        public GetSubscribeStatusRsp build()
        {
            // Throws if result is null; status may stay unset.
            this.checkRequiredFields();
            return new GetSubscribeStatusRsp(this);
        }
    }
}
