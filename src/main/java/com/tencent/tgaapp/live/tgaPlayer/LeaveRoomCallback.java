/*
 * Answer handler for leaving the room: both outcomes are only logged with their code, so nothing
 * on screen depends on whether leaving succeeded.
 */
package com.tencent.tgaapp.live.tgaPlayer;

import android.util.Log;
import com.tencent.tgaapp.netWorkUitl.NetProxy;

class LeaveRoomCallback implements NetProxy.Callback {
    final TGAPlayerLiveActivity activity;

    LeaveRoomCallback(TGAPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code) {
        Log.d("TGAPlayerLiveActivity", "left room " + code);
    }

    @Override
    public void onFailure(int code) {
        Log.d("TGAPlayerLiveActivity", "leave room failed " + code);
    }
}
