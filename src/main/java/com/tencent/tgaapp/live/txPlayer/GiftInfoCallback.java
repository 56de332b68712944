package com.tencent.tgaapp.live.txPlayer;

import android.util.Log;
import com.tencent.tgaapp.netWorkUitl.NetProxy;

class GiftInfoCallback implements NetProxy.Callback {
    final TxPlayerLiveActivity activity;

    GiftInfoCallback(TxPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code) {
        Log.d(TxPlayerLiveActivity.tag, "gifts " + TxPlayerLiveActivity.mHolder.giftListParam.response);
    }

    @Override
    public void onFailure(int code) {
    }
}