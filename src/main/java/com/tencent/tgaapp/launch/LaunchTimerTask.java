/*
 * Ends the splash screen: when LaunchActivity's timer fires, it starts MainActivity and finishes
 * the splash activity.
 */
package com.tencent.tgaapp.launch;

import com.tencent.tgaapp.main.MainActivity;

import java.util.TimerTask;

/**
 * Launch停留时间tast
 */
class LaunchTimerTask extends TimerTask {

    final LaunchActivity activity;


    LaunchTimerTask(final LaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.launch(activity);
        activity.finish();
    }
}
