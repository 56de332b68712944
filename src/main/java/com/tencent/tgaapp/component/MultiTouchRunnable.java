package com.tencent.tgaapp.component;

import android.view.MotionEvent;
import android.view.View;

/**
 * Calls onMultiTap while holding the listener's monitor, the same lock onTouch takes around its
 * increment.
 */
class MultiTouchRunnable implements Runnable {
	final MultiTouchListener listener;
	final View view;
	final MotionEvent event;

	MultiTouchRunnable(MultiTouchListener listener, View view, MotionEvent event) {
		this.listener = listener;
		this.view = view;
		this.event = event;
	}

	@Override
	public void run() {
		synchronized (listener) {
			listener.onMultiTap(view, event, listener.tapCount);
		}
	}
}
