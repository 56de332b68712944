package com.tencent.tgaapp.live.txPlayer;

import com.tencent.tgaapp.netWorkUitl.NetProxy;

/**
 * The user's energy in the room (asked every 5 s): kept and announced.
 */
class EnergyGiveCallback implements NetProxy.Callback {
    final TxPlayerLiveActivity activity;

    EnergyGiveCallback(TxPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code) {
        EnergyInfoCallback.take(activity);
    }

    @Override
    public void onFailure(int code) {
    }
}