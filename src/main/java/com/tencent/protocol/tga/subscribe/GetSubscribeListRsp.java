/*
 * Wire protobuf reply to a subscription-list request. It carries a result code, the cursor for the
 * next page, an optional finish flag and a repeated list of AnchorItem entries, each describing
 * one streamer. A client pages by copying index from this reply into the next request's index
 * until is_finish says the list is exhausted. Both the outer message and AnchorItem are fixed once
 * built; their Builders collect values, but only the outer build() enforces required fields.
 * equals and hashCode work field by field and cache the hash in Message's hashCode field.
 */
package com.tencent.protocol.tga.subscribe;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

/*
 * 获取订阅列表
 */
public final class GetSubscribeListRsp extends Message
{
    public static final Integer DEFAULT_RESULT = 0;
    
    
    public static final ByteString DEFAULT_INDEX = ByteString.EMPTY;
    
    
    public static final Integer DEFAULT_IS_FINISH = 0;
    
    
    /**
     * Empty default for the repeated field; Collections.emptyList returns a shared immutable list.
     */
    public static final List<AnchorItem> DEFAULT_ANCHOR_LIST = Collections.<AnchorItem>emptyList();

    @ProtoField(tag = 1, type = Datatype.UINT32, label = Label.REQUIRED)
    public final Integer result;
    
    @ProtoField(tag = 2, type = Datatype.BYTES, label = Label.REQUIRED) //下一次拉取的index
    public final ByteString index;


    /**
     * Optional, unlike result and index, so build() accepts a reply without it.
     */
    @ProtoField(tag = 3, type = Datatype.UINT32) //是否已经拉完
    public final Integer is_finish;
    
    /**
     * REPEATED with a messageType, so each element is encoded as a nested AnchorItem.
     */
    @ProtoField(tag = 4, label = Label.REPEATED, messageType = AnchorItem.class) //主播列表
    public final List<AnchorItem> anchor_list;

    private GetSubscribeListRsp(final Builder builder)
    {
        this(builder.result, builder.index, builder.is_finish, builder.anchor_list);
        // Keeps any unknown fields the builder collected.
        this.setBuilder(builder);
    }

    public GetSubscribeListRsp(final Integer result, final ByteString index, final Integer is_finish, final List<AnchorItem> anchor_list)
    {
        this.result = result;
        this.index = index;
        this.is_finish = is_finish;
        // immutableCopyOf fixes the list at construction, so later changes to the caller's list do
        // not reach the message.
        this.anchor_list = immutableCopyOf(anchor_list);
    }


