/*
 * Toggles playback from the play button, using the SDK's static play state to choose between
 * pausing and asking for the stream again.
 */
package com.tencent.tgaapp.live.tgaPlayer;

import android.view.View;
import com.tencent.g.xplayer.sdk.LivSDKState;
import com.tencent.tgaapp.R;

/**
 * Play/pause: playing pauses; otherwise the stream is asked for again and played.
 */
class PlayButtonClickListener implements View.OnClickListener {
    final TGAPlayerLiveActivity activity;

    PlayButtonClickListener(TGAPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Before the player exists, a tap does nothing.
        if (activity.player == null) {
            return;
        }
        // The state is read from the SDK's static holder, not from the player object.
        if (LivSDKState.getState() == LivSDKState.PLAY_STATE_PLAYING) {
            activity.player.pause();
            // The state is written explicitly, so the next tap sees paused and takes the else
            // branch.
            activity.player.setState(LivSDKState.PLAY_STATE_PAUSING);
            activity.playerController.pauseButton.setImageResource(R.drawable.control_icon_pause_s);
        } else {
            // Any state other than playing, paused included, fetches the stream again instead of
            // resuming.
            activity.requestStreamInfo(true);
        }
    }
}
