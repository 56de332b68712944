/*
 * Pushes each energy-update event into the progress bar's energy and also into the card page, but
 * only once the activity's card page field has been set.
 */
package com.tencent.tgaapp.live.tgaPlayer;

import com.tencent.tgaapp.common.notification.Subscriber;
import com.tencent.tgaapp.common.ui.RoundProgressBar;
import com.tencent.tgaapp.live.LiveEvent;

class EnergyUpdateSubscriber implements Subscriber<LiveEvent.EnergyUpdate> {
    final TGAPlayerLiveActivity activity;

    EnergyUpdateSubscriber(TGAPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(LiveEvent.EnergyUpdate event) {
        // setEnergy is called on the class, not on an instance, so it runs even when no card page
        // exists.
        RoundProgressBar.setEnergy(event.energy);
        if (activity.cardFragment != null) {
            activity.cardFragment.updateEnergy(event.energy);
        }
    }
}
