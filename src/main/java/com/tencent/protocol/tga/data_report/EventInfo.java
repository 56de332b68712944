/*
 * Message holding nine optional bytes fields, tags 1 to 9, that describe the context of a reported
 * event. It is built either by the nine-argument constructor or by Builder, whose build() runs no
 * required-field check, so any subset of fields is accepted, including none. equals compares all
 * nine fields in tag order and hashCode folds them into one cached value, so both must be updated
 * together when a field is added. ReporEventReq embeds it as its event_info field.
 */
package com.tencent.protocol.tga.data_report;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

import static com.squareup.wire.Message.Datatype.BYTES;

public final class EventInfo extends Message {

    /**
     * The constructors do not apply these defaults, so a field left unset stays null rather than
     * becoming ByteString.EMPTY.
     */
    public static final ByteString DEFAULT_CHANNEL = ByteString.EMPTY;
    public static final ByteString DEFAULT_IMEI = ByteString.EMPTY;
    public static final ByteString DEFAULT_GUID = ByteString.EMPTY;
    public static final ByteString DEFAULT_IMSI = ByteString.EMPTY;
    public static final ByteString DEFAULT_QQ = ByteString.EMPTY;
    public static final ByteString DEFAULT_LC = ByteString.EMPTY;
    public static final ByteString DEFAULT_ROM = ByteString.EMPTY;
    public static final ByteString DEFAULT_MAC = ByteString.EMPTY;
    public static final ByteString DEFAULT_MATCHINE_TYPE = ByteString.EMPTY;

    @ProtoField(tag = 1, type = BYTES)
    public final ByteString channel;

    @ProtoField(tag = 2, type = BYTES)
    public final ByteString imei;

    @ProtoField(tag = 3, type = BYTES)
    public final ByteString guid;

    @ProtoField(tag = 4, type = BYTES)
    public final ByteString imsi;

    @ProtoField(tag = 5, type = BYTES)
    public final ByteString qq;

    @ProtoField(tag = 6, type = BYTES)
    public final ByteString lc;

    @ProtoField(tag = 7, type = BYTES)
    public final ByteString rom;

    @ProtoField(tag = 8, type = BYTES)
    public final ByteString mac;

    /**
     * The spelling matchine_type is shared by the constructor parameter, the builder field and
     * setter, and DEFAULT_MATCHINE_TYPE, so renaming it means changing all of them together.
     */
    @ProtoField(tag = 9, type = BYTES)
    public final ByteString matchine_type;

    /**
     * All nine parameters share the type ByteString, so passing them out of tag order compiles
     * without error and silently stores values in the wrong fields. The Builder avoids this
     * because each setter names its field.
     */
    public EventInfo(ByteString channel, ByteString imei, ByteString guid, ByteString imsi, ByteString qq, ByteString lc, ByteString rom, ByteString mac, ByteString matchine_type) {
        this.channel = channel;
        this.imei = imei;
        this.guid = guid;
        this.imsi = imsi;
        this.qq = qq;
        this.lc = lc;
        this.rom = rom;
        this.mac = mac;
        this.matchine_type = matchine_type;
    }

    private EventInfo(Builder builder) {
        this(builder.channel, builder.imei, builder.guid, builder.imsi, builder.qq, builder.lc, builder.rom, builder.mac, builder.matchine_type);
        // setBuilder carries the builder's unknown fields over into the message so they survive a
        // re-encode.
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof EventInfo)) return false;
        EventInfo o = (EventInfo) obj;
        return equals(channel, o.channel)
                && equals(imei, o.imei)
                && equals(guid, o.guid)
                && equals(imsi, o.imsi)
                && equals(qq, o.qq)
                && equals(lc, o.lc)
                && equals(rom, o.rom)
                && equals(mac, o.mac)
                && equals(matchine_type, o.matchine_type);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // For example, with only channel set and hashing to h, the chain of multiplications gives
        // h*37^8, wrapping on int overflow. With every field null the result is 0, which is never
        // treated as cached and so is recomputed on each call.
        if (result == 0) {
            result = channel != null ? channel.hashCode() : 0;
            result = result * 37 + (imei != null ? imei.hashCode() : 0);
            result = result * 37 + (guid != null ? guid.hashCode() : 0);
            result = result * 37 + (imsi != null ? imsi.hashCode() : 0);
            result = result * 37 + (qq != null ? qq.hashCode() : 0);
            result = result * 37 + (lc != null ? lc.hashCode() : 0);
            result = result * 37 + (rom != null ? rom.hashCode() : 0);
            result = result * 37 + (mac != null ? mac.hashCode() : 0);
            result = result * 37 + (matchine_type != null ? matchine_type.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<EventInfo> {

        public ByteString channel;
        public ByteString imei;
        public ByteString guid;
        public ByteString imsi;
        public ByteString qq;
        public ByteString lc;
        public ByteString rom;
        public ByteString mac;
        public ByteString matchine_type;

        public Builder() {
        }

        /**
         * Copies field references only; ByteString is immutable, so the builder and the original
         * message can share them. A null message leaves every field null.
         */
        public Builder(EventInfo message) {
            super(message);
            if (message == null) return;
            this.channel = message.channel;
            this.imei = message.imei;
            this.guid = message.guid;
            this.imsi = message.imsi;
            this.qq = message.qq;
            this.lc = message.lc;
            this.rom = message.rom;
            this.mac = message.mac;
            this.matchine_type = message.matchine_type;
        }

        public Builder channel(ByteString channel) {
            this.channel = channel;
            return this;
        }

        public Builder imei(ByteString imei) {
            this.imei = imei;
            return this;
        }

        public Builder guid(ByteString guid) {
            this.guid = guid;
            return this;
        }

        public Builder imsi(ByteString imsi) {
            this.imsi = imsi;
            return this;
        }

        public Builder qq(ByteString qq) {
            this.qq = qq;
            return this;
        }

        public Builder lc(ByteString lc) {
            this.lc = lc;
            return this;
        }

        public Builder rom(ByteString rom) {
            this.rom = rom;
            return this;
        }

        public Builder mac(ByteString mac) {
            this.mac = mac;
            return this;
        }

        public Builder matchine_type(ByteString matchine_type) {
            this.matchine_type = matchine_type;
            return this;
        }

        @Override
        public EventInfo build() {
            // There is no checkRequiredFields call because no field is required, so an empty
            // Builder yields a message with all nine fields null.
            return new EventInfo(this);
        }
    }
}
