/*
 * Starts the room's periodic work once entering succeeds: handler messages 2 and 1 go out at once,
 * and HelloCallback and OnlineUsersCallback later requeue them with their own delays.
 */
package com.tencent.tgaapp.live.tgaPlayer;

import android.util.Log;
import com.tencent.tgaapp.netWorkUitl.NetProxy;
import com.tencent.tgaapp.netWorkUitl.QQUserInfo;

/**
 * Entered the room: the room hello and the online count start; a logged-in user's energy timer
 * starts.
 */
class RoomInfoCallback implements NetProxy.Callback {
    final TGAPlayerLiveActivity activity;

    RoomInfoCallback(TGAPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code) {
        // Only result 0 counts as entered; no answer, any other result or a released handler
        // starts nothing.
        if (TGAPlayerLiveActivity.mHolder.roomEnterParam.rsp == null || TGAPlayerLiveActivity.mHolder.roomEnterParam.rsp.result == null
                || TGAPlayerLiveActivity.mHolder.roomEnterParam.rsp.result.intValue() != 0 || activity.handler == null) {
            return;
        }
        // Sent without delay, so the first hello and the first count go out now.
        activity.handler.sendEmptyMessage(2);
        activity.handler.sendEmptyMessage(1);
        if (QQUserInfo.getInstance().loginState == 1) {
            // For a logged-in user the energy timer is stopped and started again, in the same
            // order LoginSuccSubscriber uses.
            activity.stopEnegyTimer();
            activity.startEnegyTimer();
        }
    }

    @Override
    public void onFailure(int code) {
        Log.d("TGAPlayerLiveActivity", "room enter failed " + code);
    }
}
