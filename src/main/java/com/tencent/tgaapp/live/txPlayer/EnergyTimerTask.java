/*
 * Timer tick that moves to the UI thread and asks for the energy give, unless the activity is
 * finishing.
 */
package com.tencent.tgaapp.live.txPlayer;

import java.util.TimerTask;

class EnergyTimerTask extends TimerTask {
    final TxPlayerLiveActivity activity;

    EnergyTimerTask(TxPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // java.util.Timer runs tasks on its own background thread, so the request is posted to the
        // UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    activity.reqEnergyGive();
                }
            }
        });
    }
}
