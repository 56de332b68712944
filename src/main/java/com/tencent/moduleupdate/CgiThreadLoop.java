/*
 * Worker loop that drains the owner's CGI request queue, handling one pending request per pass
 * while holding waitMonitor. It exits once the owner's stopped flag is set.
 */
package com.tencent.moduleupdate;

import com.tencent.qqlive.mediaplayer.utils.Logger;

class CgiThreadLoop implements java.lang.Runnable {
    final UpdateAssembly owner;

    CgiThreadLoop(UpdateAssembly assembly) {
        owner = assembly;
    }

    @Override
    public void run() {
        while (true) {
            synchronized (owner.waitMonitor) {
                if (owner.stopped) {
                    return;
                }
                try {
                    if (owner.cgiQueue.getPendingRequests().isEmpty() != true) {
                        owner.processNextRequest();
                        continue;
                    }
                    // Checking and clearing newRequestFlag under queueLock catches a request
                    // flagged after the empty check above, so the thread does not sleep on a
                    // non-empty queue.
                    try {
                        owner.queueLock.lock();
                        owner.shouldWait = false;
                        if (!owner.newRequestFlag.isSet()) {
                            owner.shouldWait = true;
                        }
                        owner.newRequestFlag.set(false);
                    } catch (Exception e1) {
                    } finally {
                        owner.queueLock.unlock();
                    }
                    // A set flag means a request arrived since the last pass, so the queue is
                    // rechecked instead of waiting.
                    if (!owner.shouldWait) continue;
                    Logger.log("UpdateAssembly.java", 0, 40, "ModuleUpdate", "CGI队列为空，设置cgi线程为wait状态");
                    // Releases waitMonitor while blocked; a notify on the same monitor wakes the
                    // loop to recheck stopped and the queue.
                    owner.waitMonitor.wait();
                    continue;
                } catch (java.lang.InterruptedException e) {
                    e.printStackTrace();
                    continue;
                }
            }
        }
    }
}
