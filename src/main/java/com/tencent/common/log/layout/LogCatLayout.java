package com.tencent.common.log.layout;

/**
 * Formats a line for logcat, which shows the tag and level itself: the thread name goes first.
 */
public class LogCatLayout {

    public String format(String msg) {
        return "[" + Thread.currentThread().getName() + "] " + msg;
    }
}
