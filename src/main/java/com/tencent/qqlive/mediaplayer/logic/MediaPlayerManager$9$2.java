package com.tencent.qqlive.mediaplayer.logic;

class MediaPlayerManager$9$2
    implements Runnable
{
    final MediaPlayerManager$9 callback;

    MediaPlayerManager$9$2(MediaPlayerManager$9 callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        // This starts the pre-ad with no block check, setting playing first.
        this.callback.owner.mAdState = MediaPlayerManager.VideoAdState.AD_STATE_PLAYING;
        this.callback.owner.mPreAdPlayer.start();
    }
}
