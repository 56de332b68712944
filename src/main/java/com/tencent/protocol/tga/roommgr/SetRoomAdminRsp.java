/*
 * Wire protobuf response with a required numeric result and an optional byte-string error message,
 * created through its Builder, whose build() rejects a missing result. Equality covers both
 * fields, and the hash is cached once it is nonzero.
 */
package com.tencent.protocol.tga.roommgr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class SetRoomAdminRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;

    @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer result;

    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString errmsg;

    /**
     * Assigns both fields directly and skips the required check on result that build() performs.
     */
    public SetRoomAdminRsp(Integer result, ByteString errmsg) {
        this.result = result;
        this.errmsg = errmsg;
    }

    private SetRoomAdminRsp(Builder builder) {
        this(builder.result, builder.errmsg);
        setBuilder(builder);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SetRoomAdminRsp)) {
            return false;
        }
        SetRoomAdminRsp o = (SetRoomAdminRsp) obj;
        return equals(this.result, o.result) && equals(this.errmsg, o.errmsg);
    }

    /**
     * The hash is result*37 plus errmsg's hash, each null counting as 0; for example, result=2
     * with no errmsg gives 74, which is then cached.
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

    public static final class Builder extends com.squareup.wire.Message.Builder<SetRoomAdminRsp> {
        public Integer result;
        public ByteString errmsg;

        public Builder() {
        }

        /**
         * Copies result and errmsg from an existing response; a null argument gives an empty
         * builder.
         */
        public Builder(SetRoomAdminRsp message) {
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
         * errmsg may stay null, but a null result makes this throw.
         */
        public SetRoomAdminRsp build() {
            checkRequiredFields();
            return new SetRoomAdminRsp(this);
        }
    }
}
