/*
 * Immutable Wire protobuf message carrying one express push: a required business type, content and
 * sequence number, plus an optional title and room id. The nested Builder collects fields one
 * setter at a time. Its build checks that every REQUIRED field is set before the private
 * constructor copies the values into the final fields. equals and hashCode cover all five fields,
 * and the hash is cached in the inherited hashCode field.
 */
package com.tencent.protocol.tga.expressmsg;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class ExpressMsg extends Message {
    /**
     * The constructor and the builder never apply these defaults, so an unset optional field stays
     * null and readers must fall back to these values themselves.
     */
    public static final Integer DEFAULT_BUSINESS_TYPE = 0;
    public static final ByteString DEFAULT_TITLE = ByteString.EMPTY;
    public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
    public static final Integer DEFAULT_MSG_SEQ = 0;
    public static final ByteString DEFAULT_ROOMID = ByteString.EMPTY;
    /**
     * UINT32 is held in a signed Integer, so wire values above 2147483647 read back as negative
     * numbers.
     */
    @ProtoField(type = Message.Datatype.UINT32, tag = 1, label = Message.Label.REQUIRED)
    public final Integer business_type;
    @ProtoField(type = Message.Datatype.BYTES, tag = 2)
    public final ByteString title;
    @ProtoField(type = Message.Datatype.BYTES, tag = 3, label = Message.Label.REQUIRED)
    public final ByteString content;
    @ProtoField(type = Message.Datatype.UINT32, tag = 4, label = Message.Label.REQUIRED)
    public final Integer msg_seq;
    @ProtoField(type = Message.Datatype.BYTES, tag = 5)
    public final ByteString roomid;

    public ExpressMsg(Integer business_type, ByteString title, ByteString content, Integer msg_seq, ByteString roomid) {
        this.business_type = business_type;
        this.title = title;
        this.content = content;
        this.msg_seq = msg_seq;
        this.roomid = roomid;
    }

    /**
     * Hands field copying to the public constructor, then setBuilder passes the builder's
     * remaining state to the message; Java requires this(...) to come first.
     */
    private ExpressMsg(Builder builder) {
        this(builder.business_type, builder.title, builder.content, builder.msg_seq, builder.roomid);
        setBuilder(builder);
    }

    @Override // com.squareup.wire.Message
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ExpressMsg)) {
            return false;
        }
        ExpressMsg o = (ExpressMsg) other;
        // Fields are compared with the null-safe helper in declaration order, stopping at the
        // first mismatch, so two messages with nulls in the same places are equal.
        return equals(this.business_type, o.business_type) && equals(this.title, o.title) && equals(this.content, o.content) && equals(this.msg_seq, o.msg_seq) && equals(this.roomid, o.roomid);
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        int i = this.hashCode;
        int result = i;
        // A cached value of 0 means not yet computed, so a message whose real hash is 0 recomputes
        // it on every call. Example: business_type 2 and every other field null gives 2*37^4 =
        // 3748322.
        if (i == 0) {
            int i2 = this.business_type != null ? this.business_type.hashCode() : 0;
            int result2 = i2 * 37;
            int hashCode = this.title != null ? this.title.hashCode() : 0;
            int result3 = (result2 + hashCode) * 37;
            int hashCode2 = this.content != null ? this.content.hashCode() : 0;
            int result4 = (result3 + hashCode2) * 37;
            int hashCode3 = this.msg_seq != null ? this.msg_seq.hashCode() : 0;
            int result5 = (result4 + hashCode3) * 37;
            int hashCode4 = this.roomid != null ? this.roomid.hashCode() : 0;
            result = result5 + hashCode4;
            this.hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ExpressMsg> {
        public Integer business_type;
        public ByteString title;
        public ByteString content;
        public Integer msg_seq;
        public ByteString roomid;

        public Builder() {
        }

        /**
         * A null message leaves every field null, the same as the no-argument constructor.
         */
        public Builder(ExpressMsg message) {
            super(message);
            if (message != null) {
                this.business_type = message.business_type;
                this.title = message.title;
                this.content = message.content;
                this.msg_seq = message.msg_seq;
                this.roomid = message.roomid;
            }
        }

        public Builder business_type(Integer business_type) {
            this.business_type = business_type;
            return this;
        }

        public Builder title(ByteString title) {
            this.title = title;
            return this;
        }

        public Builder content(ByteString content) {
            this.content = content;
            return this;
        }

        public Builder msg_seq(Integer msg_seq) {
            this.msg_seq = msg_seq;
            return this;
        }

        public Builder roomid(ByteString roomid) {
            this.roomid = roomid;
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public ExpressMsg build() {
            // Throws before construction if business_type, content or msg_seq is still null; title
            // and roomid may be left unset.
            checkRequiredFields();
            return new ExpressMsg(this);
        }
    }
}
