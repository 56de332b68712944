/*
 * Defines an immutable Wire protobuf message describing one card: six required integer fields
 * (index, id, card_type, consume_energy, charge_energy, scale) and two optional bytes fields, name
 * and picture. The nested Builder collects values through chained setters. Its build() first
 * checks that every required field is set, then hands itself to the private constructor, which
 * forwards all eight values to the public one and records the builder. Equality compares all eight
 * fields, so two cards are equal only when every field matches.
 */
package com.tencent.protocol.card;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

public final class CardInfo extends Message {

    public static final Integer DEFAULT_INDEX = 0;

    public static final Integer DEFAULT_ID = 0;

    public static final Integer DEFAULT_CARD_TYPE = 0;

    public static final Integer DEFAULT_CONSUME_ENERGY = 0;

    public static final Integer DEFAULT_CHARGE_ENERGY = 0;

    public static final Integer DEFAULT_SCALE = 0;

    public static final ByteString DEFAULT_NAME = ByteString.EMPTY;

    public static final ByteString DEFAULT_PICTURE = ByteString.EMPTY;

    /**
     * uint32 fields are held in a Java Integer, so a wire value above Integer.MAX_VALUE shows up
     * here as a negative number.
     */
    @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer index;

    @ProtoField(tag = 2, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer id;

    @ProtoField(tag = 3, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer card_type;

    /**
     * Unlike the uint32 fields around them, the two energy fields are declared INT32, so they are
     * encoded as signed values and may legitimately be negative.
     */
    @ProtoField(tag = 4, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer consume_energy;

    @ProtoField(tag = 5, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer charge_energy;

    @ProtoField(tag = 6, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer scale;

    @ProtoField(tag = 7, type = Message.Datatype.BYTES)
    public final ByteString name;

    @ProtoField(tag = 8, type = Message.Datatype.BYTES)
    public final ByteString picture;

    public CardInfo(Integer index, Integer id, Integer card_type, Integer consume_energy, Integer charge_energy, Integer scale, ByteString name, ByteString picture) {
        this.index = index;
        this.id = id;
        this.card_type = card_type;
        this.consume_energy = consume_energy;
        this.charge_energy = charge_energy;
        this.scale = scale;
        this.name = name;
        this.picture = picture;
    }

    private CardInfo(Builder builder) {
        this(builder.index, builder.id, builder.card_type, builder.consume_energy, builder.charge_energy, builder.scale, builder.name, builder.picture);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CardInfo)) return false;
        CardInfo other = (CardInfo) o;
        return equals(index, other.index)
                && equals(id, other.id)
                && equals(card_type, other.card_type)
                && equals(consume_energy, other.consume_energy)
                && equals(charge_energy, other.charge_energy)
                && equals(scale, other.scale)
                && equals(name, other.name)
                && equals(picture, other.picture);
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 37 and adds the next field's hash, with nulls
        // adding 0. With index 1, id 2 and the rest null, the value goes 1, then 1*37+2 = 39, then
        // 39 is multiplied by 37 six more times with nothing added, overflowing int and wrapping
        // as Java arithmetic does. The result is cached in hashCode.
        int result = hashCode;
        if (result == 0) {
            result = index != null ? index.hashCode() : 0;
            result = result * 37 + (id != null ? id.hashCode() : 0);
            result = result * 37 + (card_type != null ? card_type.hashCode() : 0);
            result = result * 37 + (consume_energy != null ? consume_energy.hashCode() : 0);
            result = result * 37 + (charge_energy != null ? charge_energy.hashCode() : 0);
            result = result * 37 + (scale != null ? scale.hashCode() : 0);
            result = result * 37 + (name != null ? name.hashCode() : 0);
            result = result * 37 + (picture != null ? picture.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<CardInfo> {

        public Integer index;
        public Integer id;
        public Integer card_type;
        public Integer consume_energy;
        public Integer charge_energy;
        public Integer scale;
        public ByteString name;
        public ByteString picture;

        public Builder() {
            super();
        }

        /**
         * Copies every field of an existing card so a variant can be built by changing a few
         * setters. Passing null leaves all fields unset, and build() would then fail the
         * required-field check.
         */
        public Builder(CardInfo message) {
            super(message);
            if (message == null) return;
            this.index = message.index;
            this.id = message.id;
            this.card_type = message.card_type;
            this.consume_energy = message.consume_energy;
            this.charge_energy = message.charge_energy;
            this.scale = message.scale;
            this.name = message.name;
            this.picture = message.picture;
        }

        public Builder index(Integer index) {
            this.index = index;
            return this;
        }

        public Builder id(Integer id) {
            this.id = id;
            return this;
        }

        public Builder card_type(Integer card_type) {
            this.card_type = card_type;
            return this;
        }

        public Builder consume_energy(Integer consume_energy) {
            this.consume_energy = consume_energy;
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

        /**
         * checkRequiredFields runs before construction, so all six required Integer fields are
         * non-null in any CardInfo made through the builder. The public constructor performs no
         * such check.
         */
        @Override
        public CardInfo build() {
            checkRequiredFields();
            return new CardInfo(this);
        }
    }
}
