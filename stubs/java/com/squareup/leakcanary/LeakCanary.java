package com.squareup.leakcanary;

/**
 * Stand-in: the one LeakCanary call the app makes, handed on to the served watcher's disabled instance.
 */
public final class LeakCanary {

    private LeakCanary() {
    }

    public static RefWatcher emptyRefWatcher() {
        return RefWatcher.DISABLED;
    }
}
