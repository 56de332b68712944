package com.tencent.common.thread.impl;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Builds the shared pool: its threads come from QtThreadFactory, rejected work goes to
 * DiagnosticDiscardPolicy.
 */
public class ThreadBuilder {

    public interface FinishCallback {
        void onFinish();
    }

    public static ExecutorService buildPool() {
        return new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
                new SynchronousQueue<Runnable>(), new QtThreadFactory(), new DiagnosticDiscardPolicy());
    }

    /**
     * The calling thread's stack, one frame a line.
     */
    public static String getCallStack() {
        StringBuilder stack = new StringBuilder();
        for (StackTraceElement element : Thread.currentThread().getStackTrace()) {
            stack.append(element).append('\n');
        }
        return stack.toString();
    }
}
