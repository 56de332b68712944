/*
 * Acts once the play info has arrived (STATE_CGIED) and the pre-roll is still loading, done or
 * absent. It tells the listener the ad timed out, stops and frees a pre-roll that is still
 * loading, marks the pre-roll DONE, and hands the stored mPlayInfoData to handlePlayInfoData so
 * the main video goes ahead.
 */
package com.tencent.qqlive.mediaplayer.logic;

import com.tencent.qqlive.mediaplayer.utils.Logger;

class PlayInfoTimeoutTask
  implements Runnable
{
  final MediaPlayerManager manager;

  PlayInfoTimeoutTask(MediaPlayerManager paramMediaPlayerManager)
  {
    this.manager = paramMediaPlayerManager;
  }
  
  @Override
  public void run()
  {
    try
    {
      // Pre-roll states CGIING, DONE and NONE pass this test; in PREPARING, PREPARED or PLAYING
      // the task does nothing.
      if ((this.manager.mPlayerMgrState == MediaPlayerManager.PlayerMgrState.STATE_CGIED) && ((MediaPlayerManager.VideoAdState.AD_STATE_CGIING == this.manager.mPreAdState) || (MediaPlayerManager.VideoAdState.AD_STATE_DONE == this.manager.mPreAdState) || (MediaPlayerManager.VideoAdState.AD_STATE_NONE == this.manager.mPreAdState)))
      {
        Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "onPlayInfoData vod timeout, need play video");
        if (this.manager.mListener != null) {
          this.manager.mListener.onAdTimeout(this.manager);
        }
        // Only an ad still loading is torn down: stop comes before release, and the field is
        // cleared so no later step uses the released object.
        if ((MediaPlayerManager.VideoAdState.AD_STATE_CGIING == this.manager.mPreAdState) && (this.manager.mPreAd != null))
        {
          this.manager.mPreAd.stop();
          this.manager.mPreAd.release();
          this.manager.mPreAd = null;
        }
        // DONE is set before handlePlayInfoData, so the video path sees the pre-roll as finished.
        this.manager.mPreAdState = MediaPlayerManager.VideoAdState.AD_STATE_DONE;
        MediaPlayerManager.handlePlayInfoData(this.manager, this.manager.mPlayInfoData);
      }
      else if ((this.manager.mPreAdState != MediaPlayerManager.VideoAdState.AD_STATE_PLAYING) && (this.manager.mPreAdState != MediaPlayerManager.VideoAdState.AD_STATE_PREPARING) && (this.manager.mPreAdState == MediaPlayerManager.VideoAdState.AD_STATE_PREPARED)) {}
    }
    catch (Exception localException)
    {
      // Any exception is logged, so a failure on this path cannot escape the Runnable.
      Logger.logException("MediaPlayerMgr", localException);
    }
  }
}
