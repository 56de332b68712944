/*
 * Clears MainActivity's exitPending flag when its timer fires, which closes the back-press exit
 * window.
 */
package com.tencent.tgaapp.main;

import java.util.TimerTask;

/**
 *
 * 重置"再按一次退出"的状态
 */
class ExitResetTask extends TimerTask {
    final MainActivity activity;

    ExitResetTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Runs on the Timer's own thread, not on the UI thread.
        activity.exitPending = false;
    }
}
