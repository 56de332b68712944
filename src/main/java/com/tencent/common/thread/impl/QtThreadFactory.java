/*
 * Thread factory that names threads "QtThread #1", "QtThread #2" and so on, numbered per factory
 * instance by an atomic counter, and leaves creating each thread to ThreadManager.newThread.
 */
package com.tencent.common.thread.impl;

import com.tencent.common.thread.ThreadManager;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class QtThreadFactory implements ThreadFactory {

    private final AtomicInteger threadCounter = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable r) {
        return ThreadManager.newThread(r, "QtThread #" + threadCounter.getAndIncrement());
    }
}
