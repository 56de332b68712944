/*
 * Opens the card panel on a gift-button event. A user who is not logged in is sent to login
 * instead. Otherwise the panel is built on first use, given the room, the anchor and the current
 * energy, and then shown.
 */
package com.tencent.tgaapp.live.txPlayer;

import com.tencent.tgaapp.common.notification.Subscriber;
import com.tencent.tgaapp.launch.LoginActivity;
import com.tencent.tgaapp.live.LiveEvent;
import com.tencent.tgaapp.netWorkUitl.QQUserInfo;

class GiftButtonClickSubscriber implements Subscriber<LiveEvent.GiftButtonClick> {
    final TxPlayerLiveActivity activity;

    GiftButtonClickSubscriber(TxPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(LiveEvent.GiftButtonClick event) {
        if (QQUserInfo.getInstance().loginState != 1) {
            // Request code 100; loginState 1 counts as logged in.
            LoginActivity.launch(activity, 100);
            return;
        }
        if (activity.cardFragment == null) {
            activity.initCardFragment();
        }
        // Energy falls back to 0 until the first successful energy answer.
        int energy = activity.mEnergyInfoRsp != null && activity.mEnergyInfoRsp.energy != null ? activity.mEnergyInfoRsp.energy.intValue() : 0;
        activity.setListFragmentArgs(activity.roomId, activity.anchorId, energy);
        activity.showCardFragment();
    }
}
