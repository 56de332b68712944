/*
 * Builds the login request as an immutable Wire message: a required unsigned login_type and five
 * optional byte fields for identity, credentials and profile. Callers fill the nested Builder and
 * call build, which checks only login_type. Which of user_id, openid and access_token a given
 * login type needs is therefore left to the caller and the receiver. equals and a cached hashCode
 * both cover all six fields in declaration order.
 */
package com.tencent.protocol.tga.conn;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Datatype.UINT32;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * Connection login (CMD_CONN / SUBCMD_CONN_LOGIN): a guest gives its device id, a QQ user its openid and token.
 */
public final class LoginReq extends Message {

    /**
     * Fallbacks for fields absent from a decoded request, since the fields below stay null. Every
     * byte field falls back to an empty byte string and login_type to 0.
     */
    public static final Integer DEFAULT_LOGIN_TYPE = 0;
    public static final ByteString DEFAULT_USER_ID = ByteString.EMPTY;
    public static final ByteString DEFAULT_OPENID = ByteString.EMPTY;
    public static final ByteString DEFAULT_ACCESS_TOKEN = ByteString.EMPTY;
    public static final ByteString DEFAULT_NICK = ByteString.EMPTY;
    public static final ByteString DEFAULT_FACE_URL = ByteString.EMPTY;

    /**
     * The only field build enforces. It is sent as an unsigned 32-bit value held in a signed
     * Integer.
     */
    @ProtoField(tag = 1, type = UINT32, label = REQUIRED)
    public final Integer login_type;

    @ProtoField(tag = 2, type = BYTES)
    public final ByteString user_id;

    @ProtoField(tag = 3, type = BYTES)
    public final ByteString openid;

    /**
     * Kept as raw bytes like the other identity fields and included in equals and hashCode, so two
     * requests that differ only in this value are not equal.
     */
    @ProtoField(tag = 4, type = BYTES)
    public final ByteString access_token;

    @ProtoField(tag = 5, type = BYTES)
    public final ByteString nick;

    @ProtoField(tag = 6, type = BYTES)
    public final ByteString face_url;

    public LoginReq(Integer login_type, ByteString user_id, ByteString openid, ByteString access_token, ByteString nick, ByteString face_url) {
        this.login_type = login_type;
        this.user_id = user_id;
        this.openid = openid;
        this.access_token = access_token;
        this.nick = nick;
        this.face_url = face_url;
    }

    /**
     * setBuilder runs after the constructor, so the built message also keeps the builder's state
     * beyond the six declared fields.
     */
    private LoginReq(Builder builder) {
        this(builder.login_type, builder.user_id, builder.openid, builder.access_token, builder.nick, builder.face_url);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LoginReq)) return false;
        LoginReq o = (LoginReq) other;
        return equals(login_type, o.login_type)
                && equals(user_id, o.user_id)
                && equals(openid, o.openid)
                && equals(access_token, o.access_token)
                && equals(nick, o.nick)
                && equals(face_url, o.face_url);
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed, so an all-null request hashes to 0 and is recomputed on
        // every call. login_type 1 with every other field null is multiplied by 37 five times,
        // giving 69343957.
        int h = hashCode;
        if (h == 0) {
            h = login_type != null ? login_type.hashCode() : 0;
            h = h * 37 + (user_id != null ? user_id.hashCode() : 0);
            h = h * 37 + (openid != null ? openid.hashCode() : 0);
            h = h * 37 + (access_token != null ? access_token.hashCode() : 0);
            h = h * 37 + (nick != null ? nick.hashCode() : 0);
            h = h * 37 + (face_url != null ? face_url.hashCode() : 0);
            hashCode = h;
        }
        return h;
    }

    public static final class Builder extends Message.Builder<LoginReq> {

        public Integer login_type;
        public ByteString user_id;
        public ByteString openid;
        public ByteString access_token;
        public ByteString nick;
        public ByteString face_url;

        public Builder() {
        }

        /**
         * Copies all six fields from an existing request so one can be changed and rebuilt. A null
         * message leaves every field null.
         */
        public Builder(LoginReq message) {
            super(message);
            if (message == null) return;
            this.login_type = message.login_type;
            this.user_id = message.user_id;
            this.openid = message.openid;
            this.access_token = message.access_token;
            this.nick = message.nick;
            this.face_url = message.face_url;
        }

        public Builder login_type(Integer login_type) {
            this.login_type = login_type;
            return this;
        }

        public Builder user_id(ByteString user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder openid(ByteString openid) {
            this.openid = openid;
            return this;
        }

        public Builder access_token(ByteString access_token) {
            this.access_token = access_token;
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

        @Override
        public LoginReq build() {
            checkRequiredFields();
            return new LoginReq(this);
        }
    }
}
