/*
 * Play/pause toggle: it pauses when the SDK reports PLAYING and starts otherwise, and sets the
 * controller's pause button image to match.
 */
package com.tencent.tgaapp.live.txPlayer;

import android.view.View;
import com.tencent.g.xplayer.sdk.LivSDKState;
import com.tencent.tgaapp.R;

class PlayPauseClickListener implements View.OnClickListener {
    final TxPlayerLiveActivity activity;

    PlayPauseClickListener(TxPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.player.getState() == LivSDKState.PLAY_STATE_PLAYING) {
            activity.player.pause();
            activity.playerController.pauseButton.setImageResource(R.drawable.control_icon_pause_s);
        } else {
            activity.player.start();
            // The state is set to PLAYING by hand right after start, so the next click pauses even
            // before the SDK reports a state of its own.
            activity.player.setState(LivSDKState.PLAY_STATE_PLAYING);
            activity.playerController.pauseButton.setImageResource(R.drawable.control_icon_pause_live);
        }
    }
}
