/*
 * Carries a request for profile records: the required sender user_id and a repeated list of target
 * ids, all as raw bytes. Values flow from a Builder through build(), which checks the required
 * field, into the private constructor, which also carries over the builder's unknown fields. The
 * public constructor stores the same fields without that check. Equality and a cached hash are
 * taken over both fields.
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

public final class GetUserProfileReq extends Message {

    /**
     * Values used for an absent user_id (empty bytes) or target list (empty).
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

    private GetUserProfileReq(Builder builder) {
        this(builder.user_id, builder.dst_user_id);
        // Called after the fields are set so the unknown fields held by the builder pass into the
        // message too.
        setBuilder(builder);
    }

    public GetUserProfileReq(ByteString user_id, List<ByteString> dst_user_id) {
        this.user_id = user_id;
        // The target list is passed through immutableCopyOf instead of being kept as the caller
        // gave it.
        this.dst_user_id = immutableCopyOf(dst_user_id);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Since the class is final, equality needs another GetUserProfileReq with equal fields.
        if (!(o instanceof GetUserProfileReq)) return false;
        GetUserProfileReq req = (GetUserProfileReq) o;
        return equals(user_id, req.user_id)
                && equals(dst_user_id, req.dst_user_id);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (user_id != null ? user_id.hashCode() : 0);
            // Cached in the inherited hashCode field with 0 as the empty mark; a set id with hash
            // 5 and a null list gives 5*37+1 = 186.
            result = result * 37 + (dst_user_id != null ? dst_user_id.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetUserProfileReq> {

        public ByteString user_id;
        public List<ByteString> dst_user_id;

        public Builder(){
        }

        public Builder(GetUserProfileReq req) {
            super(req);
            // Copying from null gives an empty builder rather than an exception.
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
            // Null elements in the list are refused by checkForNulls at this point.
            this.dst_user_id = checkForNulls(dst_user_id);
            return this;
        }

        @Override
        public GetUserProfileReq build() {
            // Only user_id is required, so an unset target list still builds.
            checkRequiredFields();
            return new GetUserProfileReq(this);
        }
    }

}
