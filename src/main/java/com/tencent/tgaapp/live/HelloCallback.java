/*
 * Handles hello replies for LiveActivity and tracks consecutive failures in playState. Success
 * posts message 1 to timerHandler after the server's delay and resets playState to 0.
 */
package com.tencent.tgaapp.live;

import android.util.Log;

import com.tencent.tgaapp.netWorkUitl.NetProxy;

class HelloCallback implements NetProxy.Callback {
  final LiveActivity activity;

  HelloCallback(LiveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(int code) {
    Log.d("LiveActivity", "reqHello成功 " + code);
    if ((activity.timerHandler != null) && (activity.proxyHolder.helloParam.rsp != null)) {
      // Default delay of 10000 ms, replaced by hello_timespan when the reply carries one.
      int i = 10000;
      if (activity.proxyHolder.helloParam.rsp.hello_timespan != null) {
        i = activity.proxyHolder.helloParam.rsp.hello_timespan.intValue();
      }
      // Clearing any pending message 1 first leaves at most one queued on timerHandler.
      activity.timerHandler.removeMessages(1);
      activity.timerHandler.sendEmptyMessageDelayed(1, i);
    }
    activity.playState = 0;
  }

  @Override
  public void onFailure(int code) {
    Log.d("LiveActivity", "reqHello失败 " + code);
    // From 0, four failures raise playState to 4; the fifth and later failures remove hide
    // messages and keep it at 4 until a success resets it.
    if (activity.playState > 3) {
      activity.removeHideMessages();
      return;
    }
    activity.playState += 1;
  }
}
