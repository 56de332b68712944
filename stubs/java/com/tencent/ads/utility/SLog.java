// Stand-in: the ad SDK's logger; lines go to the log.
package com.tencent.ads.utility;

import android.util.Log;

public class SLog {

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void debug(String msg) {
        Log.d("SLog", msg);
    }
}
