/*
 * Runs queued tasks one after another until none are pending; exceptions are printed, not
 * rethrown.
 */
package com.tencent.tgaapp.task;

/**
 * 并发版本的TaskExecutor,一次把队列中的所有任务顺序执行,不会等待
 * 
 */
public class ConcurrentTaskExecutor extends TaskExecutor {

	@Override
	public void executeTasks() {
		while (hasPendingTask()) {
			Task tmpTask = pollTask();
			try {
				tmpTask.execute();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
