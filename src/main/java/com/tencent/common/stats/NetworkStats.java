package com.tencent.common.stats;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Network statistics handed between components in a Parcel; it carries no fields yet.
 */
public class NetworkStats implements Parcelable {

    public static final Parcelable.Creator CREATOR = new NetworkStatsCreator();

    NetworkStats(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
