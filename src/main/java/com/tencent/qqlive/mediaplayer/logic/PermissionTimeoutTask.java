/*
 * Runnable that stops the manager's playback and then gives the manager's player listener a chance
 * to handle the permission timeout, sending a plain stop notice only when the listener declines.
 */
package com.tencent.qqlive.mediaplayer.logic;

import com.tencent.qqlive.mediaplayer.util.Logger;

class PermissionTimeoutTask
    implements Runnable
{
    final MediaPlayerManager mediaPlayerManager;

    PermissionTimeoutTask(MediaPlayerManager mediaPlayerManager)
    {
        this.mediaPlayerManager = mediaPlayerManager;
    }

    @Override
    public void run()
    {
        Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "checkBuffing(), vod handlePermissionTimeout execute on UI Thread");
        this.mediaPlayerManager.stop();
        // handlePermissionTimeout is called only when a listener is set. A false return means it
        // did not take over, so onPlayStopped follows. With no listener, stop() is the only
        // effect.
        if ((this.mediaPlayerManager.mPlayerListener != null) && (!this.mediaPlayerManager.mPlayerListener.handlePermissionTimeout(this.mediaPlayerManager)))
            this.mediaPlayerManager.mPlayerListener.onPlayStopped(this.mediaPlayerManager);
    }
}
