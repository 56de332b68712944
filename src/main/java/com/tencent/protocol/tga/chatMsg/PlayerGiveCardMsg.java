/*
 * Immutable Wire message with nine fields on protobuf tags 1 to 9: byte data as ByteString,
 * counters as Integer. None is marked required, so Builder.build constructs directly and any field
 * may be null. equals compares all nine fields null-tolerantly in declaration order. hashCode
 * folds the same fields with factor 37 and caches the total in the field inherited from Message.
 * Builder(PlayerGiveCardMsg) copies an existing message so a variant can be built while the
 * original, whose fields are final, stays as it is.
 */
package com.tencent.protocol.tga.chatMsg;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

import static com.squareup.wire.Message.Datatype.BYTES;
import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.UINT32;

/**
 * Push: a viewer gave a card to the anchor (fields as card.ConsumeCardReq and card.CardInfo).
 */
public final class PlayerGiveCardMsg extends Message {

    /**
     * Fallbacks for readers of null fields; the constructors never use them, so a field that was
     * never set stays null rather than taking these values.
     */
    public static final ByteString DEFAULT_USER_ID = ByteString.EMPTY;
    public static final ByteString DEFAULT_ANCHOR_ID = ByteString.EMPTY;
    public static final ByteString DEFAULT_USER_NAME = ByteString.EMPTY;
    public static final Integer DEFAULT_SEQ = 0;
    public static final Integer DEFAULT_CARD_TYPE = 0;
    public static final Integer DEFAULT_CHARGE_ENERGY = 0;
    public static final Integer DEFAULT_SCALE = 0;
    public static final ByteString DEFAULT_NAME = ByteString.EMPTY;
    public static final ByteString DEFAULT_PICTURE = ByteString.EMPTY;

    @ProtoField(tag = 1, type = BYTES)
    public final ByteString user_id;

    @ProtoField(tag = 2, type = BYTES)
    public final ByteString anchor_id;

    @ProtoField(tag = 3, type = BYTES)
    public final ByteString user_name;

    /**
     * UINT32 held in a signed Integer, so a wire value of 2^31 or more appears negative here.
     */
    @ProtoField(tag = 4, type = UINT32)
    public final Integer seq;

    @ProtoField(tag = 5, type = UINT32)
    public final Integer card_type;

    /**
     * INT32 rather than UINT32, so a negative charge_energy keeps its sign; protobuf encodes a
     * negative int32 as a ten-byte varint.
     */
    @ProtoField(tag = 6, type = INT32)
    public final Integer charge_energy;

    @ProtoField(tag = 7, type = UINT32)
    public final Integer scale;

    @ProtoField(tag = 8, type = BYTES)
    public final ByteString name;

    @ProtoField(tag = 9, type = BYTES)
    public final ByteString picture;

    /**
     * Takes all nine values as given; there is no defaulting or validation on this path.
     */
    public PlayerGiveCardMsg(ByteString user_id, ByteString anchor_id, ByteString user_name, Integer seq, Integer card_type, Integer charge_energy, Integer scale, ByteString name, ByteString picture) {
        this.user_id = user_id;
        this.anchor_id = anchor_id;
        this.user_name = user_name;
        this.seq = seq;
        this.card_type = card_type;
        this.charge_energy = charge_energy;
        this.scale = scale;
        this.name = name;
        this.picture = picture;
    }

    /**
     * Reached only through build; setBuilder, after the fields are assigned, carries over the
     * builder's unknown fields.
     */
    private PlayerGiveCardMsg(Builder builder) {
        this(builder.user_id, builder.anchor_id, builder.user_name, builder.seq, builder.card_type, builder.charge_energy, builder.scale, builder.name, builder.picture);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof PlayerGiveCardMsg)) return false;
        PlayerGiveCardMsg o = (PlayerGiveCardMsg) other;
        // Per-field equality where two nulls match; ByteString fields compare bytes, not identity.
        return equals(user_id, o.user_id)
                && equals(anchor_id, o.anchor_id)
                && equals(user_name, o.user_name)
                && equals(seq, o.seq)
                && equals(card_type, o.card_type)
                && equals(charge_energy, o.charge_energy)
                && equals(scale, o.scale)
                && equals(name, o.name)
                && equals(picture, o.picture);
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed. Example with only card_type=2 and scale=1: h is 2 after
        // card_type, then 74, 2739, 101343 and 3749691. That total is 2*37^4 plus 37^2. Larger
        // inputs overflow int, which only wraps the hash.
        int h = hashCode;
        if (h == 0) {
            h = user_id != null ? user_id.hashCode() : 0;
            h = h * 37 + (anchor_id != null ? anchor_id.hashCode() : 0);
            h = h * 37 + (user_name != null ? user_name.hashCode() : 0);
            h = h * 37 + (seq != null ? seq.hashCode() : 0);
            h = h * 37 + (card_type != null ? card_type.hashCode() : 0);
            h = h * 37 + (charge_energy != null ? charge_energy.hashCode() : 0);
            h = h * 37 + (scale != null ? scale.hashCode() : 0);
            h = h * 37 + (name != null ? name.hashCode() : 0);
            h = h * 37 + (picture != null ? picture.hashCode() : 0);
            hashCode = h;
        }
        return h;
    }

    /**
     * Public mutable fields plus chaining setters; values are stored as passed and checked nowhere
     * before build.
     */
    public static final class Builder extends Message.Builder<PlayerGiveCardMsg> {

        public ByteString user_id;
        public ByteString anchor_id;
        public ByteString user_name;
        public Integer seq;
        public Integer card_type;
        public Integer charge_energy;
        public Integer scale;
        public ByteString name;
        public ByteString picture;

        public Builder() {
        }

        public Builder(PlayerGiveCardMsg message) {
            super(message);
            // With a null message, the builder starts with every field null, the same as the
            // no-argument constructor.
            if (message == null) return;
            this.user_id = message.user_id;
            this.anchor_id = message.anchor_id;
            this.user_name = message.user_name;
            this.seq = message.seq;
            this.card_type = message.card_type;
            this.charge_energy = message.charge_energy;
            this.scale = message.scale;
            this.name = message.name;
            this.picture = message.picture;
        }

        public Builder user_id(ByteString user_id) {
            this.user_id = user_id;
            return this;
        }

        public Builder anchor_id(ByteString anchor_id) {
            this.anchor_id = anchor_id;
            return this;
        }

        public Builder user_name(ByteString user_name) {
            this.user_name = user_name;
            return this;
        }

        public Builder seq(Integer seq) {
            this.seq = seq;
            return this;
        }

        public Builder card_type(Integer card_type) {
            this.card_type = card_type;
            return this;
        }

        public Builder charge_energy(Integer charge_energy) {
            this.charge_energy = charge_energy;
            return this;
        }

        public Builder scale(Integer scale) {
            this.scale = scale;
            return this;
        }

        public Builder name(ByteString name) {
            this.name = name;
            return this;
        }

        public Builder picture(ByteString picture) {
            this.picture = picture;
            return this;
        }

        @Override
        public PlayerGiveCardMsg build() {
            // No field is required, so there is no required-field check here, and an empty builder
            // yields a message whose fields are all null.
            return new PlayerGiveCardMsg(this);
        }
    }
}
