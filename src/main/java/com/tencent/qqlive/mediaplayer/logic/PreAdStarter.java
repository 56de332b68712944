/*
 * Starts the prepared pre-roll ad on callback.owner unless the player listener blocks the start.
 * When blocked, the ad stays unstarted, mAdState is not changed, and the listener gets
 * onPreAdPrepared with the ad duration instead.
 */
package com.tencent.qqlive.mediaplayer.logic;

class PreAdStarter
    implements Runnable
{
    final MediaPlayerManager$9 callback;

    PreAdStarter(MediaPlayerManager$9 callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        if (this.callback.owner.mPlayerListener != null && this.callback.owner.mPlayerListener.isAdStartBlocked())
        {
            if (this.callback.owner.mPlayerListener != null)
                this.callback.owner.mPlayerListener.onPreAdPrepared(this.callback.owner, this.callback.owner.mPreAdPlayer.getAdDuration());
            return;
        }
        // The state is set to PLAYING before start is called, so anything reading mAdState during
        // start already sees the ad as playing.
        this.callback.owner.mAdState = MediaPlayerManager.VideoAdState.AD_STATE_PLAYING;
        this.callback.owner.mPreAdPlayer.start();
    }
}
