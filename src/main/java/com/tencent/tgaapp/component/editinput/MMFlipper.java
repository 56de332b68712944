/*
 * Lays its children out in one row of full-width pages and shows the current one by scrolling the
 * view. A touch is taken from the children only after it moves an eighth of the width, and the
 * page turns when the finger lifts.
 */
package com.tencent.tgaapp.component.editinput;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

/**
 * Pages side by side, one showing at a time; a horizontal swipe of a quarter page turns to the next
 * or previous one and tells the listener.
 */
public class MMFlipper extends ViewGroup {

	public interface OnScreenChangedListener {
		void onScreenChanged(int screen, int oldScreen);
	}

	private OnScreenChangedListener listener;
	private int screen;
	private float downX;

	public MMFlipper(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScreenChangedListener(OnScreenChangedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			// Page i spans i·width to (i+1)·width; at width 720, page 2 covers 1440 to 2160.
			getChildAt(i).layout(i * width, 0, (i + 1) * width, b - t);
		}
		// Re-applies the scroll after each layout, so a size change still shows the current page.
		scrollTo(screen * width, 0);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
		}
		// ACTION_DOWN is recorded here because onTouchEvent gets no ACTION_DOWN once a gesture is
		// intercepted midway. At width 720 the move must pass 90 px.
		return ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > getWidth() / 8f;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
		} else if (ev.getAction() == MotionEvent.ACTION_UP) {
			float dx = ev.getX() - downX;
			// The lift must land past a quarter width, 180 px at 720; the bounds stop the first
			// and last pages from turning further.
			if (dx < -getWidth() / 4f && screen < getChildCount() - 1) {
				turnTo(screen + 1);
			} else if (dx > getWidth() / 4f && screen > 0) {
				turnTo(screen - 1);
			}
		}
		return true;
	}

	private void turnTo(int next) {
		int old = screen;
		screen = next;
		scrollTo(screen * getWidth(), 0);
		if (listener != null) {
			listener.onScreenChanged(screen, old);
		}
	}
}
