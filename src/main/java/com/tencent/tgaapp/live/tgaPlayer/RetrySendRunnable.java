package com.tencent.tgaapp.live.tgaPlayer;

import android.widget.Toast;

/**
 * A message inside the 3 s window is not sent: the user is told to wait.
 */
class RetrySendRunnable implements Runnable {
    final TGAPlayerLiveActivity activity;

    RetrySendRunnable(TGAPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Toast.makeText(activity, "发言过于频繁，请稍后再试", Toast.LENGTH_SHORT).show();
    }
}