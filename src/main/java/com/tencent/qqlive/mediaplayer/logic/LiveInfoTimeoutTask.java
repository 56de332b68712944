/*
 * Runs when the wait for live info times out, and gives up on the pre-roll ad so the main video
 * can start. It acts only when the manager is in STATE_CGIED and mAdState is CGIING, DONE or NONE.
 * In that case the listener gets onAdTimeout, an ad player still in CGIING is stopped, released
 * and cleared, mAdState is forced to DONE, and access$7400 is called with mPlayVideoParams. Any
 * exception is logged and swallowed, so the task never throws to its caller.
 */
package com.tencent.qqlive.mediaplayer.logic;

import com.tencent.qqlive.mediaplayer.util.Logger;

class LiveInfoTimeoutTask
    implements Runnable
{
    final MediaPlayerManager mediaPlayerManager;

    LiveInfoTimeoutTask(MediaPlayerManager mediaPlayerManager)
    {
        this.mediaPlayerManager = mediaPlayerManager;
    }

    @Override
    public void run()
    {
        try
        {
            // PREPARING, PREPARED and PLAYING ad states fail this test, so an ad that has reached
            // any of them is not interrupted.
            if ((this.mediaPlayerManager.mMgrState == MediaPlayerManager.PlayerMgrState.STATE_CGIED) && ((MediaPlayerManager.VideoAdState.AD_STATE_CGIING == this.mediaPlayerManager.mAdState) || (MediaPlayerManager.VideoAdState.AD_STATE_DONE == this.mediaPlayerManager.mAdState) || (MediaPlayerManager.VideoAdState.AD_STATE_NONE == this.mediaPlayerManager.mAdState)))
            {
                Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "onGetLiveInfoSucceed live timeout, need play video");
                if (this.mediaPlayerManager.mPlayerListener != null)
                    this.mediaPlayerManager.mPlayerListener.onAdTimeout(this.mediaPlayerManager);
                // Only an ad still in CGIING is torn down; in DONE or NONE the ad player is left
                // as it is.
                if ((MediaPlayerManager.VideoAdState.AD_STATE_CGIING == this.mediaPlayerManager.mAdState) && (this.mediaPlayerManager.mPreAdPlayer != null))
                {
                    this.mediaPlayerManager.mPreAdPlayer.stop();
                    this.mediaPlayerManager.mPreAdPlayer.release();
                    this.mediaPlayerManager.mPreAdPlayer = null;
                }
                // Whichever of the three states matched, mAdState is DONE before the video is
                // started.
                this.mediaPlayerManager.mAdState = MediaPlayerManager.VideoAdState.AD_STATE_DONE;
                MediaPlayerManager.access$7400(this.mediaPlayerManager, this.mediaPlayerManager.mPlayVideoParams);
            }
            else if ((this.mediaPlayerManager.mAdState != MediaPlayerManager.VideoAdState.AD_STATE_PLAYING) && (this.mediaPlayerManager.mAdState != MediaPlayerManager.VideoAdState.AD_STATE_PREPARING) && (this.mediaPlayerManager.mAdState == MediaPlayerManager.VideoAdState.AD_STATE_PREPARED))
            {
            }
        }
        catch (Exception exception)
        {
            Logger.logException("MediaPlayerMgr", exception);
        }
    }
}
