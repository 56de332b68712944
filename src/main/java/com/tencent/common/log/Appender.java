package com.tencent.common.log;

/**
 * Where a logger writes its lines.
 */
public interface Appender {
    void append(Level level, String tag, String msg);
}