    @Override
    public boolean equals(final Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof GetSubscribeListRsp))
        {
            return false;
        }
        final GetSubscribeListRsp other = (GetSubscribeListRsp)obj;
        // The list is compared with List.equals, element by element, so the same anchors in
        // another order make two replies unequal.
        return this.equals(this.result, other.result) && this.equals(this.index, other.index) && this.equals(this.is_finish, other.is_finish) && this.equals(this.anchor_list, other.anchor_list);
    }

    @Override
    public int hashCode()
    {
        int result = this.hashCode;
        if (result == 0)
        {
            // Each field is folded in as h*37+next, and a null list counts as 1 rather than 0. For
            // example, result 0, index null, is_finish 1 and an empty list (hash 1) give
            // ((0*37+0)*37+1)*37+1 = 38.
            hashCode = result = (((((this.result != null) ? this.result.hashCode() : 0) * 37 + ((this.index != null) ? this.index.hashCode() : 0)) * 37 + ((this.is_finish != null) ? this.is_finish.hashCode() : 0)) * 37 + ((this.anchor_list != null) ? this.anchor_list.hashCode() : 1));
        }
        return result;
    }

    public static final class Builder extends Message.Builder<GetSubscribeListRsp>
    {
        public Integer result;
        public ByteString index;
        public Integer is_finish;
        public List<AnchorItem> anchor_list;

        public Builder()
        {
        }

        public Builder(final GetSubscribeListRsp message)
        {
            super(message);
            if (message == null)
            {
                return;
            }
            this.result = message.result;
            this.index = message.index;
            this.is_finish = message.is_finish;
            // copyOf gives the builder its own list, so edits made through the builder stay out of
            // the source message.
            this.anchor_list = copyOf(message.anchor_list);
        }

        public Builder result(final Integer result)
        {
            this.result = result;
            return this;
        }

        public Builder index(final ByteString index)
        {
            this.index = index;
            return this;
        }

        public Builder is_finish(final Integer is_finish)
        {
            this.is_finish = is_finish;
            return this;
        }

        public Builder anchor_list(final List<AnchorItem> anchor_list)
        {
            // checkForNulls throws on a null element here at the setter, rather than later.
            this.anchor_list = checkForNulls(anchor_list);
            return this;
        }

        @Override
        public GetSubscribeListRsp build()
        {
            // Throws while result or index is null; is_finish and anchor_list may stay unset.
            this.checkRequiredFields();
            return new GetSubscribeListRsp(this);
        }
    }
    
    
    /**
     * One streamer entry in anchor_list. Every field is optional, so a partly filled item is
     * valid.
     */
    public static final class AnchorItem extends Message
    {
        public static final ByteString DEFAULT_USERID = ByteString.EMPTY;
        
        public static final ByteString DEFAULT_NICK = ByteString.EMPTY;
        
        public static final ByteString DEFAULT_FACE_URL = ByteString.EMPTY;
        
        
        public static final Integer DEFAULT_FOLLOWER_NUM = 0;
        
        public static final Integer DEFAULT_LIVE_STATUS = 0;
        
        public static final ByteString DEFAULT_ROOMID = ByteString.EMPTY;
        
        
        public static final Integer DEFAULT_STREAM_TYPE = 0;
        
        
        @ProtoField(tag = 1, type = Datatype.BYTES) //主播id
        public final ByteString userid;
        
        @ProtoField(tag = 2, type = Datatype.BYTES) //主播昵称
        public final ByteString nick;
        
        @ProtoField(tag = 3, type = Datatype.BYTES) //主播头像
        public final ByteString face_url;
        
        @ProtoField(tag = 4, type = Datatype.UINT32) //主播的粉丝数目
        public final Integer follower_num;
        
        @ProtoField(tag = 5, type = Datatype.UINT32) //直播状态（直播中、今日直播、未开播）
        public final Integer live_status;
        
        
        @ProtoField(tag = 6, type = Datatype.BYTES) //所在直播间
        public final ByteString roomid;
        
        @ProtoField(tag = 7, type = Datatype.UINT32) //直播类型（mod: push_mod 生效）
        public final Integer stream_type;
        
        
        private AnchorItem(final Builder builder)
        {
            // Routes through the public constructor, then keeps the builder's unknown fields.
            this(builder.userid, builder.nick, builder.face_url, builder.follower_num, builder.live_status, builder.roomid, builder.stream_type);
            setBuilder(builder);
        }
        
        public AnchorItem(final ByteString userid, final ByteString nick, final ByteString face_url, final Integer follower_num, final Integer live_status,
                final ByteString roomid, final Integer stream_type)
        {
            this.userid = userid;
            this.nick = nick;
            this.face_url = face_url;
            this.follower_num = follower_num;
            this.live_status = live_status;
            this.roomid = roomid;
            this.stream_type = stream_type;
        }

        @Override
        public boolean equals(final Object obj)
        {
            if (obj == this)
            {
                return true;
            }
            if (!(obj instanceof AnchorItem))
            {
                return false;
            }
            
            final AnchorItem other = (AnchorItem)obj;
            // Compares all seven fields with Message's null-safe equals, so two items that both
            // lack a nick still match on that field.
            return this.equals(this.userid, other.userid) && this.equals(this.nick, other.nick) && this.equals(this.face_url, other.face_url)
                   && this.equals(this.follower_num, other.follower_num) && this.equals(this.live_status, other.live_status)
                   && this.equals(this.roomid, other.roomid) && this.equals(this.stream_type, other.stream_type);
        }

        @Override
        public int hashCode()
        {
            int result = this.hashCode;
            if (result == 0)
            {
                // Uses the same h*37+next fold over all seven fields in declaration order, with
                // null fields adding 0. For example, only follower_num 2 set gives 2, then *37
                // three times for live_status, roomid and stream_type = 101306.
                result = ((((((((this.userid != null) ? this.userid.hashCode() : 0) * 37
                                + ((this.nick != null) ? this.nick.hashCode() : 0)) * 37
                               + ((this.face_url != null) ? this.face_url.hashCode() : 0)) * 37
                              + ((this.follower_num != null) ? this.follower_num.hashCode() : 0)) * 37
                             + ((this.live_status != null) ? this.live_status.hashCode() : 0)) * 37
                            + ((this.roomid != null) ? this.roomid.hashCode() : 0)) * 37
                          + ((this.stream_type != null) ? this.stream_type.hashCode() : 0));
                
                // A result of 0 is stored too, but it still reads as not computed, so such an item
                // rehashes on each call.
                this.hashCode = result;
            }
            return result;
        }

        public static final class Builder extends Message.Builder<AnchorItem>
        {
            public ByteString userid;
            public ByteString nick;
            public ByteString face_url;
            public Integer follower_num;
            public Integer live_status;
            public ByteString roomid;
            public Integer stream_type;

            public Builder()
            {
            }

            /**
             * Null gives an empty builder. Otherwise each field is taken by reference, which
             * shares nothing mutable because ByteString and Integer values cannot change.
             */
            public Builder(final AnchorItem message)
            {
                super(message);
                if (message == null)
                {
                    return;
                }
                this.userid = message.userid;
                this.nick = message.nick;
                this.face_url = message.face_url;
                this.follower_num = message.follower_num;
                this.live_status = message.live_status;
                this.roomid = message.roomid;
                this.stream_type = message.stream_type;
            }

            public Builder userid(final ByteString userid)
            {
                this.userid = userid;
                return this;
            }

            public Builder nick(final ByteString nick)
            {
                this.nick = nick;
                return this;
            }

            public Builder face_url(final ByteString face_url)
            {
                this.face_url = face_url;
                return this;
            }

            public Builder follower_num(final Integer follower_num)
            {
                this.follower_num = follower_num;
                return this;
            }

            public Builder live_status(final Integer live_status)
            {
                this.live_status = live_status;
                return this;
            }

            public Builder roomid(final ByteString roomid)
            {
                this.roomid = roomid;
                return this;
            }

            public Builder stream_type(final Integer stream_type)
            {
                this.stream_type = stream_type;
                return this;
            }

            @Override
            public AnchorItem build()
            {
                // There is no checkRequiredFields call: AnchorItem has no required fields, so any
                // builder state builds.
                return new AnchorItem(this);
            }
        }
    }
}
