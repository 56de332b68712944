package com.tencent.tgaapp.report;

import android.util.Log;

/**
 * User-action and network-error reports. There is no report service to send them to, so they go to
 * the log.
 */
public class ReportHelp {
    private static final String TAG = "ReportHelp";

    public static void reportUserAction(String eventId, String action, String value, String count, String code) {
        Log.d(TAG, "user action " + eventId + " " + action + " " + value + " " + count + " " + code);
    }

    public static void reportNetError(String type, String cmd, String subcmd, String seq) {
        Log.d(TAG, "net error " + type + " " + cmd + "/" + subcmd + " seq " + seq);
    }

    public static void reportNetErrorWithMsg(String type, String cmd, String subcmd, String seq, String message) {
        Log.d(TAG, "net error " + type + " " + cmd + "/" + subcmd + " seq " + seq + ": " + message);
    }
}
