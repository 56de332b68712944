/*
 * Holds the login reply as an immutable Wire message: a required unsigned result, five optional
 * byte fields for the session and profile, and an optional text errmsg. The nested Builder gathers
 * the values, and build refuses a missing result. The private constructor sets all seven fields
 * and then attaches the builder's extra state. equals and a cached hashCode walk the seven fields
 * in the same order.
 */
package com.tencent.protocol.tga.conn;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Datatype.UINT32;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * Reply to a login: result 0 is OK; user_id, ticket and session_key identify the session.
 */
public final class LoginRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    public static final ByteString DEFAULT_USER_ID = ByteString.EMPTY;
    public static final ByteString DEFAULT_TICKET = ByteString.EMPTY;
    public static final ByteString DEFAULT_SESSION_KEY = ByteString.EMPTY;
    public static final ByteString DEFAULT_NICK = ByteString.EMPTY;
    public static final ByteString DEFAULT_FACE_URL = ByteString.EMPTY;
    /**
     * errmsg is the only text field, so its fallback is an empty String rather than an empty byte
     * string.
     */
    public static final String DEFAULT_ERRMSG = "";

    @ProtoField(tag = 1, type = UINT32, label = REQUIRED)
    public final Integer result;

    @ProtoField(tag = 2, type = BYTES)
    public final ByteString user_id;

    @ProtoField(tag = 3, type = BYTES)
    public final ByteString ticket;

    @ProtoField(tag = 4, type = BYTES)
    public final ByteString session_key;

    @ProtoField(tag = 5, type = BYTES)
    public final ByteString nick;

    @ProtoField(tag = 6, type = BYTES)
    public final ByteString face_url;

    /**
     * Declared as STRING rather than BYTES, so Wire decodes it as UTF-8 text into a Java String
     * while the other fields stay raw bytes.
     */
    @ProtoField(tag = 7, type = STRING)
    public final String errmsg;

    public LoginRsp(Integer result, ByteString user_id, ByteString ticket, ByteString session_key, ByteString nick, ByteString face_url, String errmsg) {
        this.result = result;
        this.user_id = user_id;
        this.ticket = ticket;
        this.session_key = session_key;
        this.nick = nick;
        this.face_url = face_url;
        this.errmsg = errmsg;
    }

    private LoginRsp(Builder builder) {
        this(builder.result, builder.user_id, builder.ticket, builder.session_key, builder.nick, builder.face_url, builder.errmsg);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LoginRsp)) return false;
        LoginRsp o = (LoginRsp) other;
        // Null-safe comparison of all seven fields. A field left null differs from one set to its
        // empty default.
        return equals(result, o.result)
                && equals(user_id, o.user_id)
                && equals(ticket, o.ticket)
                && equals(session_key, o.session_key)
                && equals(nick, o.nick)
                && equals(face_url, o.face_url)
                && equals(errmsg, o.errmsg);
    }

    @Override
    public int hashCode() {
        // Zero means not computed yet. The running total is multiplied by 37 before each field's
        // hash is added, and int overflow simply wraps. With result 2 and nothing else set, h goes
        // 2, 74, 2738, 101306, 3748322 and 138687914. The last step gives 5131452818, which wraps
        // to 836485522.
        int h = hashCode;
        if (h == 0) {
            h = result != null ? result.hashCode() : 0;
            h = h * 37 + (user_id != null ? user_id.hashCode() : 0);
            h = h * 37 + (ticket != null ? ticket.hashCode() : 0);
            h = h * 37 + (session_key != null ? session_key.hashCode() : 0);
            h = h * 37 + (nick != null ? nick.hashCode() : 0);
            h = h * 37 + (face_url != null ? face_url.hashCode() : 0);
            h = h * 37 + (errmsg != null ? errmsg.hashCode() : 0);
            hashCode = h;
        }
        return h;
    }

    public static final class Builder extends Message.Builder<LoginRsp> {

        public Integer result;
        public ByteString user_id;
        public ByteString ticket;
        public ByteString session_key;
        public ByteString nick;
        public ByteString face_url;
        public String errmsg;

        public Builder() {
        }

        /**
         * Copies all seven fields so a received reply can be changed and rebuilt. A null message
         * leaves every field null.
         */
        public Builder(LoginRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
            this.user_id = message.user_id;
            this.ticket = message.ticket;
            this.session_key = message.session_key;
            this.nick = message.nick;
            this.face_url = message.face_url;
            this.errmsg = message.errmsg;
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public Builder user_id(ByteString user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder ticket(ByteString ticket) {
            this.ticket = ticket;
            return this;
        }

        public Builder session_key(ByteString session_key) {
            this.session_key = session_key;
            return this;
        }

        public Builder nick(ByteString nick) {
            this.nick = nick;
            return this;
        }

        public Builder face_url(ByteString face_url) {
            this.face_url = face_url;
            return this;
        }

        public Builder errmsg(String errmsg) {
            this.errmsg = errmsg;
            return this;
        }

        @Override
        public LoginRsp build() {
            // Fails when result is null; a reply with only result set is still valid.
            checkRequiredFields();
            return new LoginRsp(this);
        }
    }
}
