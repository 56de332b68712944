/*
 * When the manager is in STATE_CGIED and the pre-roll is still loading, done or absent, it tells
 * the listener the ad timed out and starts the main video directly with startPlayVideo. Unlike
 * PlayInfoTimeoutTask, it neither stops a loading pre-roll nor changes mPreAdState, and it catches
 * no exceptions.
 */
package com.tencent.qqlive.mediaplayer.logic;

import com.tencent.qqlive.mediaplayer.utils.Logger;

class PreAdTimeoutTask
  implements Runnable
{
  final MediaPlayerManager manager;

  PreAdTimeoutTask(MediaPlayerManager paramMediaPlayerManager)
  {
    this.manager = paramMediaPlayerManager;
  }
  
  @Override
  public void run()
  {
    if ((this.manager.mPlayerMgrState == MediaPlayerManager.PlayerMgrState.STATE_CGIED) && ((MediaPlayerManager.VideoAdState.AD_STATE_CGIING == this.manager.mPreAdState) || (MediaPlayerManager.VideoAdState.AD_STATE_DONE == this.manager.mPreAdState) || (MediaPlayerManager.VideoAdState.AD_STATE_NONE == this.manager.mPreAdState)))
    {
      Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "OpenMediaPlayerByUrl, ad timeout, need play video");
      if (this.manager.mListener != null) {
        this.manager.mListener.onAdTimeout(this.manager);
      }
      this.manager.startPlayVideo();
    }
    else if ((this.manager.mPreAdState != MediaPlayerManager.VideoAdState.AD_STATE_PLAYING) && (this.manager.mPreAdState != MediaPlayerManager.VideoAdState.AD_STATE_PREPARING) && (this.manager.mPreAdState == MediaPlayerManager.VideoAdState.AD_STATE_PREPARED)) {}
  }
}
