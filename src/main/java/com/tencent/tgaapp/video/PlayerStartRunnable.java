/*
 * Switches the activity into the playing state once playback starts. It hides loading, marks
 * playState as 2, shows the controller if it is hidden, and starts a Timer that updates progress
 * every 500 ms from the first tick.
 */
package com.tencent.tgaapp.video;

import android.view.View;

import java.util.Timer;

class PlayerStartRunnable    implements Runnable{
    final VideoPlayerActivity activity;
    PlayerStartRunnable(VideoPlayerActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.hideLoading();
        if (activity.playerController != null) {
            activity.playerController.setOnStartView();
        }

        // State 2 is set before the null check, so it is recorded even when there is no
        // controller.
        activity.playState.setState(2);
        if (activity.playerController == null) {
            return;
        }

        if (activity.playerController.getVisibility() != View.VISIBLE) {
            activity.playerController.setVisibility(View.VISIBLE,
                    activity.mCurrentVideoMode == 2);
            activity.handler.sendEmptyMessageDelayed(0, 6000);
        }

        activity.playerController.setTotalTime((int) (activity.mediaPlayer
                .getDuration()));
        // Each run makes a new Timer and hands it to the controller through setTimer.
        activity.timer = new Timer();
        activity.playerController.setTimer(activity.timer);
        activity.timer.schedule(new ProgressTimerTask(this), 0, 500);

    }
}
