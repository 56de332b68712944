// Stand-in: the video SDK's logger. A line goes to the log at the SDK's level
// (10 error, 20 warning, 30 info, 40 and above debug).
package com.tencent.qqlive.mediaplayer.logging;

import android.util.Log;

public class Logger {

    public static void log(String file, int module, int level, String tag, String msg) {
        int priority = level <= 10 ? Log.ERROR : level <= 20 ? Log.WARN : level <= 30 ? Log.INFO : Log.DEBUG;
        Log.println(priority, tag, "[" + file + "] " + msg);
    }
}
