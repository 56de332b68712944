/*
 * Dialog button handler for NetworkWarningRunnable: it sets the activity's playBlocked flag and
 * requests the live detail again, restarting room setup.
 */
package com.tencent.tgaapp.live;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {
  final NetworkWarningRunnable holder;

  RetryClickListener(NetworkWarningRunnable holder) {
    this.holder = holder;
  }

  @Override
  public void onClick(DialogInterface dialog,
      int which) {
    holder.activity.playBlocked = true;
    holder.activity.reqLiveDetail();
  }
}
