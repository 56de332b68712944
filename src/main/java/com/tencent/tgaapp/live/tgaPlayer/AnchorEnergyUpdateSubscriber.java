/*
 * On each anchor energy update event the activity fetches the anchor's energy again; the event's
 * own contents are not read.
 */
package com.tencent.tgaapp.live.tgaPlayer;

import com.tencent.tgaapp.common.notification.Subscriber;
import com.tencent.tgaapp.live.LiveEvent;

class AnchorEnergyUpdateSubscriber implements Subscriber<LiveEvent.AnchorEnergyUpdate> {
    final TGAPlayerLiveActivity activity;

    AnchorEnergyUpdateSubscriber(TGAPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(LiveEvent.AnchorEnergyUpdate event) {
        activity.requestAnchorEnergy();
    }
}
