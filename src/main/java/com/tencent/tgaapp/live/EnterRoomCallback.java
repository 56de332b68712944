/*
 * Reacts to the enter-room request for LiveActivity: success calls the activity's reqHello, and
 * failure is only logged.
 */
package com.tencent.tgaapp.live;

import android.util.Log;

import com.tencent.tgaapp.netWorkUitl.NetProxy;

class EnterRoomCallback implements NetProxy.Callback {
  final LiveActivity activity;

  EnterRoomCallback(LiveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(int code) {
    Log.d("LiveActivity", "进入房间成功 " + code);
    activity.reqHello();
  }

  @Override
  public void onFailure(int code) {
    Log.d("LiveActivity", "进入房间失败 " + code);
  }
}
