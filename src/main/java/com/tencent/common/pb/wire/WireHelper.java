package com.tencent.common.pb.wire;

import com.squareup.wire.Wire;

/**
 * One shared {@link Wire} for parsing protocol messages.
 */
public final class WireHelper {

    private static final Wire WIRE = new Wire();

    private WireHelper() {
    }

    public static Wire wire() {
        return WIRE;
    }
}
