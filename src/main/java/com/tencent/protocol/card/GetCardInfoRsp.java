/*
 * Replies to a card-info request with an immutable Wire message. It holds a required result, a
 * repeated list of CardInfo entries and an optional flow id. The list enters through the Builder's
 * card_list setter, which screens it with checkForNulls, and through immutableCopyOf in the public
 * constructor. build() checks result before constructing, and equals and hashCode cover result,
 * card_list and flow_id in that order.
 */
package com.tencent.protocol.card;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GetCardInfoRsp extends Message {
    public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
    /**
     * The constructors do not use this. It only names the empty list as the default for card_list.
     */
    public static final List<CardInfo> DEFAULT_CARD_LIST = Collections.emptyList();
    public static final Long DEFAULT_FLOW_ID = Long.valueOf(0L);
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT32)
    public final Integer result;
    /**
     * A REPEATED field carries no REQUIRED label, so an absent list passes checkRequiredFields.
     */
    @ProtoField(label = Label.REPEATED, tag = 2, messageType = CardInfo.class)
    public final List<CardInfo> card_list;
    /**
     * 流水ID
     */
    @ProtoField(tag = 3, type = Datatype.UINT64)
    public final Long flow_id;

    private GetCardInfoRsp(GetCardInfoRsp.Builder builder) {
        this(builder.result, builder.card_list, builder.flow_id);
        this.setBuilder(builder);
    }

    public GetCardInfoRsp(Integer result, List<CardInfo> card_list, Long flow_id) {
        this.result = result;
        // Unlike result and flow_id, which are stored as passed, the list is wrapped with
        // immutableCopyOf.
        this.card_list = immutableCopyOf(card_list);
        this.flow_id = flow_id;
    }

    public boolean equals(Object other) {
        boolean isEqual;
        if (other == this) {
            isEqual = true;
        } else if (!(other instanceof GetCardInfoRsp)) {
            isEqual = false;
        } else {
            GetCardInfoRsp o = (GetCardInfoRsp) other;
            if (this.equals(this.result, o.result) && this.equals(this.card_list, o.card_list) && this.equals(this.flow_id, o.flow_id)) {
                isEqual = true;
            } else {
                isEqual = false;
            }
        }

        return isEqual;
    }

    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            hashCode = this.result != null ? this.result.hashCode() : 0;
            // A null list adds 1 rather than 0. For example, result 3, an empty list (whose List
            // hash is 1) and a null flow_id give (3*37+1)*37+0 = 4144.
            hashCode = (hashCode * 37 + (this.card_list != null ? this.card_list.hashCode() : 1)) * 37 + (this.flow_id != null ? this.flow_id.hashCode() : 0);
            this.hashCode = hashCode;
        }

        return hashCode;
    }

    public static final class Builder extends Message.Builder<GetCardInfoRsp> {
        public Integer result;
        public List<CardInfo> card_list;
        public Long flow_id;

        public Builder() {
        }

        public Builder(GetCardInfoRsp message) {
            super(message);
            if(message != null) {
                this.result = message.result;
                // Only the list passes through copyOf, while result and flow_id are taken as they
                // are.
                this.card_list = GetCardInfoRsp.copyOf(message.card_list);
                this.flow_id = message.flow_id;
            }

        }

        public GetCardInfoRsp.Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public GetCardInfoRsp.Builder card_list(List<CardInfo> card_list) {
            // checkForNulls runs on the list as it is set, before build() is reached.
            this.card_list = checkForNulls(card_list);
            return this;
        }

        public GetCardInfoRsp.Builder flow_id(Long flow_id) {
            this.flow_id = flow_id;
            return this;
        }

        public GetCardInfoRsp build() {
            // This throws IllegalStateException if result is unset, while an unset card_list or
            // flow_id is allowed.
            this.checkRequiredFields();
            return new GetCardInfoRsp(this);
        }
    }
}
