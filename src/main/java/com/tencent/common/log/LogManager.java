package com.tencent.common.log;

/**
 * Holds the one logger of the process.
 */
public final class LogManager {

    private static final Logger LOGGER = new Logger();

    private LogManager() {
    }

    public static Logger getLogger() {
        return LOGGER;
    }
}
