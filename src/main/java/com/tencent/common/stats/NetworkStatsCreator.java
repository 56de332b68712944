/*
 * Parcelable creator that rebuilds NetworkStats through its Parcel constructor and allocates
 * NetworkStats arrays; the raw-typed interface methods delegate to the typed createStats and
 * createStatsArray.
 */
package com.tencent.common.stats;

import android.os.Parcel;
import android.os.Parcelable;

final class NetworkStatsCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return createStats(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return createStatsArray(size);
    }

    public NetworkStats createStats(Parcel parcel) {
        return new NetworkStats(parcel);
    }

    public NetworkStats[] createStatsArray(int size) {
        return new NetworkStats[size];
    }
}
