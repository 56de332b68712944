/*
 * Carries the reply to a profile request: a required unsigned result code and a repeated list of
 * UserProfile messages. A Builder collects both, and build() checks that result is set before the
 * private constructor takes them and the builder's unknown fields. Equality and a lazily cached
 * hash use both fields.
 */
package com.tencent.protocol.tga.userprofile;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.UINT32;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class GetUserProfileRsp extends Message {

    /**
     * Defaults for an absent result (0) and an absent profile list (empty).
     */
    public static final Integer DEFAULT_RESULT = 0;
    public static final List<UserProfile> DEFAULT_INFO = Collections.emptyList();

    /**
     * 结果信息
     */
    @ProtoField(tag = 1, type = UINT32, label = REQUIRED)
    public final Integer result;

    /**
     * 用户的profile信息
     */
    @ProtoField(tag = 2, label = REPEATED, messageType = UserProfile.class)
    public final List<UserProfile> info;

    private GetUserProfileRsp(Builder builder) {
        this(builder.result, builder.info);
        setBuilder(builder);
    }

    public GetUserProfileRsp(Integer result, List<UserProfile> info) {
        // result is a uint32 in an Integer, so 4294967295 would read as -1.
        this.result = result;
        // The profile list is passed through immutableCopyOf rather than stored directly.
        this.info = immutableCopyOf(info);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GetUserProfileRsp)) return false;
        GetUserProfileRsp rsp = (GetUserProfileRsp) o;
        return equals(result, rsp.result)
                && equals(info, rsp.info);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (this.result != null ? this.result.hashCode() : 0);
            // The field is read as this.result because the local shadows it; result 0 with a null
            // list hashes to 0*37+1 = 1.
            result = result * 37 + (info != null ? info.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetUserProfileRsp> {

        public Integer result;
        public List<UserProfile> info;

        public Builder(){
        }

        public Builder(GetUserProfileRsp rsp) {
            super(rsp);
            // A null source leaves all builder fields null.
            if (rsp == null) return;
            this.result = rsp.result;
            this.info = copyOf(rsp.info);
        }

        /**
         * 结果信息
         */
        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        /**
         * 用户的profile信息
         */
        public Builder info(List<UserProfile> info) {
            // checkForNulls refuses a list with null entries when it is set.
            this.info = checkForNulls(info);
            return this;
        }

        @Override
        public GetUserProfileRsp build() {
            // Throws if result is unset; info may be left absent.
            checkRequiredFields();
            return new GetUserProfileRsp(this);
        }
    }

}
