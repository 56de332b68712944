/*
 * Opens the media player only if the manager is still in STATE_CGIING when this runs, calling the
 * static beforeOpenMediaPlayer step first and openMediaPlayer after it. In any other state it logs
 * and returns, so a posted run that comes too late does nothing.
 */
package com.tencent.qqlive.mediaplayer.logic;

import com.tencent.qqlive.mediaplayer.utils.Logger;

class MediaPlayerOpener
  implements Runnable
{
  final MediaPlayerManager manager;

  MediaPlayerOpener(MediaPlayerManager paramMediaPlayerManager)
  {
    this.manager = paramMediaPlayerManager;
  }
  
  @Override
  public void run()
  {
    if (this.manager.mPlayerMgrState != MediaPlayerManager.PlayerMgrState.STATE_CGIING)
    {
      Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "OpenMediaPlayer Error, state: " + String.valueOf(this.manager.mPlayerMgrState));
      return;
    }
    MediaPlayerManager.beforeOpenMediaPlayer(this.manager);
    this.manager.openMediaPlayer();
  }
}
