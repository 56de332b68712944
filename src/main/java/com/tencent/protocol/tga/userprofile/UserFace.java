/*
 * Pairs one user id with that user's face URL, both as raw bytes and both optional. Unlike the
 * other messages here it has no required field and no list, so build() just calls the private
 * constructor and the constructors store the values as given. Equality and the cached hash cover
 * both fields.
 */
package com.tencent.protocol.tga.userprofile;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

import static com.squareup.wire.Message.Datatype.BYTES;

public final class UserFace extends Message {

    /**
     * Defaults for an absent id or URL, each an empty byte string.
     */
    public static final ByteString DEFAULT_USER_ID = ByteString.EMPTY;
    public static final ByteString DEFAULT_FACE_URL = ByteString.EMPTY;

    /**
     * 希望看到用户id,tga号码
     */
    @ProtoField(tag = 1, type = BYTES)
    public final ByteString user_id;

    /**
     * 该用户s级头像url
     */
    @ProtoField(tag = 2, type = BYTES)
    public final ByteString face_url;

    private UserFace(Builder builder) {
        this(builder.user_id, builder.face_url);
        // Copies the builder's unknown fields into the message after the two declared fields are
        // set.
        setBuilder(builder);
    }

    public UserFace(ByteString user_id, ByteString face_url) {
        this.user_id = user_id;
        this.face_url = face_url;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof UserFace)) return false;
        UserFace face = (UserFace) o;
        return equals(user_id, face.user_id)
                && equals(face_url, face.face_url);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (user_id != null ? user_id.hashCode() : 0);
            // Both nulls contribute 0 here, so a UserFace with neither field set hashes to 0 and,
            // since 0 marks the cache as empty, is rehashed on every call.
            result = result * 37 + (face_url != null ? face_url.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<UserFace> {

        public ByteString user_id;
        public ByteString face_url;

        public Builder(){
        }

        public Builder(UserFace face) {
            super(face);
            // A null source leaves both builder fields null.
            if (face == null) return;
            this.user_id = face.user_id;
            this.face_url = face.face_url;
        }

        /**
         * 希望看到用户id,tga号码
         */
        public Builder user_id(ByteString user_id) {
            this.user_id = user_id;
            return this;
        }

        /**
         * 该用户s级头像url
         */
        public Builder face_url(ByteString face_url) {
            this.face_url = face_url;
            return this;
        }

        @Override
        public UserFace build() {
            // No checkRequiredFields call, so an empty builder still produces a message.
            return new UserFace(this);
        }
    }

}
