package com.tencent.stat;

/**
 * Stand-in: the MTA analytics SDK's settings. No online configuration reaches the app here, so a
 * custom property is always its default.
 */
public class StatConfig {

    public static String a(String key, String defaultValue) {
        return defaultValue;
    }
}
