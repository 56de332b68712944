/*
 * Holds the reply to a card-consume call as an immutable Wire protobuf message. It carries a
 * required numeric result, optional user, anchor and room identifiers as raw bytes, an energy
 * count, a flow id and a repeated list of CardInfo entries. A message comes either from the public
 * constructor or from filling a Builder and calling build(), which checks the required field and
 * then runs the private constructor. equals and hashCode look at all seven fields. The hash is
 * cached in the inherited hashCode field once it has been computed as a nonzero value.
 */
package com.tencent.protocol.card;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class ConsumeCardRsp extends Message {
    /**
     * The constructors never read these DEFAULT_ constants, so an unset optional field stays null
     * in the message. Readers that want zero or empty values have to substitute these themselves.
     */
    public static final Integer DEFAULT_RESULT = Integer.valueOf(0);
    public static final List<CardInfo> DEFAULT_CARD_LIST = Collections.emptyList();
    public static final Long DEFAULT_FLOW_ID = Long.valueOf(0L);
    public static final ByteString DEFAULT_USER_ID = ByteString.EMPTY;
    public static final ByteString DEFAULT_ANCHOR_ID = ByteString.EMPTY;
    public static final ByteString DEFAULT_ROOM_ID = ByteString.EMPTY;
    public static final Integer DEFAULT_ENERGY = Integer.valueOf(0);
    /**
     * Tag numbers and wire types form the encoding contract with the peer, and renumbering a tag
     * or changing a type breaks decoding on the other side. UINT32 is held in a signed Integer, so
     * a result above Integer.MAX_VALUE reads back as negative.
     */
    @ProtoField(label = Label.REQUIRED, tag = 1, type = Datatype.UINT32)
    public final Integer result;
    /**
     * 用户ID
     */
    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString user_id;
    @ProtoField(tag = 3, type = Datatype.BYTES)
    public final ByteString anchor_id;
    @ProtoField(tag = 4, type = Datatype.BYTES)
    public final ByteString room_id;
    /**
     * Energy here is UINT32 in an Integer, unlike the UINT64 Long used by GetAnchorEnergyRsp.
     */
    @ProtoField(tag = 5, type = Datatype.UINT32)
    public final Integer energy;
    /**
     * 流水ID
     */
    @ProtoField(tag = 6, type = Datatype.UINT64)
    public final Long flow_id;
    @ProtoField(label = Label.REPEATED, tag = 7, messageType = CardInfo.class)
    public final List<CardInfo> card_list;

    /**
     * Only build() calls this. setBuilder runs after the fields are copied, so the Message base
     * can take what it keeps from the builder.
     */
    private ConsumeCardRsp(ConsumeCardRsp.Builder builder) {
        this(builder.result, builder.user_id, builder.anchor_id, builder.room_id, builder.energy, builder.flow_id, builder.card_list);
        this.setBuilder(builder);
    }

    public ConsumeCardRsp(Integer result, ByteString user_id, ByteString anchor_id, ByteString room_id, Integer energy, Long flow_id, List<CardInfo> card_list) {
        this.result = result;
        this.user_id = user_id;
        this.anchor_id = anchor_id;
        this.room_id = room_id;
        this.energy = energy;
        this.flow_id = flow_id;
        // Unlike the scalar fields, which are stored as passed, the list goes through
        // immutableCopyOf.
        this.card_list = immutableCopyOf(card_list);
    }

    public boolean equals(Object other) {
        boolean isEqual;
        if (other == this) {
            isEqual = true;
        } else if (!(other instanceof ConsumeCardRsp)) {
            isEqual = false;
        } else {
            ConsumeCardRsp o = (ConsumeCardRsp) other;
            // Fields are compared in declaration order through Message's two-argument equals, and
            // the chain stops at the first mismatch.
            if (this.equals(this.result, o.result) && this.equals(this.user_id, o.user_id) && this.equals(this.anchor_id, o.anchor_id) && this.equals(this.room_id, o.room_id) && this.equals(this.energy, o.energy) && this.equals(this.flow_id, o.flow_id) && this.equals(this.card_list, o.card_list)) {
                isEqual = true;
            } else {
                isEqual = false;
            }
        }

        return isEqual;
    }

    public int hashCode() {
        int hashCode = this.hashCode;
        // Zero marks a hash that has not been computed. A null card_list adds 1 rather than 0, so
        // with result 0 and every other field null the hash is 1 and does get cached.
        if (hashCode == 0) {
            hashCode = this.result != null ? this.result.hashCode() : 0;
            hashCode = (hashCode * 37 + (this.user_id != null ? this.user_id.hashCode() : 0)) * 37 + (this.anchor_id != null ? this.anchor_id.hashCode() : 0);
            hashCode = (hashCode * 37 + (this.room_id != null ? this.room_id.hashCode() : 0)) * 37 + (this.energy != null ? this.energy.hashCode() : 0);
            hashCode = (hashCode * 37 + (this.flow_id != null ? this.flow_id.hashCode() : 0)) * 37 + (this.card_list != null ? this.card_list.hashCode() : 1);
            this.hashCode = hashCode;
        }

        return hashCode;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<ConsumeCardRsp> {
        public Integer result;
        public ByteString user_id;
        public ByteString anchor_id;
        public ByteString room_id;
        public Integer energy;
        public Long flow_id;
        public List<CardInfo> card_list;

        public Builder() {
        }

        public Builder(ConsumeCardRsp message) {
            super(message);
            if(message != null) {
                this.result = message.result;
                this.user_id = message.user_id;
                this.anchor_id = message.anchor_id;
                this.room_id = message.room_id;
                this.energy = message.energy;
                this.flow_id = message.flow_id;
                // The list goes through copyOf, while the ByteString, Integer and Long values are
                // shared with the source. Those types are all immutable, and a null message leaves
                // every field null.
                this.card_list = ConsumeCardRsp.copyOf(message.card_list);
            }

        }

        public ConsumeCardRsp.Builder result(Integer result) {
            this.result = result;
            return this;
        }

        public ConsumeCardRsp.Builder user_id(ByteString user_id) {
            this.user_id = user_id;
            return this;
        }

        public ConsumeCardRsp.Builder anchor_id(ByteString anchor_id) {
            this.anchor_id = anchor_id;
            return this;
        }

        public ConsumeCardRsp.Builder room_id(ByteString room_id) {
            this.room_id = room_id;
            return this;
        }

        public ConsumeCardRsp.Builder energy(Integer energy) {
            this.energy = energy;
            return this;
        }

        public ConsumeCardRsp.Builder flow_id(Long flow_id) {
            this.flow_id = flow_id;
            return this;
        }

        public ConsumeCardRsp.Builder card_list(List<CardInfo> card_list) {
            // checkForNulls screens the list at the moment it is set, before build() is reached.
            this.card_list = checkForNulls(card_list);
            return this;
        }

        public ConsumeCardRsp build() {
            // This throws IllegalStateException when result is null, so a builder without a result
            // never yields a message.
            this.checkRequiredFields();
            return new ConsumeCardRsp(this);
        }
    }
}
