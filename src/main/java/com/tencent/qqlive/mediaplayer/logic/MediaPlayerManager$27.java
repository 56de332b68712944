package com.tencent.qqlive.mediaplayer.logic;

import com.tencent.qqlive.mediaplayer.utils.Logger;

class MediaPlayerManager$27
  implements Runnable
{
  final MediaPlayerManager manager;

  MediaPlayerManager$27(MediaPlayerManager paramMediaPlayerManager)
  {
    this.manager = paramMediaPlayerManager;
  }
  
  @Override
  public void run()
  {
    // The player opens only while still waiting on the CGI. If the state has moved on, the open is
    // dropped and logged.
    if (this.manager.mPlayerMgrState != MediaPlayerManager.PlayerMgrState.STATE_CGIING)
    {
      Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "OpenMediaPlayer Error, state: " + String.valueOf(this.manager.mPlayerMgrState));
      return;
    }
    MediaPlayerManager.beforeOpenMediaPlayer(this.manager);
    this.manager.openMediaPlayer();
  }
}
