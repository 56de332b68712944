/*
 * Acts on the room-enter response in the shared static holder. It does nothing unless the result
 * is 0 and the activity's handler exists.
 */
package com.tencent.tgaapp.live.txPlayer;

import com.tencent.tgaapp.netWorkUitl.NetProxy;
import com.tencent.tgaapp.netWorkUitl.QQUserInfo;

/**
 * Entered the room: the room hello starts; a logged-in user's energy timer starts.
 */
class RoomInfoCallback implements NetProxy.Callback {
    final TxPlayerLiveActivity activity;

    RoomInfoCallback(TxPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code) {
        if (TxPlayerLiveActivity.mHolder.roomEnterParam.rsp == null || TxPlayerLiveActivity.mHolder.roomEnterParam.rsp.result == null
                || TxPlayerLiveActivity.mHolder.roomEnterParam.rsp.result.intValue() != 0 || activity.handler == null) {
            return;
        }
        // msg_hello goes out without delay; HelloCallback then queues each later one by the server
        // timespan.
        activity.handler.sendEmptyMessage(TxPlayerLiveActivity.msg_hello);
        // loginState 1 counts as logged in, as in GiftButtonClickSubscriber. Guests get the hello
        // but no energy request or timer.
        if (QQUserInfo.getInstance().loginState == 1) {
            activity.reqUserEnergy();
            // Stopping first lets a repeated room entry restart the timer rather than start
            // another one.
            activity.stopEnegyTimer();
            activity.startEnegyTimer();
        }
    }

    @Override
    public void onFailure(int code) {
    }
}
