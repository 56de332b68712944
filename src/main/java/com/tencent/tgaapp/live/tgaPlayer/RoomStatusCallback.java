/*
 * Answer handler for the live status request that only logs: success prints the response kept in
 * the shared holder, failure its code, and no playback decision is made here.
 */
package com.tencent.tgaapp.live.tgaPlayer;

import android.util.Log;
import com.tencent.tgaapp.netWorkUitl.NetProxy;

class RoomStatusCallback implements NetProxy.Callback {
    final TGAPlayerLiveActivity activity;

    RoomStatusCallback(TGAPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code) {
        Log.d("TGAPlayerLiveActivity", "room status " + TGAPlayerLiveActivity.mHolder.liveStatusParam.rsp);
    }

    @Override
    public void onFailure(int code) {
        Log.d("TGAPlayerLiveActivity", "room status failed " + code);
    }
}
