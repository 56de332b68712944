/*
 * Request that reports one event, made of a required unsigned 32-bit event_id (tag 1) and an
 * optional nested EventInfo message (tag 2). Builder collects both, and build() checks event_id
 * before the private constructor copies them and passes the builder to setBuilder. equals and
 * hashCode reach into EventInfo through its own equals and hashCode, so two requests match only
 * when their event details match field by field.
 */
package com.tencent.protocol.tga.data_report;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.UINT32;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class ReporEventReq extends Message {

    public static final Integer DEFAULT_EVENT_ID = 0;

    @ProtoField(label = REQUIRED, tag = 1, type = UINT32)
    public final Integer event_id;

    /**
     * No type is given because Wire treats a field whose Java type is a Message as an embedded
     * message.
     */
    @ProtoField(tag = 2)
    public final EventInfo event_info;

    public ReporEventReq(Integer event_id, EventInfo event_info) {
        this.event_id = event_id;
        this.event_info = event_info;
    }

    private ReporEventReq(Builder builder) {
        this(builder.event_id, builder.event_info);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof ReporEventReq)) return false;
        ReporEventReq o = (ReporEventReq) obj;
        return equals(event_id, o.event_id)
                && equals(event_info, o.event_info);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = event_id != null ? event_id.hashCode() : 0;
            // event_info's hash is itself cached inside that EventInfo, so hashing a request twice
            // does not rehash all nine nested fields.
            result = result * 37 + (event_info != null ? event_info.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<ReporEventReq> {

        public Integer event_id;
        public EventInfo event_info;

        public Builder() {
        }

        public Builder(ReporEventReq message) {
            super(message);
            if (message == null) return;
            this.event_id = message.event_id;
            this.event_info = message.event_info;
        }

        public Builder event_id(Integer event_id) {
            this.event_id = event_id;
            return this;
        }

        public Builder event_info(EventInfo event_info) {
            this.event_info = event_info;
            return this;
        }

        @Override
        public ReporEventReq build() {
            // Throws when event_id is null, while event_info may be absent.
            checkRequiredFields();
            return new ReporEventReq(this);
        }
    }
}
