/*
 * Posted by MultiTouchListener; it calls onMultiTap with the tap count read at construction,
 * holding the listener's lock that also guards its counter.
 */
package com.tencent.tgaapp.component;

import android.view.MotionEvent;
import android.view.View;

class MultiTouchRunnable implements Runnable {
	final MultiTouchListener listener;
	final View view;
	final MotionEvent event;
	final int tapCount;

	MultiTouchRunnable(MultiTouchListener listener, View view, MotionEvent event) {
		this.listener = listener;
		this.view = view;
		this.event = event;
		this.tapCount = listener.tapCount;
	}

	@Override
	public void run() {
		synchronized (listener) {
			listener.onMultiTap(view, event, tapCount);
		}
	}
}
