package com.tencent.tgaapp.live.tgaPlayer;

import com.tencent.tgaapp.R;

/**
 * The player paused while the user decides: the button shows paused, no loading.
 */
class UiThreadRunnable implements Runnable {
    final TGAPlayerLiveActivity activity;

    UiThreadRunnable(TGAPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.playerController.pauseButton.setImageResource(R.drawable.control_icon_pause_s);
        activity.playerStateView.hideLoading();
    }
}