/*
 * Wire protobuf response holding a required numeric result and an optional byte-string error
 * message. It follows the same Builder-then-build() flow as the request types: build() rejects a
 * null result, and the hash is cached once it is nonzero.
 */
package com.tencent.protocol.tga.roommgr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class ForbidRoomChatRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;

    /**
     * Required and UINT32 on the wire, but stored as a signed Integer.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer result;

    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString errmsg;

    public ForbidRoomChatRsp(Integer result, ByteString errmsg) {
        this.result = result;
        this.errmsg = errmsg;
    }

    private ForbidRoomChatRsp(Builder builder) {
        this(builder.result, builder.errmsg);
        setBuilder(builder);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ForbidRoomChatRsp)) {
            return false;
        }
        ForbidRoomChatRsp o = (ForbidRoomChatRsp) obj;
        return equals(this.result, o.result) && equals(this.errmsg, o.errmsg);
    }

    /**
     * i is still 0 when the computation starts, so a null errmsg adds nothing: result=1 with no
     * errmsg gives 1*37+0=37.
     */
    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int hashCode = (this.result != null ? this.result.hashCode() : 0) * 37;
        if (this.errmsg != null) {
            i = this.errmsg.hashCode();
        }
        i = hashCode + i;
        this.hashCode = i;
        return i;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<ForbidRoomChatRsp> {
        public Integer result;
        public ByteString errmsg;

        public Builder() {
        }

        /**
         * Copies both fields from an existing response; a null argument yields an empty builder.
         */
        public Builder(ForbidRoomChatRsp message) {
            super(message);
            if (message != null) {
                this.result = message.result;
                this.errmsg = message.errmsg;
            }
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder errmsg(ByteString errmsg) {
            this.errmsg = errmsg;
            return this;
        }

        /**
         * Throws when result was never set; errmsg may stay null.
         */
        public ForbidRoomChatRsp build() {
            checkRequiredFields();
            return new ForbidRoomChatRsp(this);
        }
    }
}
