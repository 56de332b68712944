/*
 * Rejection handler for thread pools. In debug mode it throws RejectedExecutionException naming
 * the task and executor, with the stack from ThreadBuilder.getCallStack. Otherwise it uses
 * DiscardOldestPolicy, which drops the oldest queued task and retries the rejected one.
 */
package com.tencent.common.thread.impl;

import com.tencent.common.thread.ThreadManager;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

final class DiagnosticDiscardPolicy extends ThreadPoolExecutor.DiscardOldestPolicy {

    @Override
    public void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
        if (ThreadManager.isDebug()) {
            String msg = "Task " + runnable.toString() + " rejected from " + executor.toString();
            String callStack = ThreadBuilder.getCallStack();
            throw new RejectedExecutionException(msg + "\n" + callStack);
        }

        super.rejectedExecution(runnable, executor);
    }
}
