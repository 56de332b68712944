/*
 * Carries the reply to a face request: a required unsigned result code and a repeated list of
 * UserFace messages. A Builder gathers the two fields, and build() checks that result is present
 * before the private constructor takes them over along with the builder's unknown fields. Equality
 * and a lazily cached hash cover both fields, and the fields are final.
 */
package com.tencent.protocol.tga.userprofile;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.UINT32;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class GetUserFaceRsp extends Message {

    /**
     * Defaults for an absent result code (0) and an absent face list (empty).
     */
    public static final Integer DEFAULT_RESULT = 0;
    public static final List<UserFace> DEFAULT_FACE_LIST = Collections.emptyList();

    /**
     * 结果
     */
    @ProtoField(tag = 1, type = UINT32, label = REQUIRED)
    public final Integer result;

    /**
     * 用户头像列表
     */
    @ProtoField(tag = 2, label = REPEATED, messageType = UserFace.class)
    public final List<UserFace> face_list;

    private GetUserFaceRsp(Builder builder) {
        this(builder.result, builder.face_list);
        setBuilder(builder);
    }

    public GetUserFaceRsp(Integer result, List<UserFace> face_list) {
        // result holds a uint32 in an Integer, so codes above 2147483647 show up negative, e.g.
        // 4294967295 reads as -1.
        this.result = result;
        this.face_list = immutableCopyOf(face_list);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof GetUserFaceRsp)) return false;
        // The class is final, so only another GetUserFaceRsp can be equal.
        GetUserFaceRsp rsp = (GetUserFaceRsp) o;
        return equals(result, rsp.result)
                && equals(face_list, rsp.face_list);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // this.result is needed because the local result shadows the field; with result 7 and
            // a null list the hash is 7*37+1 = 260.
            result = (this.result != null ? this.result.hashCode() : 0);
            result = result * 37 + (face_list != null ? face_list.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetUserFaceRsp> {

        public Integer result;
        public List<UserFace> face_list;

        public Builder(){
        }

        public Builder(GetUserFaceRsp rsp) {
            super(rsp);
            // A null source leaves an empty builder.
            if (rsp == null) return;
            this.result = rsp.result;
            // face_list goes through copyOf, while the Integer result is shared as is.
            this.face_list = copyOf(rsp.face_list);
        }

        /**
         * 结果
         */
        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        /**
         * 用户头像列表
         */
        public Builder face_list(List<UserFace> face_list) {
            // A list containing a null element is rejected here by checkForNulls.
            this.face_list = checkForNulls(face_list);
            return this;
        }

        @Override
        public GetUserFaceRsp build() {
            // Throws when result was never set; face_list may be absent.
            checkRequiredFields();
            return new GetUserFaceRsp(this);
        }
    }

}
