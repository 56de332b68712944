/*
 * Worker loop that holds owner.lock, processes pending tasks one at a time and waits on that lock
 * when the queue is empty. It returns as soon as owner.running is true, and an interrupt only
 * prints its trace before the loop repeats.
 */
package com.tencent.moduleupdate;

class TaskQueueLoop implements java.lang.Runnable {
    final ModuleUpdater owner;

    TaskQueueLoop(ModuleUpdater mu) {owner = mu;}

    @Override
    public void run() {
        while (true) {
            synchronized (owner.lock) {
                if (owner.running) { return;}
                try {
                    if (owner.queue.getPendingTasks().isEmpty() != true) {
                        owner.processNextTask();
                        continue;
                    }
                    owner.lock.wait();
                    continue;
                } catch (java.lang.InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
