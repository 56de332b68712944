/*
 * Holds a global enabled flag, which starts true, and a shared MediaPlayer field that starts null.
 */
package com.tencent.qt.qtl.ui.util;

import android.media.MediaPlayer;

public class UIUtil
{
  public static boolean enabled = true;
  public static MediaPlayer mediaPlayer;

  static
  {
    mediaPlayer = null;
  }

  public static abstract interface NoticeDialogViewClickListener
  {
  }
}
