/*
 * Wire message wrapping a repeated list of raw byte payloads. The builder's body setter rejects
 * lists containing null, and the constructor stores an immutable copy. Builder(PushNotify) hands
 * back a separate copy, so edits never reach the built message. The hash is the list's own hash,
 * cached after first use.
 */
package com.tencent.protocol.tga.expressmsg;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import okio.ByteString;

public final class PushNotify extends Message {
    public static final List<ByteString> DEFAULT_BODY = Collections.emptyList();
    @ProtoField(type = Message.Datatype.BYTES, tag = 1, label = Message.Label.REPEATED)
    public final List<ByteString> body;

    public PushNotify(List<ByteString> body) {
        // Copying here means later changes to the caller's list do not alter this message.
        this.body = immutableCopyOf(body);
    }

    private PushNotify(Builder builder) {
        this(builder.body);
        setBuilder(builder);
    }

    @Override // com.squareup.wire.Message
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PushNotify)) {
            return false;
        }
        PushNotify o = (PushNotify) other;
        return equals(this.body, o.body);
    }

    @Override // com.squareup.wire.Message
    public int hashCode() {
        int i = this.hashCode;
        int result = i;
        if (i == 0) {
            // A null list hashes as 1, the same as an empty list, whose List.hashCode is 1.
            int hashCode = this.body != null ? this.body.hashCode() : 1;
            result = hashCode;
            this.hashCode = hashCode;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<PushNotify> {
        public List<ByteString> body;

        public Builder() {
        }

        public Builder(PushNotify message) {
            super(message);
            if (message != null) {
                this.body = PushNotify.copyOf(message.body);
            }
        }

        public Builder body(List<ByteString> body) {
            this.body = checkForNulls(body);
            return this;
        }

        @Override // com.squareup.wire.Message.Builder
        public PushNotify build() {
            // There are no required fields, so build makes no check, and an unset body reaches the
            // constructor as null.
            return new PushNotify(this);
        }
    }
}
