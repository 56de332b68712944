/*
 * Carries a request for face records: the required user_id of the sender plus a repeated list of
 * target ids, both as raw bytes. Callers fill a Builder, whose build() checks the required field
 * before handing the builder to the private constructor; the public constructor is a direct route
 * that skips that check. Fields are final once built, and equality and the cached hash are defined
 * over both fields.
 */
package com.tencent.protocol.tga.userprofile;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class GetUserFaceReq extends Message {

    /**
     * Defaults for an absent field, an empty byte string and an empty list; nothing in this class
     * assigns them.
     */
    public static final ByteString DEFAULT_USER_ID = ByteString.EMPTY;
    public static final List<ByteString> DEFAULT_DST_USER_ID = Collections.emptyList();

    /**
     * 发起者uid
     */
    @ProtoField(tag = 1, type = BYTES, label = REQUIRED)
    public final ByteString user_id;

    /**
     * 想获取的uid列表，格式为tga号码
     */
    @ProtoField(tag = 2, type = BYTES, label = REPEATED)
    public final List<ByteString> dst_user_id;

    private GetUserFaceReq(Builder builder) {
        this(builder.user_id, builder.dst_user_id);
        // Runs after the field assignments so the message also takes over the unknown fields the
        // builder holds.
        setBuilder(builder);
    }

    public GetUserFaceReq(ByteString user_id, List<ByteString> dst_user_id) {
        this.user_id = user_id;
        // The list is passed through immutableCopyOf instead of being stored as given.
        this.dst_user_id = immutableCopyOf(dst_user_id);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // The class is final, so only another GetUserFaceReq can be equal.
        if (!(o instanceof GetUserFaceReq)) return false;
        GetUserFaceReq req = (GetUserFaceReq) o;
        return equals(user_id, req.user_id)
                && equals(dst_user_id, req.dst_user_id);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // The hash is cached in the inherited hashCode field, 0 meaning not yet computed; a null
        // id adds 0 and a null list adds 1, so with both null the result is 0*37+1 = 1. A hash
        // that really works out to 0 is recomputed on each call.
        if (result == 0) {
            result = (user_id != null ? user_id.hashCode() : 0);
            result = result * 37 + (dst_user_id != null ? dst_user_id.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetUserFaceReq> {

        public ByteString user_id;
        public List<ByteString> dst_user_id;

        public Builder(){
        }

        public Builder(GetUserFaceReq req) {
            super(req);
            // A null source yields an empty builder instead of failing.
            if (req == null) return;
            this.user_id = req.user_id;
            this.dst_user_id = copyOf(req.dst_user_id);
        }

        /**
         * 发起者uid
         */
        public Builder user_id(ByteString user_id) {
            this.user_id = user_id;
            return this;
        }

        /**
         * 想获取的uid列表，格式为tga号码
         */
        public Builder dst_user_id(List<ByteString> dst_user_id) {
            // checkForNulls rejects a list holding null elements when it is set, not later at
            // build time.
            this.dst_user_id = checkForNulls(dst_user_id);
            return this;
        }

        @Override
        public GetUserFaceReq build() {
            // Fails when user_id is still null; dst_user_id is repeated and may be left unset.
            checkRequiredFields();
            return new GetUserFaceReq(this);
        }
    }

}
