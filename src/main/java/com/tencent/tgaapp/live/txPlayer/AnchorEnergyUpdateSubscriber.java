/*
 * Asks the room screen for its rank list again on each AnchorEnergyUpdate event; PlayCardListener
 * posts one after each card push.
 */
package com.tencent.tgaapp.live.txPlayer;

import com.tencent.tgaapp.common.notification.Subscriber;
import com.tencent.tgaapp.live.LiveEvent;

class AnchorEnergyUpdateSubscriber implements Subscriber<LiveEvent.AnchorEnergyUpdate> {
    final TxPlayerLiveActivity activity;

    AnchorEnergyUpdateSubscriber(TxPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(LiveEvent.AnchorEnergyUpdate event) {
        activity.reqRankList();
    }
}
