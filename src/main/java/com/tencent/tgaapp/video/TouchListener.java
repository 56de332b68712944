/*
 * Shows or hides the player controller when the video area is tapped. Each ACTION_DOWN cancels any
 * pending auto-hide message 0.
 */
package com.tencent.tgaapp.video;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class TouchListener implements View.OnTouchListener {
	final VideoPlayerActivity activity;

	TouchListener(VideoPlayerActivity activity) {
		this.activity = activity;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				Log.d(activity.logTag, "initOntouch ACTION_DOWN...");
				activity.handler.removeMessages(0);
				break;
			case MotionEvent.ACTION_UP:
				// Mode 2 is VIDEO_MODE_FULLSCREEN. If the controller is hidden, it is shown and a
				// hide is scheduled 6000 ms later. If it is visible, it is hidden at once. Any
				// other visibility value leaves it unchanged.
				if (activity.playerController.getVisibility() == View.GONE) {
					activity.playerController.setVisibility(View.VISIBLE, activity.mCurrentVideoMode == 2);
					activity.handler.sendEmptyMessageDelayed(0, 6000L);
				} else if (activity.playerController.getVisibility() == View.VISIBLE) {
					activity.playerController.setVisibility(View.GONE, activity.mCurrentVideoMode == 2);
				}
				Log.d(activity.logTag, "initOntouch ACTION_UP..");
				break;
		}
		// Returns true for every action, so this view consumes all touches, including ACTION_MOVE.
		return true;
	}
}
