/*
 * Logs the outcome of the leave-room request for LiveActivity; neither success nor failure changes
 * any activity state.
 */
package com.tencent.tgaapp.live;

import android.util.Log;

import com.tencent.tgaapp.netWorkUitl.NetProxy;

class ExitRoomCallback implements NetProxy.Callback {
  final LiveActivity activity;

  ExitRoomCallback(LiveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(int code) {
    Log.d("LiveActivity", "退出房间成功 " + code);
  }

  @Override
  public void onFailure(int code) {
    Log.d("LiveActivity", "退出房间失败 " + code);
  }
}
