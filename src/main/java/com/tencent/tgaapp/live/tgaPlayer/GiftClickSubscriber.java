package com.tencent.tgaapp.live.tgaPlayer;

import com.tencent.tgaapp.common.notification.Subscriber;
import com.tencent.tgaapp.launch.LoginActivity;
import com.tencent.tgaapp.live.LiveEvent;
import com.tencent.tgaapp.netWorkUitl.QQUserInfo;

/**
 * The gift button: the card page, with the room, its anchor and the user's energy; logging in
 * first (request 100, whose success refreshes the energy).
 */
class GiftClickSubscriber implements Subscriber<LiveEvent.GiftButtonClick> {
    final TGAPlayerLiveActivity activity;

    GiftClickSubscriber(TGAPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(LiveEvent.GiftButtonClick event) {
        if (QQUserInfo.getInstance().loginState != 1) {
            LoginActivity.launch(activity, 100);
            return;
        }
        if (activity.cardFragment == null) {
            activity.initCardFragment();
        }
        int energy = activity.mEnergyInfoRsp != null && activity.mEnergyInfoRsp.energy != null ? activity.mEnergyInfoRsp.energy.intValue() : 0;
        activity.setListFragmentArgs(activity.roomId, activity.anchorId, energy);
        activity.showCardFragment();
    }
}