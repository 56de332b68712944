/*
 * Immutable protobuf request built on Wire's Message base, with seven fields: a room, an acting
 * user, a target user, two integer codes and two optional time values. Callers fill a Builder
 * through chained setters. build() then checks that the five REQUIRED-labelled fields are non-null
 * before the private constructor copies them across and attaches the builder's unknown-field data.
 * Equality compares all seven fields, and the hash is computed lazily and cached in the inherited
 * hashCode field.
 */
package com.tencent.protocol.tga.roommgr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class ForbidRoomChatReq extends Message {

    /**
     * Zero-value defaults per field; neither constructor substitutes them, so a field left unset
     * in the Builder stays null in the message.
     */
    public static final ByteString DEFAULT_ROOMID = ByteString.EMPTY;
    public static final ByteString DEFAULT_OP_USERID = ByteString.EMPTY;
    public static final ByteString DEFAULT_DST_USERID = ByteString.EMPTY;
    public static final Integer DEFAULT_OP_TYPE = 0;
    public static final Integer DEFAULT_FORBIDDEN_TYPE = 0;
    public static final Integer DEFAULT_FORBIDDEN_LAST_TIME = 0;
    public static final Integer DEFAULT_FORBIDDEN_TIME = 0;

    /**
     * Tag numbers and labels fix the wire encoding, so changing a tag or a REQUIRED label breaks
     * compatibility with peers using the same schema.
     */
    @ProtoField(tag = 1, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
    public final ByteString roomid;

    @ProtoField(tag = 2, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
    public final ByteString op_userid;

    @ProtoField(tag = 3, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
    public final ByteString dst_userid;

    /**
     * UINT32 on the wire but held in a signed Integer, so wire values above Integer.MAX_VALUE
     * appear negative here.
     */
    @ProtoField(tag = 4, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer op_type;

    @ProtoField(tag = 5, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer forbidden_type;

    /**
     * No label means optional: build() accepts the message with this field and forbidden_time left
     * null.
     */
    @ProtoField(tag = 6, type = Message.Datatype.UINT32)
    public final Integer forbidden_last_time;

    @ProtoField(tag = 7, type = Message.Datatype.UINT32)
    public final Integer forbidden_time;

    /**
     * Stores the arguments as given and, unlike build(), runs no required-field check, so nulls in
     * required slots are accepted through this path.
     */
    public ForbidRoomChatReq(ByteString roomid, ByteString op_userid, ByteString dst_userid, Integer op_type, Integer forbidden_type, Integer forbidden_last_time, Integer forbidden_time) {
        this.roomid = roomid;
        this.op_userid = op_userid;
        this.dst_userid = dst_userid;
        this.op_type = op_type;
        this.forbidden_type = forbidden_type;
        this.forbidden_last_time = forbidden_last_time;
        this.forbidden_time = forbidden_time;
    }

    private ForbidRoomChatReq(Builder builder) {
        this(builder.roomid, builder.op_userid, builder.dst_userid, builder.op_type, builder.forbidden_type, builder.forbidden_last_time, builder.forbidden_time);
        // Runs after the field copy so the message also keeps any unknown fields the builder
        // collected.
        setBuilder(builder);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ForbidRoomChatReq)) {
            return false;
        }
        ForbidRoomChatReq o = (ForbidRoomChatReq) obj;
        return equals(this.roomid, o.roomid) && equals(this.op_userid, o.op_userid) && equals(this.dst_userid, o.dst_userid) && equals(this.op_type, o.op_type) && equals(this.forbidden_type, o.forbidden_type) && equals(this.forbidden_last_time, o.forbidden_last_time) && equals(this.forbidden_time, o.forbidden_time);
    }

    /**
     * A cached value of 0 means not yet computed; if the fields genuinely hash to 0, the fold
     * below is redone on every call.
     */
    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // Folds the fields in tag order as h*37 + fieldHash, with null counting as 0. Example:
        // with only op_type=1 and forbidden_type=2 set, h reaches 1, then 1*37+2=39, then
        // 39*37*37=53391 after the two null time fields.
        int result = ((((((((((((this.roomid != null ? this.roomid.hashCode() : 0) * 37) + (this.op_userid != null ? this.op_userid.hashCode() : 0)) * 37) + (this.dst_userid != null ? this.dst_userid.hashCode() : 0)) * 37) + (this.op_type != null ? this.op_type.hashCode() : 0)) * 37) + (this.forbidden_type != null ? this.forbidden_type.hashCode() : 0)) * 37) + (this.forbidden_last_time != null ? this.forbidden_last_time.hashCode() : 0)) * 37) + (this.forbidden_time != null ? this.forbidden_time.hashCode() : 0);
        this.hashCode = result;
        return result;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<ForbidRoomChatReq> {
        public ByteString roomid;
        public ByteString op_userid;
        public ByteString dst_userid;
        public Integer op_type;
        public Integer forbidden_type;
        public Integer forbidden_last_time;
        public Integer forbidden_time;

        public Builder() {
        }

        /**
         * Copy-from constructor for editing an existing message; a null argument leaves every
         * field null.
         */
        public Builder(ForbidRoomChatReq message) {
            super(message);
            if (message != null) {
                this.roomid = message.roomid;
                this.op_userid = message.op_userid;
                this.dst_userid = message.dst_userid;
                this.op_type = message.op_type;
                this.forbidden_type = message.forbidden_type;
                this.forbidden_last_time = message.forbidden_last_time;
                this.forbidden_time = message.forbidden_time;
            }
        }

        public Builder roomid(ByteString roomid) {
            this.roomid = roomid;
            return this;
        }

        public Builder op_userid(ByteString op_userid) {
            this.op_userid = op_userid;
            return this;
        }

        public Builder dst_userid(ByteString dst_userid) {
            this.dst_userid = dst_userid;
            return this;
        }

        public Builder op_type(Integer op_type) {
            this.op_type = op_type;
            return this;
        }

        public Builder forbidden_type(Integer forbidden_type) {
            this.forbidden_type = forbidden_type;
            return this;
        }

        public Builder forbidden_last_time(Integer forbidden_last_time) {
            this.forbidden_last_time = forbidden_last_time;
            return this;
        }

        public Builder forbidden_time(Integer forbidden_time) {
            this.forbidden_time = forbidden_time;
            return this;
        }

        /**
         * Throws if any REQUIRED field is still null, so roomid, op_userid, dst_userid, op_type
         * and forbidden_type must all be set before this call.
         */
        public ForbidRoomChatReq build() {
            checkRequiredFields();
            return new ForbidRoomChatReq(this);
        }
    }
}
