package com.tencent.tgaapp.live.tgaPlayer;

import java.util.TimerTask;

/**
 * Runs on the Timer's thread; the request is sent from the main thread.
 */
class EnergyTimerTask extends TimerTask {
    final TGAPlayerLiveActivity activity;

    EnergyTimerTask(TGAPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    activity.requestEnergyInfo();
                }
            }
        });
    }
}