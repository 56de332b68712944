/*
 * A Timer that keeps its MainActivity; the activity schedules ExitResetTask on it.
 */
package com.tencent.tgaapp.main;

import java.util.Timer;

/**
 *
 * 退出定时器
 */
class ActivityTimer extends Timer {
    final MainActivity activity;

    ActivityTimer(MainActivity activity) {
        this.activity = activity;
    }
}
