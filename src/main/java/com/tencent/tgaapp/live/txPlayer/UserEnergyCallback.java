package com.tencent.tgaapp.live.txPlayer;

import com.tencent.tgaapp.netWorkUitl.NetProxy;

class UserEnergyCallback implements NetProxy.Callback {
    final TxPlayerLiveActivity activity;

    UserEnergyCallback(TxPlayerLiveActivity activity) {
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
