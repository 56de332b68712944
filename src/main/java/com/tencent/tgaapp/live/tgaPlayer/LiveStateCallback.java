/*
 * Mirrors the live SDK's buffering info onto the loading view of the player state view.
 */
package com.tencent.tgaapp.live.tgaPlayer;

import com.tencent.g.xplayer.sdk.LiveSDKListener;

/**
 * Live player buffering: 1 starts, 2 ends.
 */
class LiveStateCallback implements LiveSDKListener.OnInfoListener {
    final TGAPlayerLiveActivity activity;

    LiveStateCallback(TGAPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInfo(int what, Object extra) {
        // Any other code is ignored, and extra is never read.
        if (what == 1) {
            activity.playerStateView.showLoading();
        } else if (what == 2) {
            activity.playerStateView.hideLoading();
        }
    }
}
