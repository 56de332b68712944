/*
 * Lists the two subscription operations with their protobuf numbers, 1 to unsubscribe and 2 to
 * subscribe, which getValue returns.
 */
package com.tencent.protocol.tga.subscribe;

import com.squareup.wire.ProtoEnum;

public enum OperationType implements ProtoEnum
{
	Operation_Unsubscribe(1), Operation_Subscribe(2)
	;
    private final int value;

    OperationType(final int value)
    {
        this.value = value;
    }

    @Override
    public int getValue()
    {
        return this.value;
    }
}
