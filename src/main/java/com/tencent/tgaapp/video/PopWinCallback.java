/*
 * Links the pop-up selection window to the activity. Picking a video starts it and reloads all of
 * its side data. Interaction events control message 0, which makes PlayerHandler hide the
 * controller.
 */
package com.tencent.tgaapp.video;

import com.tencent.tgaapp.video.ui.PopWinListener;

class PopWinCallback implements PopWinListener {
	final VideoPlayerActivity activity;

	PopWinCallback(VideoPlayerActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onVideoSelected(String vid) {
        activity.playVideo(vid, true);
    }

	@Override
	public void onInteractionStart() {
		// Cancels any pending auto-hide so the controller stays visible while the user is
		// interacting.
		activity.handler.removeMessages(0);
	}

	@Override
	public void onInteractionEnd(boolean delayed) {
		if (delayed) {
			// Schedules the hide 6000 ms from now, the same delay the touch listener uses after
			// showing the controller.
			activity.handler.sendEmptyMessageDelayed(0, 6000L);
		} else {
			activity.handler.sendEmptyMessage(0);
		}
	}
}
