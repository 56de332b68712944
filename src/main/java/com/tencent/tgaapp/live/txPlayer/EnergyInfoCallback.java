/*
 * Reads the user-energy response from the shared static holder after the energy request. The
 * response counts only with result 0 and an energy value present.
 */
package com.tencent.tgaapp.live.txPlayer;

import com.tencent.protocol.card.GetEnergyInfoRsp;
import com.tencent.tgaapp.common.notification.NotificationCenter;
import com.tencent.tgaapp.live.LiveEvent;
import com.tencent.tgaapp.netWorkUitl.NetProxy;

/**
 * The user's energy in the room: kept (its flow id goes with the next request) and announced.
 */
class EnergyInfoCallback implements NetProxy.Callback {
    final TxPlayerLiveActivity activity;

    EnergyInfoCallback(TxPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code) {
        GetEnergyInfoRsp rsp = TxPlayerLiveActivity.mHolder.energyInfoParam.response;
        if (rsp != null && rsp.result != null && rsp.result.intValue() == 0 && rsp.energy != null) {
            activity.mEnergyInfoRsp = rsp;
            // EnergyUpdateSubscriber receives this event and passes the value to the progress bar
            // and the card panel.
            NotificationCenter.getInstance().post(new LiveEvent.EnergyUpdate(rsp.energy.intValue()));
        }
    }

    /**
     * A failed request leaves the previous mEnergyInfoRsp in place, so GiftButtonClickSubscriber
     * keeps using the last known energy.
     */
    @Override
    public void onFailure(int code) {
    }
}
