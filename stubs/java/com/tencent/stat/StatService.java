package com.tencent.stat;

import android.content.Context;
import android.util.Log;

import java.util.Properties;

/**
 * Stand-in: the MTA analytics SDK's event reporter. Custom events go to the log.
 */
public class StatService {

    public static void a(Context context, String eventId, Properties props) {
        Log.d("StatService", eventId + " " + props);
    }
}
