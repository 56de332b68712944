/*
 * Completes the media player's prepare-then-start order: the stream starts only here, once it is
 * prepared, and the shared state, the loading view and the button follow.
 */
package com.tencent.tgaapp.live.tgaPlayer;

import com.tencent.g.xplayer.sdk.LivSDKState;
import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;
import com.tencent.tgaapp.R;

/**
 * The stream player is ready: it plays, the button shows playing.
 */
class PlayStartCallback implements TVK_IMediaPlayer.OnVideoPreparedListener {
    final TGAPlayerLiveActivity activity;

    PlayStartCallback(TGAPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoPrepared(TVK_IMediaPlayer player) {
        player.start();
        // PlayButtonClickListener reads this static state, so without it the next tap would fetch
        // the stream again instead of pausing.
        LivSDKState.setState(LivSDKState.PLAY_STATE_PLAYING);
        activity.playerStateView.hideLoading();
        activity.playerController.pauseButton.setImageResource(R.drawable.control_icon_pause_live);
    }
}
