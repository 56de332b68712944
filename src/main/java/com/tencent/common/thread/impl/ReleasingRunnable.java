/*
 * Wraps a task so that its finish callback runs after the task, even when the task throws; any
 * exception still propagates after the callback.
 */
package com.tencent.common.thread.impl;

class ReleasingRunnable implements Runnable {

    final ThreadBuilder.FinishCallback finishCallback;
    final Runnable delegate;

    ReleasingRunnable(ThreadBuilder.FinishCallback finishCallback, Runnable delegate) {
        this.finishCallback = finishCallback;
        this.delegate = delegate;
    }

    @Override
    public void run() {
        try {
            delegate.run();
        } finally {
            finishCallback.onFinish();
        }
    }

}
