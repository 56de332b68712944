/*
 * Base for timed work: execute wraps the subclass's doWork between start and end timestamps,
 * logging both plus elapsed milliseconds.
 */
package com.tencent.tgaapp.task;

import com.tencent.common.log.TLog;

/**
 * 任务接口
 * 
 */
public abstract class Task {
	private long startTime = 0L;
	private long endTime = 0L;

	public void execute() {
		recordStartTime();
		// If doWork throws, the end time is never recorded or logged.
		doWork();
		recordEndTime();
	}

	protected abstract void doWork();

	protected void recordStartTime() {
		startTime = System.currentTimeMillis();
		TLog.logInfo("Task", "Task(" + this + "):start time = "
				+ startTime);

	}

	protected void recordEndTime() {
		endTime = System.currentTimeMillis();
		TLog.logInfo("Task", "Task(" + this + "):end time = " + endTime
				+ " , execute time = " + (endTime - startTime));
	}
}
