/*
 * Answer handler for the card list request: success only logs the response kept in the shared
 * holder, failure logs its code, and nothing on screen changes.
 */
package com.tencent.tgaapp.live.tgaPlayer;

import android.util.Log;
import com.tencent.tgaapp.netWorkUitl.NetProxy;

class GiftListCallback implements NetProxy.Callback {
    final TGAPlayerLiveActivity activity;

    GiftListCallback(TGAPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code) {
        Log.d("TGAPlayerLiveActivity", "cards " + TGAPlayerLiveActivity.mHolder.giftListParam.response);
    }

    @Override
    public void onFailure(int code) {
        Log.d("TGAPlayerLiveActivity", "cards failed " + code);
    }
}
