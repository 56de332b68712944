/*
 * Defines an immutable Wire protobuf request message for consuming cards. It has four required
 * fields (user_id, anchor_id and room_id as bytes, energy as uint32), a repeated list of CardInfo
 * messages, and optional flow_id, user_name, user_face and seq. It is assembled through the nested
 * Builder, whose build() checks the required fields and passes itself to the private constructor,
 * which forwards the nine values to the public one and calls setBuilder. Each CardInfo in
 * card_list is a message of its own, with its required fields checked when it is built through its
 * own Builder.
 */
package com.tencent.protocol.card;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class ConsumeCardReq extends Message {

    public static final ByteString DEFAULT_USER_ID = ByteString.EMPTY;

    public static final ByteString DEFAULT_ANCHOR_ID = ByteString.EMPTY;

    public static final ByteString DEFAULT_ROOM_ID = ByteString.EMPTY;

    public static final Integer DEFAULT_ENERGY = 0;

    public static final List<CardInfo> DEFAULT_CARD_LIST = Collections.emptyList();

    /**
     * The DEFAULT_ constants are not read anywhere in this class; the message fields themselves
     * stay null when unset.
     */
    public static final Long DEFAULT_FLOW_ID = 0L;

    public static final ByteString DEFAULT_USER_NAME = ByteString.EMPTY;

    public static final ByteString DEFAULT_USER_FACE = ByteString.EMPTY;

    public static final Integer DEFAULT_SEQ = 0;

    /**
     * REQUIRED: build() will not produce a message while user_id, or any of the other three
     * required fields, is unset.
     */
    @ProtoField(tag = 1, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
    public final ByteString user_id;

    @ProtoField(tag = 2, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
    public final ByteString anchor_id;

    @ProtoField(tag = 3, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
    public final ByteString room_id;

    @ProtoField(tag = 4, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer energy;

    @ProtoField(tag = 5, label = Message.Label.REPEATED, messageType = CardInfo.class)
    public final List<CardInfo> card_list;

    /**
     * flow_id is a uint64 held in a Long, so values above Long.MAX_VALUE appear negative on the
     * Java side.
     */
    @ProtoField(tag = 6, type = Message.Datatype.UINT64)
    public final Long flow_id;

    @ProtoField(tag = 7, type = Message.Datatype.BYTES)
    public final ByteString user_name;

    @ProtoField(tag = 8, type = Message.Datatype.BYTES)
    public final ByteString user_face;

    @ProtoField(tag = 9, type = Message.Datatype.UINT32)
    public final Integer seq;

    public ConsumeCardReq(ByteString user_id, ByteString anchor_id, ByteString room_id, Integer energy, List<CardInfo> card_list, Long flow_id, ByteString user_name, ByteString user_face, Integer seq) {
        this.user_id = user_id;
        this.anchor_id = anchor_id;
        this.room_id = room_id;
        this.energy = energy;
        // card_list goes through immutableCopyOf rather than being stored as given, unlike the
        // scalar fields assigned beside it.
        this.card_list = immutableCopyOf(card_list);
        this.flow_id = flow_id;
        this.user_name = user_name;
        this.user_face = user_face;
        this.seq = seq;
    }

    private ConsumeCardReq(Builder builder) {
        this(builder.user_id, builder.anchor_id, builder.room_id, builder.energy, builder.card_list, builder.flow_id, builder.user_name, builder.user_face, builder.seq);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ConsumeCardReq)) return false;
        ConsumeCardReq other = (ConsumeCardReq) o;
        return equals(user_id, other.user_id)
                && equals(anchor_id, other.anchor_id)
                && equals(room_id, other.room_id)
                && equals(energy, other.energy)
                && equals(card_list, other.card_list)
                && equals(flow_id, other.flow_id)
                && equals(user_name, other.user_name)
                && equals(user_face, other.user_face)
                && equals(seq, other.seq);
    }

    @Override
    public int hashCode() {
        // Nine fields are folded with factor 37, and card_list adds 1 whether it is null or empty.
        // For example, with only energy 10 set, the value goes 0, 0, 0, then 10, then 10*37+1 =
        // 371 for the list. The last four fields then multiply it to 13727, 507899, 18792263 and
        // finally 695313731.
        int result = hashCode;
        if (result == 0) {
            result = user_id != null ? user_id.hashCode() : 0;
            result = result * 37 + (anchor_id != null ? anchor_id.hashCode() : 0);
            result = result * 37 + (room_id != null ? room_id.hashCode() : 0);
            result = result * 37 + (energy != null ? energy.hashCode() : 0);
            result = result * 37 + (card_list != null ? card_list.hashCode() : 1);
            result = result * 37 + (flow_id != null ? flow_id.hashCode() : 0);
            result = result * 37 + (user_name != null ? user_name.hashCode() : 0);
            result = result * 37 + (user_face != null ? user_face.hashCode() : 0);
            result = result * 37 + (seq != null ? seq.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ConsumeCardReq> {

        public ByteString user_id;
        public ByteString anchor_id;
        public ByteString room_id;
        public Integer energy;
        public List<CardInfo> card_list;
        public Long flow_id;
        public ByteString user_name;
        public ByteString user_face;
        public Integer seq;

        public Builder() {
            super();
        }

        /**
         * Copies an existing request; with null it returns at once and leaves every field unset.
         * card_list passes through copyOf, while the other fields are assigned directly.
         */
        public Builder(ConsumeCardReq message) {
            super(message);
            if (message == null) return;
            this.user_id = message.user_id;
            this.anchor_id = message.anchor_id;
            this.room_id = message.room_id;
            this.energy = message.energy;
            this.card_list = copyOf(message.card_list);
            this.flow_id = message.flow_id;
            this.user_name = message.user_name;
            this.user_face = message.user_face;
            this.seq = message.seq;
        }

        public Builder user_id(ByteString user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder anchor_id(ByteString anchor_id) {
            this.anchor_id = anchor_id;
            return this;
        }

        public Builder room_id(ByteString room_id) {
            this.room_id = room_id;
            return this;
        }

        public Builder energy(Integer energy) {
            this.energy = energy;
            return this;
        }

        /**
         * checkForNulls screens the list for null CardInfo entries before it is kept.
         */
        public Builder card_list(List<CardInfo> card_list) {
            this.card_list = checkForNulls(card_list);
            return this;
        }

        public Builder flow_id(Long flow_id) {
            this.flow_id = flow_id;
            return this;
        }

        public Builder user_name(ByteString user_name) {
            this.user_name = user_name;
            return this;
        }

        public Builder user_face(ByteString user_face) {
            this.user_face = user_face;
            return this;
        }

        public Builder seq(Integer seq) {
            this.seq = seq;
            return this;
        }

        /**
         * Required fields are checked here, before the private constructor runs; flow_id,
         * user_name, user_face and seq may stay null.
         */
        @Override
        public ConsumeCardReq build() {
            checkRequiredFields();
            return new ConsumeCardReq(this);
        }
    }
}
