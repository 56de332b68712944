/*
 * Logs the result code of the leave-room request on success. A failure is ignored, and nothing on
 * screen changes.
 */
package com.tencent.tgaapp.live.txPlayer;

import android.util.Log;
import com.tencent.tgaapp.netWorkUitl.NetProxy;

class RoomStatusCallback implements NetProxy.Callback {
    final TxPlayerLiveActivity activity;

    RoomStatusCallback(TxPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code) {
        Log.d(TxPlayerLiveActivity.tag, "left room " + code);
    }

    @Override
    public void onFailure(int code) {
    }
}
