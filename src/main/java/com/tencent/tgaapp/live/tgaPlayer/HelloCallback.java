/*
 * Keeps the room hello going: each successful answer queues handler message 2 again after a delay,
 * so hellos repeat while answers succeed, and nothing here requeues after a failure.
 */
package com.tencent.tgaapp.live.tgaPlayer;

import android.util.Log;
import com.tencent.tgaapp.netWorkUitl.NetProxy;

/**
 * Room hello answer: the next hello (handler message 2) after the server's timespan (10 s without).
 */
class HelloCallback implements NetProxy.Callback {
    final TGAPlayerLiveActivity activity;

    HelloCallback(TGAPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code) {
        // Once the activity's handler is gone, no further hello is queued.
        if (activity.handler != null) {
            // Default of 10000 ms when the answer carries no timespan; the server's value goes to
            // the handler unchanged, so it is also taken as milliseconds.
            int delay = 10000;
            if (TGAPlayerLiveActivity.mHolder.helloParam.rsp != null && TGAPlayerLiveActivity.mHolder.helloParam.rsp.hello_timespan != null) {
                delay = TGAPlayerLiveActivity.mHolder.helloParam.rsp.hello_timespan.intValue();
            }
            // Removing any pending message 2 first keeps repeated answers from stacking extra
            // queued hellos.
            activity.handler.removeMessages(2);
            activity.handler.sendEmptyMessageDelayed(2, delay);
        }
    }

    @Override
    public void onFailure(int code) {
        Log.d("TGAPlayerLiveActivity", "hello failed " + code);
    }
}
