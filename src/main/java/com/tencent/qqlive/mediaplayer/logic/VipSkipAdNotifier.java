/*
 * Delivers a pending skip-ad-for-VIP notice once: if mSkipAdForVip is set, it clears the flag and
 * sends the listener info code 25 with value 0. The flag is cleared even when no listener is set,
 * and then the notice is lost.
 */
package com.tencent.qqlive.mediaplayer.logic;

import com.tencent.qqlive.mediaplayer.utils.Logger;

class VipSkipAdNotifier
  implements Runnable
{
  final MediaPlayerManager manager;

  VipSkipAdNotifier(MediaPlayerManager paramMediaPlayerManager)
  {
    this.manager = paramMediaPlayerManager;
  }
  
  @Override
  public void run()
  {
    if (this.manager.mSkipAdForVip)
    {
      this.manager.mSkipAdForVip = false;
      if (this.manager.mListener != null)
      {
        Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "start, notify ui skip ad for vip");
        this.manager.mListener.onInfo(this.manager, 25, Integer.valueOf(0));
      }
    }
  }
}
