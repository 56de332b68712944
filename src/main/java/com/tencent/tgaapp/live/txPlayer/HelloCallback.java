/*
 * Keeps the room hello going: each successful answer queues the next msg_hello on the activity's
 * handler, once it exists.
 */
package com.tencent.tgaapp.live.txPlayer;

import com.tencent.tgaapp.netWorkUitl.NetProxy;

/**
 * Room hello answer: the next hello after the server's timespan (10 s without).
 */
class HelloCallback implements NetProxy.Callback {
    final TxPlayerLiveActivity activity;

    HelloCallback(TxPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code) {
        if (activity.handler != null) {
            int delay = 10000;
            // The server timespan goes straight to sendEmptyMessageDelayed, which takes
            // milliseconds, so 30000 waits 30 s.
            if (TxPlayerLiveActivity.mHolder.helloParam.rsp != null && TxPlayerLiveActivity.mHolder.helloParam.rsp.hello_timespan != null) {
                delay = TxPlayerLiveActivity.mHolder.helloParam.rsp.hello_timespan.intValue();
            }
            // Any pending hello is cancelled before the new one is queued.
            activity.cancelHelloMessage();
            activity.handler.sendEmptyMessageDelayed(TxPlayerLiveActivity.msg_hello, delay);
        }
    }

    /**
     * A failed hello queues nothing here; the next room-enter success in RoomInfoCallback sends
     * msg_hello again.
     */
    @Override
    public void onFailure(int code) {
    }
}
