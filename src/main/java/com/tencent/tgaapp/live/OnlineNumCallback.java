/*
 * Shows the online count and keeps it polling. Success shows the first entry's count, formatted by
 * DigitalFormatUtil. Both outcomes post message 1 to uiHandler for the next round.
 */
package com.tencent.tgaapp.live;

import android.util.Log;

import com.tencent.tgaapp.netWorkUitl.NetProxy;
import com.tencent.tgaapp.uitl.DigitalFormatUtil;

class OnlineNumCallback implements NetProxy.Callback {
  final LiveActivity activity;

  OnlineNumCallback(LiveActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(int code) {
    Log.d("LiveActivity", "reqOnlinNum 成功 " + code);
    int i = 10000;
    if (activity.proxyHolder.liveOnlineNumParam.rsp != null) {
      // Only the first online_num entry is shown; a null or empty list keeps the old text but
      // still schedules the next poll.
      if ((activity.proxyHolder.liveOnlineNumParam.rsp.online_num != null) && (activity.proxyHolder.liveOnlineNumParam.rsp.online_num.size() > 0)) {
        activity.onlineNumText.setText(
            DigitalFormatUtil.formatCount(activity.proxyHolder.liveOnlineNumParam.rsp.online_num.get(0).num.intValue()));
      }
      i = 10000;
      if (activity.proxyHolder.liveOnlineNumParam.rsp.next_update_time != null) {
        // next_update_time is scaled by 1000 into a delay in milliseconds, so 30 gives 30000.
        i = activity.proxyHolder.liveOnlineNumParam.rsp.next_update_time.intValue() * 1000;
      }
    }
    // Posted even when rsp is null, with the 10000 ms default, so polling never stops on an empty
    // reply.
    activity.uiHandler.sendEmptyMessageDelayed(1, i);
  }

  @Override
  public void onFailure(int code) {
    Log.d("LiveActivity", "reqOnlinNum 失败 " + code);
    activity.uiHandler.sendEmptyMessageDelayed(1, 10000L);
  }
}
