/*
 * When the media player reports the end of playback, the activity is asked to refresh the stream
 * rather than being left stopped.
 */
package com.tencent.tgaapp.live.tgaPlayer;

import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;

class PlayCompleteCallback implements TVK_IMediaPlayer.OnCompletionListener {
    final TGAPlayerLiveActivity activity;

    PlayCompleteCallback(TGAPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(TVK_IMediaPlayer player) {
        activity.requestStreamRefresh();
    }
}
