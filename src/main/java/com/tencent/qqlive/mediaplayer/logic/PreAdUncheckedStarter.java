/*
 * Marks the pre-roll ad as playing and starts it without asking the listener about blocking, and
 * relies on mPreAdPlayer being non-null when it runs.
 */
package com.tencent.qqlive.mediaplayer.logic;

class PreAdUncheckedStarter
    implements Runnable
{
    final MediaPlayerManager$9 callback;

    PreAdUncheckedStarter(MediaPlayerManager$9 callback)
    {
        this.callback = callback;
    }

    @Override
    public void run()
    {
        this.callback.owner.mAdState = MediaPlayerManager.VideoAdState.AD_STATE_PLAYING;
        this.callback.owner.mPreAdPlayer.start();
    }
}
