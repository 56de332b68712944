/*
 * Hands each log call to every added LogCatAppender, in the order they were added; the per-level
 * helpers only pick a Level and delegate to log.
 */
package com.tencent.common.log;

import com.tencent.common.log.appender.LogCatAppender;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each line to every appender added to it.
 */
public class Logger {

    /**
     * Copy-on-write, so appenders can be added while another thread iterates in log. With none
     * added, log writes nothing, and an appender added twice writes each line twice.
     */
    private final List<LogCatAppender> appenders = new CopyOnWriteArrayList<LogCatAppender>();

    public void addAppender(LogCatAppender appender) {
        appenders.add(appender);
    }

    public void log(Level level, String tag, String msg) {
        for (LogCatAppender appender : appenders) {
            appender.append(level, tag, msg);
        }
    }

    public void debug(String tag, String msg) {
        log(Level.DEBUG, tag, msg);
    }

    public void info(String tag, String msg) {
        log(Level.INFO, tag, msg);
    }

    public void warn(String tag, String msg) {
        log(Level.WARN, tag, msg);
    }

    public void error(String tag, String msg) {
        log(Level.ERROR, tag, msg);
    }

    /** Writes a line whatever its level: it goes out at INFO. */
    public void write(String tag, String msg) {
        log(Level.INFO, tag, msg);
    }
}
