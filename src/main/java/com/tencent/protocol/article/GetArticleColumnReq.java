/*
 * Defines an immutable Wire protobuf request message that carries one optional bytes field,
 * userid, with a nested Builder as the mutable way to assemble it. Builder.build passes itself to
 * the private constructor, which stores the field and records the builder through setBuilder.
 * Equality and hashing look only at userid.
 */
package com.tencent.protocol.article;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class GetArticleColumnReq extends Message {

    public static final ByteString DEFAULT_USERID = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Message.Datatype.BYTES)
    public final ByteString userid;

    public GetArticleColumnReq(ByteString userid) {
        this.userid = userid;
    }

    private GetArticleColumnReq(Builder builder) {
        this(builder.userid);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GetArticleColumnReq)) return false;
        return equals(userid, ((GetArticleColumnReq) o).userid);
    }

    /**
     * The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A null
     * userid hashes to 0, so such a message recomputes its hash on every call.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = userid != null ? userid.hashCode() : 0;
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetArticleColumnReq> {

        public ByteString userid;

        public Builder() {
            super();
        }

        public Builder(GetArticleColumnReq message) {
            super(message);
            if (message == null) return;
            this.userid = message.userid;
        }

        public Builder userid(ByteString userid) {
            this.userid = userid;
            return this;
        }

        @Override
        public GetArticleColumnReq build() {
            return new GetArticleColumnReq(this);
        }
    }
}
