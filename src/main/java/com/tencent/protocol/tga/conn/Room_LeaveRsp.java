/*
 * Reply to a room-leave request, made of a required unsigned 32-bit result code (tag 1) and an
 * optional error text (tag 2). Messages come either from the public constructor or through
 * Builder, whose build() insists on result before the private constructor copies both fields and
 * attaches the builder via setBuilder. equals and hashCode both use the two fields, and the hash
 * is cached after first use.
 */
package com.tencent.protocol.tga.conn;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class Room_LeaveRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    public static final String DEFAULT_ERRMSG = "";

    /**
     * Wire maps uint32 to a Java Integer, so values above Integer.MAX_VALUE arrive as negative
     * numbers.
     */
    @ProtoField(label = REQUIRED, tag = 1, type = UINT32)
    public final Integer result;

    @ProtoField(tag = 2, type = STRING)
    public final String errMsg;

    public Room_LeaveRsp(Integer result, String errMsg) {
        this.result = result;
        this.errMsg = errMsg;
    }

    private Room_LeaveRsp(Builder builder) {
        this(builder.result, builder.errMsg);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof Room_LeaveRsp)) return false;
        Room_LeaveRsp o = (Room_LeaveRsp) obj;
        return equals(result, o.result)
                && equals(errMsg, o.errMsg);
    }

    @Override
    public int hashCode() {
        // For example, result 5 and errMsg null give 5*37+0 = 185, which is then stored. A
        // computed 0 (result 0, errMsg null) is never treated as cached and is recomputed on each
        // call.
        int result1 = hashCode;
        if (result1 == 0) {
            result1 = result != null ? result.hashCode() : 0;
            result1 = result1 * 37 + (errMsg != null ? errMsg.hashCode() : 0);
            hashCode = result1;
        }
        return result1;
    }

    public static final class Builder extends Message.Builder<Room_LeaveRsp> {

        public Integer result;
        public String errMsg;

        public Builder() {
        }

        public Builder(Room_LeaveRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.errMsg = message.errMsg;
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder errMsg(String errMsg) {
            this.errMsg = errMsg;
            return this;
        }

        @Override
        public Room_LeaveRsp build() {
            // Throws when result is null, while errMsg may stay null because it is optional.
            checkRequiredFields();
            return new Room_LeaveRsp(this);
        }
    }
}
