package com.tencent.common.log;

import android.util.Log;

/**
 * Log levels, each with the logcat priority it is written at.
 */
public enum Level {
    DEBUG(Log.DEBUG), INFO(Log.INFO), WARN(Log.WARN), ERROR(Log.ERROR);

    public final int priority;

    Level(int priority) {
        this.priority = priority;
    }
}
