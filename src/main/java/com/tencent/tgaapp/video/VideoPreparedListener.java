/*
 * Decides what happens once the player has prepared a video. With a usable mobile network,
 * playback and its UI are paused; otherwise playback starts unless playState is 3.
 */
package com.tencent.tgaapp.video;

import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;

class VideoPreparedListener  implements TVK_IMediaPlayer.OnVideoPreparedListener {

    final VideoPlayerActivity activity;
    VideoPreparedListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoPrepared(TVK_IMediaPlayer mp) {

        if (activity.isMobileNetworkUsable()) {
            activity.pausePlayback();
            activity.pausePlaybackUi();

        } else {

            // In state 3 the prepared video is left unstarted; in any other state it is started,
            // showOfflineUi is called, and StartViewRunnable is posted to the UI thread.
            if(activity.playState.getState() != 3)
            {

                activity.mediaPlayer.start();
                activity.showOfflineUi();
                activity.runOnUiThread(new StartViewRunnable(this));
            }


        }

    }
}
