/*
 * Shows a short toast asking the user to wait, because chat messages are being sent too often.
 */
package com.tencent.tgaapp.live.txPlayer;

import android.widget.Toast;

class SendIntervalRunnable implements Runnable {
    final TxPlayerLiveActivity activity;

    SendIntervalRunnable(TxPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, "发言过于频繁，请稍后再试", Toast.LENGTH_SHORT).show();
    }
}
