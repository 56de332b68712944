/*
 * Wire protobuf reply to a subscribe or unsubscribe request, carrying only a required result code.
 * A Builder sets it, and build() fails while it is null; equals and hashCode rest on that single
 * value.
 */
package com.tencent.protocol.tga.subscribe;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SubscribeRsp extends Message
{
    public static final Integer DEFAULT_RESULT = 0;
    
    


    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer result;

    private SubscribeRsp(final Builder builder)
    {
        this(builder.result);
        this.setBuilder(builder);
    }

    public SubscribeRsp(final Integer result)
    {
        this.result = result;
    }


    @Override
    public boolean equals(final Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof SubscribeRsp))
        {
            return false;
        }
        final SubscribeRsp other = (SubscribeRsp)obj;
        return this.equals(this.result, other.result);
    }

    @Override
    public int hashCode()
    {
        int result = this.hashCode;
        if (result == 0)
        {
            // The hash is the Integer's own value, so a result of 0 hashes to 0, reads as not
            // cached and is recomputed on each call. A null result also gives 0.
            hashCode = result = (this.result != null) ? this.result.hashCode() : 0;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<SubscribeRsp>
    {
        public Integer result;

        public Builder()
        {
        }

        public Builder(final SubscribeRsp message)
        {
            super(message);
            
            // Null yields an empty builder; otherwise the result is copied over.
            if (message == null)
            {
                return;
            }
            
            this.result = message.result;
        }

        public Builder result(final Integer result)
        {
            this.result = result;
            return this;
        }

        @Override
        public SubscribeRsp build()
        {
            // Throws if result is still null.
            this.checkRequiredFields();
            return new SubscribeRsp(this);
        }
    }
}
