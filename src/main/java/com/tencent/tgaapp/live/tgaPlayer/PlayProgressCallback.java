/*
 * Maps the media player's info codes onto the loading view, acting on the two buffering codes
 * only.
 */
package com.tencent.tgaapp.live.tgaPlayer;

import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;

/**
 * Buffering start (21) and end (22) of the media player: the loading view.
 */
class PlayProgressCallback implements TVK_IMediaPlayer.OnInfoListener {
    final TGAPlayerLiveActivity activity;

    PlayProgressCallback(TGAPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onInfo(TVK_IMediaPlayer player, int what, Object info) {
        if (what == 21) {
            activity.playerStateView.showLoading();
        } else if (what == 22) {
            activity.playerStateView.hideLoading();
        }
        // Returns false for every code, including the two it acts on.
        return false;
    }
}
