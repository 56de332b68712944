package com.tencent.tgaapp.live.tgaPlayer;

import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;

/**
 * The stream ended: its status is asked again (a new stream, or the room is off air).
 */
class LiveStopCallback implements TVK_IMediaPlayer.OnCompletionListener {
    final TGAPlayerLiveActivity activity;

    LiveStopCallback(TGAPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(TVK_IMediaPlayer player) {
        activity.requestStreamRefresh();
    }
}