package com.tencent.common.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * A handler on the main thread's looper, shared by whoever must run on the UI thread.
 */
public class MainLooper extends Handler {

    private static MainLooper instance;

    private MainLooper() {
        super(Looper.getMainLooper());
    }

    public static synchronized MainLooper getInstance() {
        if (instance == null) {
            instance = new MainLooper();
        }
        return instance;
    }
}
