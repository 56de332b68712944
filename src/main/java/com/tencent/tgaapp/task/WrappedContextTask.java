/*
 * Task base that keeps the Android Context passed to its constructor for subclasses.
 */
package com.tencent.tgaapp.task;

import android.content.Context;

/**
 * 封装有Context的Task任务类
 */
public abstract class WrappedContextTask extends Task {
	protected Context context;

	public WrappedContextTask(Context context) {
		this.context = context;
	}
}
