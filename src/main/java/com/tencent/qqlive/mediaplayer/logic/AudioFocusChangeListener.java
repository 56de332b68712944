/*
 * Keeps the manager's mHasAudioFocus flag in step with Android audio focus changes. A transient
 * loss or a gain only flips the flag, while a permanent loss also gives the focus back through the
 * manager's AudioManager.
 */
package com.tencent.qqlive.mediaplayer.logic;

import android.media.AudioManager;

import com.tencent.qqlive.mediaplayer.utils.Logger;

class AudioFocusChangeListener
  implements AudioManager.OnAudioFocusChangeListener
{
  final MediaPlayerManager manager;

  AudioFocusChangeListener(MediaPlayerManager paramMediaPlayerManager)
  {
    this.manager = paramMediaPlayerManager;
  }
  
  @Override
  public void onAudioFocusChange(int paramInt)
  {
    // Any exception, such as one from a null mAudioManager, is logged and swallowed so the
    // framework callback never throws.
    try
    {
      // -2 is AUDIOFOCUS_LOSS_TRANSIENT, 1 is AUDIOFOCUS_GAIN and -1 is AUDIOFOCUS_LOSS; any other
      // code, such as -3, changes nothing.
      if (paramInt == -2)
      {
        this.manager.mHasAudioFocus = false;
        Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "onAudioFocusChange, AUDIOFOCUS_LOSS_TRANSIENT");
        return;
      }
      if (paramInt == 1)
      {
        this.manager.mHasAudioFocus = true;
        Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "onAudioFocusChange, AUDIOFOCUS_GAIN");
        return;
      }
      if (paramInt == -1)
      {
        Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "onAudioFocusChange, AUDIOFOCUS_LOSS");
        // Focus is abandoned with the manager's stored listener, which must be the one passed when
        // focus was requested for the release to match.
        this.manager.mAudioManager.abandonAudioFocus(this.manager.mAudioFocusListener);
        this.manager.mHasAudioFocus = false;
      }
      return;
    }
    catch (Exception localException)
    {
      Logger.logException("MediaPlayerMgr", localException);
    }
  }
}
