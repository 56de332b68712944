package com.tencent.common.thread;

import android.content.pm.ApplicationInfo;

import com.tencent.common.base.BaseApp;
import com.tencent.common.thread.impl.ThreadBuilder;

import java.util.concurrent.ExecutorService;

/**
 * Runs background work on a shared pool.
 */
public class ThreadManager {
    private static final ExecutorService executor = ThreadBuilder.buildPool();

    public static void execute(Runnable task) {
        executor.execute(task);
    }

    public static Thread newThread(Runnable task, String name) {
        return new Thread(task, name);
    }

    /**
     * True in a debuggable build of the app.
     */
    public static boolean isDebug() {
        BaseApp app = BaseApp.getInstance();
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
