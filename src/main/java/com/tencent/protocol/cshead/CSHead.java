/*
 * Immutable Wire message with eight fields on protobuf tags 1 to 8, of which only command and
 * subcmd are marked required. A message comes either from the public constructor, which checks
 * nothing, or from Builder.build. Build verifies the required fields, then passes the builder to
 * the private constructor so setBuilder can keep the builder's unknown fields. equals and hashCode
 * both walk all eight fields in declaration order, and hashCode caches its result in the field
 * inherited from Message.
 */
package com.tencent.protocol.cshead;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Datatype.UINT32;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * Frame head of every request and reply on both transports (TCP and HTTP).
 */
public final class CSHead extends Message {

    /**
     * Fallbacks for a caller reading a null field; neither constructor applies them, so an unset
     * field stays null in the message.
     */
    public static final Integer DEFAULT_COMMAND = 0;
    public static final Integer DEFAULT_SUBCMD = 0;
    public static final Integer DEFAULT_SEQ = 0;
    public static final Integer DEFAULT_HEAD_FLAG = 0;
    public static final ByteString DEFAULT_USER_ID = ByteString.EMPTY;
    public static final Integer DEFAULT_CLIENT_TYPE = 0;
    public static final Integer DEFAULT_CLIENT_VER = 0;
    public static final Integer DEFAULT_RESULT = 0;

    /**
     * UINT32 values live in a signed Integer, so a number at or above 2^31 on the wire reads back
     * negative.
     */
    @ProtoField(tag = 1, type = UINT32, label = REQUIRED)
    public final Integer command;

    @ProtoField(tag = 2, type = UINT32, label = REQUIRED)
    public final Integer subcmd;

    @ProtoField(tag = 3, type = UINT32)
    public final Integer seq;

    @ProtoField(tag = 4, type = UINT32)
    public final Integer head_flag;

    @ProtoField(tag = 5, type = BYTES)
    public final ByteString user_id;

    @ProtoField(tag = 6, type = UINT32)
    public final Integer client_type;

    @ProtoField(tag = 7, type = UINT32)
    public final Integer client_ver;

    @ProtoField(tag = 8, type = UINT32)
    public final Integer result;

    /**
     * Stores the arguments as given, nulls included, without the required-field check that build
     * performs.
     */
    public CSHead(Integer command, Integer subcmd, Integer seq, Integer head_flag, ByteString user_id, Integer client_type, Integer client_ver, Integer result) {
        this.command = command;
        this.subcmd = subcmd;
        this.seq = seq;
        this.head_flag = head_flag;
        this.user_id = user_id;
        this.client_type = client_type;
        this.client_ver = client_ver;
        this.result = result;
    }

    /**
     * Reached only from build; setBuilder runs after the fields are assigned and attaches whatever
     * unknown fields the builder collected.
     */
    private CSHead(Builder builder) {
        this(builder.command, builder.subcmd, builder.seq, builder.head_flag, builder.user_id, builder.client_type, builder.client_ver, builder.result);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CSHead)) return false;
        CSHead o = (CSHead) other;
        // Null-tolerant comparison per field: two nulls match, and ByteString compares content, so
        // equal bytes in different instances count as equal.
        return equals(command, o.command)
                && equals(subcmd, o.subcmd)
                && equals(seq, o.seq)
                && equals(head_flag, o.head_flag)
                && equals(user_id, o.user_id)
                && equals(client_type, o.client_type)
                && equals(client_ver, o.client_ver)
                && equals(result, o.result);
    }

    @Override
    public int hashCode() {
        // Zero marks the cache as empty, so a message whose fold really yields 0 recomputes on
        // each call; this is harmless because every field is final. Example: with only
        // client_ver=2 and result=3 set, h stays 0 through client_type, then 0*37+2=2, then
        // 2*37+3=77.
        int h = hashCode;
        if (h == 0) {
            h = command != null ? command.hashCode() : 0;
            h = h * 37 + (subcmd != null ? subcmd.hashCode() : 0);
            h = h * 37 + (seq != null ? seq.hashCode() : 0);
            h = h * 37 + (head_flag != null ? head_flag.hashCode() : 0);
            h = h * 37 + (user_id != null ? user_id.hashCode() : 0);
            h = h * 37 + (client_type != null ? client_type.hashCode() : 0);
            h = h * 37 + (client_ver != null ? client_ver.hashCode() : 0);
            h = h * 37 + (result != null ? result.hashCode() : 0);
            hashCode = h;
        }
        return h;
    }

    /**
     * Mutable staging area: the fields are public and each setter returns this for chaining;
     * nothing is validated until build.
     */
    public static final class Builder extends Message.Builder<CSHead> {

        public Integer command;
        public Integer subcmd;
        public Integer seq;
        public Integer head_flag;
        public ByteString user_id;
        public Integer client_type;
        public Integer client_ver;
        public Integer result;

        public Builder() {
        }

        public Builder(CSHead message) {
            super(message);
            // A null message leaves every field null once the superclass constructor has run.
            if (message == null) return;
            this.command = message.command;
            this.subcmd = message.subcmd;
            this.seq = message.seq;
            this.head_flag = message.head_flag;
            this.user_id = message.user_id;
            this.client_type = message.client_type;
            this.client_ver = message.client_ver;
            this.result = message.result;
        }

        public Builder command(Integer command) {
            this.command = command;
            return this;
        }

        public Builder subcmd(Integer subcmd) {
            this.subcmd = subcmd;
            return this;
        }

        public Builder seq(Integer seq) {
            this.seq = seq;
            return this;
        }

        public Builder head_flag(Integer head_flag) {
            this.head_flag = head_flag;
            return this;
        }

        public Builder user_id(ByteString user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder client_type(Integer client_type) {
            this.client_type = client_type;
            return this;
        }

        public Builder client_ver(Integer client_ver) {
            this.client_ver = client_ver;
            return this;
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        @Override
        public CSHead build() {
            // Throws IllegalStateException if command or subcmd is still null, so no built CSHead
            // lacks them.
            checkRequiredFields();
            return new CSHead(this);
        }
    }
}
