/*
 * Wire protobuf response returning a required result code, an optional error message and a
 * repeated list of nested AdminInfo entries, each a required user id with an optional nickname.
 * The outer message and AdminInfo are each built through their own Builder, whose build() enforces
 * the required fields. The list passes through checkForNulls in the Builder setter and
 * immutableCopyOf in the constructor, so later changes to the caller's list do not reach the
 * message. Hashes are computed lazily and cached.
 */
package com.tencent.protocol.tga.roommgr;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class GetRoomAdminListRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;
    public static final ByteString DEFAULT_ERRMSG = ByteString.EMPTY;
    /**
     * Empty-list default for the repeated field; repeated fields carry no REQUIRED label, so a
     * message without a list still passes build().
     */
    public static final List<AdminInfo> DEFAULT_ADMIN_LIST = Collections.emptyList();

    @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer result;

    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString errmsg;

    /**
     * Repeated message field: each element is encoded as its own AdminInfo submessage under tag 3.
     */
    @ProtoField(tag = 3, label = Message.Label.REPEATED, messageType = AdminInfo.class)
    public final List<AdminInfo> admin_list;

    public GetRoomAdminListRsp(Integer result, ByteString errmsg, List<AdminInfo> admin_list) {
        this.result = result;
        this.errmsg = errmsg;
        // Stores a read-only copy, so mutating the passed list afterwards cannot change this
        // message or its cached hash.
        this.admin_list = immutableCopyOf(admin_list);
    }

    private GetRoomAdminListRsp(Builder builder) {
        this(builder.result, builder.errmsg, builder.admin_list);
        setBuilder(builder);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GetRoomAdminListRsp)) {
            return false;
        }
        GetRoomAdminListRsp o = (GetRoomAdminListRsp) obj;
        if (equals(this.result, o.result) && equals(this.errmsg, o.errmsg) && equals(this.admin_list, o.admin_list)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Folds result, then errmsg, then the list hash as h*37 + next, where a null list
        // contributes 1 rather than 0. Example: result=0 with no errmsg gives 0, and a null or
        // empty list (an empty List also hashes to 1) makes the total 1.
        int hashCode = ((((this.result != null ? this.result.hashCode() : 0) * 37) + (this.errmsg != null ? this.errmsg.hashCode() : 0)) * 37) + (this.admin_list != null ? this.admin_list.hashCode() : 1);
        this.hashCode = hashCode;
        return hashCode;
    }

    /**
     * Nested message for one admin entry: userid is required and nick optional. It is built,
     * compared and hashed the same way as the outer response.
     */
    public static final class AdminInfo extends Message {

        public static final ByteString DEFAULT_USERID = ByteString.EMPTY;
        public static final ByteString DEFAULT_NICK = ByteString.EMPTY;

        @ProtoField(tag = 1, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
        public final ByteString userid;

        @ProtoField(tag = 2, type = Message.Datatype.BYTES)
        public final ByteString nick;

        public AdminInfo(ByteString userid, ByteString nick) {
            this.userid = userid;
            this.nick = nick;
        }

        private AdminInfo(Builder builder) {
            this(builder.userid, builder.nick);
            setBuilder(builder);
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof AdminInfo)) {
                return false;
            }
            AdminInfo o = (AdminInfo) obj;
            return equals(this.userid, o.userid) && equals(this.nick, o.nick);
        }

        /**
         * With only userid set, the hash is userid.hashCode()*37, since i stays 0 when nick is
         * null.
         */
        public int hashCode() {
            int i = this.hashCode;
            if (i != 0) {
                return i;
            }
            int hashCode = (this.userid != null ? this.userid.hashCode() : 0) * 37;
            if (this.nick != null) {
                i = this.nick.hashCode();
            }
            i = hashCode + i;
            this.hashCode = i;
            return i;
        }

        public static final class Builder extends com.squareup.wire.Message.Builder<AdminInfo> {
            public ByteString userid;
            public ByteString nick;

            public Builder() {
            }

            public Builder(AdminInfo message) {
                super(message);
                if (message != null) {
                    this.userid = message.userid;
                    this.nick = message.nick;
                }
            }

            public Builder userid(ByteString userid) {
                this.userid = userid;
                return this;
            }

            public Builder nick(ByteString nick) {
                this.nick = nick;
                return this;
            }

            /**
             * Throws if userid is unset, so every list element must be built with an id.
             */
            public AdminInfo build() {
                checkRequiredFields();
                return new AdminInfo(this);
            }
        }
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<GetRoomAdminListRsp> {
        public Integer result;
        public ByteString errmsg;
        public List<AdminInfo> admin_list;

        public Builder() {
        }

        public Builder(GetRoomAdminListRsp message) {
            super(message);
            if (message != null) {
                this.result = message.result;
                this.errmsg = message.errmsg;
                // copyOf gives the builder its own list, so edits made here leave the source
                // message's list untouched.
                this.admin_list = GetRoomAdminListRsp.copyOf(message.admin_list);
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

        public Builder admin_list(List<AdminInfo> admin_list) {
            // Rejects a list containing null elements when it is set, before build() is reached.
            this.admin_list = checkForNulls(admin_list);
            return this;
        }

        /**
         * Only result is required; errmsg and admin_list may be left unset.
         */
        public GetRoomAdminListRsp build() {
            checkRequiredFields();
            return new GetRoomAdminListRsp(this);
        }
    }
}
