/*
 * Touch listener that spots rapid repeated presses and reports them through the abstract
 * onMultiTap. Each ACTION_DOWN within delayMillis of the previous one counts; when the count
 * reaches 2 a MultiTouchRunnable is posted with a copy of the event and the count resets. onTouch
 * always returns false, so the view still handles the touch.
 */
package com.tencent.tgaapp.component;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public abstract class MultiTouchListener implements View.OnTouchListener {
	private long delayMillis;
	private long lastTouchTime;
	int tapCount;

	public MultiTouchListener() {
		this(250L);
	}

	public MultiTouchListener(long delayMillis) {
		this.delayMillis = delayMillis;
		lastTouchTime = 0;
		tapCount = 0;
	}

	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			long currentTime = System.currentTimeMillis();
			// With delay 250, downs at 0, 100 and 200 ms give counts 0, 1, 2, so onMultiTap fires
			// on the third down; each gap is measured from the previous down.
			if (currentTime - lastTouchTime > delayMillis) {
				lastTouchTime = currentTime;
				tapCount = 0;
			} else { // Down event in a short time period, do onMultiTap()
				lastTouchTime = currentTime;
				synchronized (this) {
					tapCount++;
				}
				if (tapCount >= 2) {
					// A new Handler posts to the calling thread's looper, here the thread
					// delivering touch events.
					Handler uiHander = new Handler();
					// The runnable reads tapCount in its constructor, before the reset below;
					// obtain copies the event because the framework recycles the original.
					uiHander.post(new MultiTouchRunnable(this, v, MotionEvent.obtain(event)));
					tapCount = 0;
				}
			}
		}
		return false;
	}

	public abstract boolean onMultiTap(View v, MotionEvent event, int tapCount);
}
