package com.tencent.tgaapp.task;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 任务队列, 子类决定怎样执行队列中的任务
 */
public abstract class TaskExecutor {
	private final Queue<Task> tasks = new LinkedList<Task>();

	public synchronized void addTask(Task task) {
		tasks.offer(task);
	}

	protected synchronized boolean hasPendingTask() {
		return !tasks.isEmpty();
	}

	protected synchronized Task pollTask() {
		return tasks.poll();
	}

	public abstract void executeTasks();
}
