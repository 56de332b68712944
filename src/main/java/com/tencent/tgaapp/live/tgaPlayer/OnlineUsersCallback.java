/*
 * Keeps the online-user count refreshing: a successful answer that carries a next update time
 * requeues handler message 1, while a missing time, a released handler or a failure stops the
 * polling from here.
 */
package com.tencent.tgaapp.live.tgaPlayer;

import android.util.Log;
import com.tencent.tgaapp.netWorkUitl.NetProxy;

/**
 * Online count answer: asked again (handler message 1) after the server's next_update_time (s).
 */
class OnlineUsersCallback implements NetProxy.Callback {
    final TGAPlayerLiveActivity activity;

    OnlineUsersCallback(TGAPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code) {
        if (activity.handler != null && TGAPlayerLiveActivity.mHolder.liveOnlineNumParam.rsp != null && TGAPlayerLiveActivity.mHolder.liveOnlineNumParam.rsp.next_update_time != null) {
            // Removing a pending message 1 first keeps two refreshes from being queued at once.
            activity.handler.removeMessages(1);
            // next_update_time is in seconds, and multiplying by 1000L gives milliseconds in long
            // arithmetic, so 30 becomes 30000 ms without int overflow.
            activity.handler.sendEmptyMessageDelayed(1, TGAPlayerLiveActivity.mHolder.liveOnlineNumParam.rsp.next_update_time.intValue() * 1000L);
        }
    }

    @Override
    public void onFailure(int code) {
        Log.d("TGAPlayerLiveActivity", "online count failed " + code);
    }
}
