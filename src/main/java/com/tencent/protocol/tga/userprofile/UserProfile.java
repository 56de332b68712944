/*
 * Holds one user's profile: a required user id, optional nickname, gender and subscription count,
 * and a repeated list of tags, with byte strings for text. It is built through its Builder, whose
 * build() checks user_id, or through the five-argument constructor, which skips that check. The
 * private constructor also carries over the builder's unknown fields. Equality compares all five
 * fields, and the hash folds them in order into a value cached on first use. GetUserProfileRsp
 * carries these as its info list.
 */
package com.tencent.protocol.tga.userprofile;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import java.util.Collections;
import java.util.List;

import okio.ByteString;

import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Datatype.UINT32;
import static com.squareup.wire.Message.Label.REPEATED;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class UserProfile extends Message {

    /**
     * Defaults for absent fields: empty bytes for id and nickname, 0 for gender and count, an
     * empty tag list.
     */
    public static final ByteString DEFAULT_USER_ID = ByteString.EMPTY;
    public static final ByteString DEFAULT_NICK = ByteString.EMPTY;
    public static final Integer DEFAULT_GENDER = 0;
    public static final Integer DEFAULT_SUBSCRIBE_NUM = 0;
    public static final List<ByteString> DEFAULT_USER_TAG_LIST = Collections.emptyList();

    /**
     * 用户id,是tga号码
     */
    @ProtoField(tag = 1, type = BYTES, label = REQUIRED)
    public final ByteString user_id;

    /**
     * 用户昵称
     */
    @ProtoField(tag = 2, type = BYTES)
    public final ByteString nick;

    /**
     * 性别 0:不男不女，1:女，2:男
     */
    @ProtoField(tag = 3, type = UINT32)
    public final Integer gender;

    /**
     * 订阅数
     */
    @ProtoField(tag = 4, type = UINT32)
    public final Integer subscribe_num;

    /**
     * 用户标签
     */
    @ProtoField(tag = 5, type = BYTES, label = REPEATED)
    public final List<ByteString> user_tag_list;

    private UserProfile(Builder builder) {
        // Arguments follow the public constructor's parameter order, which is also the tag order 1
        // to 5.
        this(builder.user_id, builder.nick, builder.gender, builder.subscribe_num, builder.user_tag_list);
        setBuilder(builder);
    }

    /**
     * gender and subscribe_num are uint32 values in Integer, so a count above 2147483647 would
     * appear negative.
     */
    public UserProfile(ByteString user_id, ByteString nick, Integer gender, Integer subscribe_num, List<ByteString> user_tag_list) {
        this.user_id = user_id;
        this.nick = nick;
        this.gender = gender;
        this.subscribe_num = subscribe_num;
        // Only the tag list is passed through immutableCopyOf; the other four are stored as given.
        this.user_tag_list = immutableCopyOf(user_tag_list);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // The class is final, so only another UserProfile can match, and all five fields must be
        // equal.
        if (!(o instanceof UserProfile)) return false;
        UserProfile profile = (UserProfile) o;
        return equals(user_id, profile.user_id)
                && equals(nick, profile.nick)
                && equals(gender, profile.gender)
                && equals(subscribe_num, profile.subscribe_num)
                && equals(user_tag_list, profile.user_tag_list);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Each field folds in as result*37 plus its hash, nulls giving 0 except the list,
            // which gives 1; with only gender 2 set, the steps give 0, 0, 2, 74, then 74*37+1 =
            // 2739.
            result = (user_id != null ? user_id.hashCode() : 0);
            result = result * 37 + (nick != null ? nick.hashCode() : 0);
            result = result * 37 + (gender != null ? gender.hashCode() : 0);
            result = result * 37 + (subscribe_num != null ? subscribe_num.hashCode() : 0);
            result = result * 37 + (user_tag_list != null ? user_tag_list.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<UserProfile> {

        public ByteString user_id;
        public ByteString nick;
        public Integer gender;
        public Integer subscribe_num;
        public List<ByteString> user_tag_list;

        public Builder(){
        }

        public Builder(UserProfile profile) {
            super(profile);
            // A null source yields an empty builder.
            if (profile == null) return;
            this.user_id = profile.user_id;
            this.nick = profile.nick;
            this.gender = profile.gender;
            this.subscribe_num = profile.subscribe_num;
            // The tag list is copied with copyOf; the other fields are shared directly.
            this.user_tag_list = copyOf(profile.user_tag_list);
        }

        /**
         * 用户id,是tga号码
         */
        public Builder user_id(ByteString user_id) {
            this.user_id = user_id;
            return this;
        }

        /**
         * 用户昵称
         */
        public Builder nick(ByteString nick) {
            this.nick = nick;
            return this;
        }

        /**
         * 性别 0:不男不女，1:女，2:男
         */
        public Builder gender(Integer gender) {
            this.gender = gender;
            return this;
        }

        /**
         * Stored as given, with no range check on the count.
         */
        public Builder subscribe_num(Integer subscribe_num) {
            this.subscribe_num = subscribe_num;
            return this;
        }

        public Builder user_tag_list(List<ByteString> user_tag_list) {
            // checkForNulls rejects a tag list with null elements at this point.
            this.user_tag_list = checkForNulls(user_tag_list);
            return this;
        }

        @Override
        public UserProfile build() {
            // Only user_id must be set; the other four fields may stay null.
            checkRequiredFields();
            return new UserProfile(this);
        }
    }

}
