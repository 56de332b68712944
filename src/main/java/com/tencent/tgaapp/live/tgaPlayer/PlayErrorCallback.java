/*
 * Handles media player errors in the same way as the live SDK error listener, and also hides the
 * loading view so a buffering indicator does not stay up after the failure.
 */
package com.tencent.tgaapp.live.tgaPlayer;

import android.widget.Toast;
import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;

/**
 * Media player error: the user is told, the button shows paused.
 */
class PlayErrorCallback implements TVK_IMediaPlayer.OnErrorListener {
    final TGAPlayerLiveActivity activity;

    PlayErrorCallback(TGAPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(TVK_IMediaPlayer player, int errorType, int errorCode, int extra, String info, Object extraInfo) {
        Toast.makeText(activity, "播放异常", Toast.LENGTH_SHORT).show();
        activity.playerController.pauseButton.setImageResource(com.tencent.tgaapp.R.drawable.control_icon_pause_s);
        activity.playerStateView.hideLoading();
        // None of the error arguments are read, and true is returned for every error.
        return true;
    }
}
