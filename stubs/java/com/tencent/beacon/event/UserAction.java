package com.tencent.beacon.event;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in: the analytics SDK's event reporter. Events go to the log.
 */
public class UserAction {

    public static void a(String userId) {
        Log.d("UserAction", "user " + userId);
    }

    public static boolean a(String event, boolean success, long elapsedMs, long size, Map<String, String> params, boolean realtime) {
        Log.d("UserAction", event + " success=" + success + " " + elapsedMs + "ms " + params);
        return true;
    }
}
