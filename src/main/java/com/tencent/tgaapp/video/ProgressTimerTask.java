/*
 * Every 500 ms on the Timer's thread, converts the player position into progress and a minutes and
 * seconds display, then sends message 1 to the handler.
 */
package com.tencent.tgaapp.video;

import java.util.TimerTask;

class ProgressTimerTask  extends TimerTask {
    final PlayerStartRunnable parent;

    ProgressTimerTask(PlayerStartRunnable parent) {
        this.parent = parent;
    }
    @Override
    public void run() {

        double x = parent.activity.mediaPlayer.getCurrentPostion();


        float p = parent.activity.mediaPlayer.getDuration();
        // Progress is expressed in thousandths of the total duration.
        if (p == 0) {
            // Without this branch a zero duration would turn the float division into infinity and
            // the int cast into Integer.MAX_VALUE.
            parent.activity.playerController.setProgress(0);
        } else {
            parent.activity.playerController.setProgress((int) (1000 * x / p));
        }
        // For example, position 125000 and duration 250000 give progress 500, then x becomes
        // 125.0, minute 2 and countdown 5.
        x /= 1000;
        int minute = 0;
        minute = (int) x / 60;
        parent.activity.countdown = (int) x % 60;
        parent.activity.playerController.setCurrentTime(minute, parent.activity.countdown);
        parent.activity.handler.sendEmptyMessage(1);
    }
}
