/*
 * Wire protobuf request naming a room, the acting user, the target user and an integer operation
 * code, all four labelled REQUIRED. A Builder gathers them, and build() refuses the message if any
 * is null before the private constructor copies them and attaches the builder's unknown-field
 * data. Equality compares every field, and the hash is cached after its first nonzero computation.
 */
package com.tencent.protocol.tga.roommgr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class SetRoomAdminReq extends Message {

    public static final ByteString DEFAULT_ROOMID = ByteString.EMPTY;
    public static final ByteString DEFAULT_OP_USERID = ByteString.EMPTY;
    public static final ByteString DEFAULT_DST_USERID = ByteString.EMPTY;
    public static final Integer DEFAULT_OP_TYPE = 0;

    @ProtoField(tag = 1, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
    public final ByteString roomid;

    @ProtoField(tag = 2, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
    public final ByteString op_userid;

    @ProtoField(tag = 3, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
    public final ByteString dst_userid;

    /**
     * UINT32 on the wire but held as a signed Integer, so large unsigned values read back
     * negative.
     */
    @ProtoField(tag = 4, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer op_type;

    /**
     * Sets the fields directly, without the required-field check that build() applies.
     */
    public SetRoomAdminReq(ByteString roomid, ByteString op_userid, ByteString dst_userid, Integer op_type) {
        this.roomid = roomid;
        this.op_userid = op_userid;
        this.dst_userid = dst_userid;
        this.op_type = op_type;
    }

    private SetRoomAdminReq(Builder builder) {
        this(builder.roomid, builder.op_userid, builder.dst_userid, builder.op_type);
        // Runs after the field copy so unknown fields gathered by the builder stay with the
        // message.
        setBuilder(builder);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SetRoomAdminReq)) {
            return false;
        }
        SetRoomAdminReq o = (SetRoomAdminReq) obj;
        return equals(this.roomid, o.roomid) && equals(this.op_userid, o.op_userid) && equals(this.dst_userid, o.dst_userid) && equals(this.op_type, o.op_type);
    }

    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // Folds roomid, op_userid and dst_userid as h*37 + fieldHash, with null counting as 0,
        // then multiplies by 37 once more before op_type is added. hashCode still holds 0 here, so
        // a null op_type adds nothing. Example: with only op_type=5 set, the sum is 0 + 5 = 5.
        int result = (((((this.roomid != null ? this.roomid.hashCode() : 0) * 37) + (this.op_userid != null ? this.op_userid.hashCode() : 0)) * 37) + (this.dst_userid != null ? this.dst_userid.hashCode() : 0)) * 37;
        if (this.op_type != null) {
            hashCode = this.op_type.hashCode();
        }
        hashCode = result + hashCode;
        this.hashCode = hashCode;
        return hashCode;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<SetRoomAdminReq> {
        public ByteString roomid;
        public ByteString op_userid;
        public ByteString dst_userid;
        public Integer op_type;

        public Builder() {
        }

        /**
         * Copies all four fields from an existing message, or none if it is null, so a request can
         * be rebuilt with one field changed.
         */
        public Builder(SetRoomAdminReq message) {
            super(message);
            if (message != null) {
                this.roomid = message.roomid;
                this.op_userid = message.op_userid;
                this.dst_userid = message.dst_userid;
                this.op_type = message.op_type;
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

        /**
         * Throws unless roomid, op_userid, dst_userid and op_type are all set.
         */
        public SetRoomAdminReq build() {
            checkRequiredFields();
            return new SetRoomAdminReq(this);
        }
    }
}
