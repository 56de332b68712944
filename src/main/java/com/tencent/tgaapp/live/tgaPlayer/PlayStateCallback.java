/*
 * Keeps the play button's icon in step with the live SDK player's start and stop actions; the
 * player id is not read, so every player's actions set the same button.
 */
package com.tencent.tgaapp.live.tgaPlayer;

import com.tencent.g.xplayer.sdk.LiveSDKListener;
import com.tencent.tgaapp.R;

class PlayStateCallback implements LiveSDKListener.OnActionListener {
    final TGAPlayerLiveActivity activity;

    PlayStateCallback(TGAPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayerStart(int id) {
        activity.playerController.pauseButton.setImageResource(R.drawable.control_icon_pause_live);
    }

    @Override
    public void onPlayerStop(int id) {
        activity.playerController.pauseButton.setImageResource(R.drawable.control_icon_pause_s);
    }
}
