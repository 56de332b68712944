/*
 * Logs how the card-list request ended: on success the gift-list response from the shared static
 * holder, on failure the code. Nothing is stored or shown.
 */
package com.tencent.tgaapp.live.txPlayer;

import android.util.Log;
import com.tencent.tgaapp.netWorkUitl.NetProxy;

class CardListCallback implements NetProxy.Callback {
    final TxPlayerLiveActivity activity;

    CardListCallback(TxPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code) {
        Log.d(TxPlayerLiveActivity.tag, "cards " + TxPlayerLiveActivity.mHolder.giftListParam.response);
    }

    @Override
    public void onFailure(int code) {
        Log.d(TxPlayerLiveActivity.tag, "cards failed " + code);
    }
}
