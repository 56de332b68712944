/*
 * Reply to an event report carrying only a required unsigned 32-bit result code at tag 1. Builder
 * sets it, and build() checks that it is present before the private constructor copies it and
 * attaches the builder.
 */
package com.tencent.protocol.tga.data_report;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.UINT32;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class ReporEventRsp extends Message {

    public static final Integer DEFAULT_RESULT = 0;

    @ProtoField(label = REQUIRED, tag = 1, type = UINT32)
    public final Integer result;

    public ReporEventRsp(Integer result) {
        this.result = result;
    }

    private ReporEventRsp(Builder builder) {
        this(builder.result);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof ReporEventRsp)) return false;
        return equals(result, ((ReporEventRsp) obj).result);
    }

    @Override
    public int hashCode() {
        int result2 = hashCode;
        // The hash is simply result's Integer hash, for example 7 for result 7. A null or 0 result
        // yields 0, which is recomputed on every call because 0 marks an uncached hash.
        return result2 != 0 ? result2 : (hashCode = result != null ? result.hashCode() : 0);
    }

    public static final class Builder extends Message.Builder<ReporEventRsp> {

        public Integer result;

        public Builder() {
        }

        public Builder(ReporEventRsp message) {
            super(message);
            if (message == null) return;
            this.result = message.result;
        }

        public Builder result(Integer result) {
            this.result = result;
            return this;
        }

        @Override
        public ReporEventRsp build() {
            // Throws when result was never set, so a reply without a result code is never built.
            checkRequiredFields();
            return new ReporEventRsp(this);
        }
    }
}
