/*
 * Sends each line to logcat at its Level's priority, after the layout has reformatted the message
 * text; the tag passes through unchanged.
 */
package com.tencent.common.log.appender;

import android.util.Log;

import com.tencent.common.log.Level;
import com.tencent.common.log.layout.LogCatLayout;

/**
 * Writes each line to logcat through its layout.
 */
public class LogCatAppender {

    private final LogCatLayout layout;

    public LogCatAppender(LogCatLayout layout) {
        this.layout = layout;
    }

    public void append(Level level, String tag, String msg) {
        Log.println(level.priority, tag, layout.format(msg));
    }
}
