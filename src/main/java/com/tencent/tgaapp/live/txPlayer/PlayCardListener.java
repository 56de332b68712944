/*
 * Handles card-giving broadcasts. Each payload is parsed as a PlayerGiveCardMsg on the calling
 * thread. On the UI thread the activity then handles the card, and an AnchorEnergyUpdate is
 * posted, which AnchorEnergyUpdateSubscriber turns into a new rank-list request.
 */
package com.tencent.tgaapp.live.txPlayer;

import android.util.Log;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.tga.chatMsg.PlayerGiveCardMsg;
import com.tencent.tgaapp.common.notification.NotificationCenter;
import com.tencent.tgaapp.live.LiveEvent;
import com.tencent.tgaapp.netproxy.broadcast.PlayCardBroadHandeler;

class PlayCardListener extends PlayCardBroadHandeler {
    final TxPlayerLiveActivity activity;

    PlayCardListener(TxPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBroadcast(byte[] payload) {
        try {
            // card is final so that the UI-thread runnable can capture it.
            final PlayerGiveCardMsg card = WireHelper.wire().parseFrom(payload, PlayerGiveCardMsg.class);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.handleGiveCard(card);
                    NotificationCenter.getInstance().post(new LiveEvent.AnchorEnergyUpdate());
                }
            });
        } catch (Exception e) {
            // Parse errors are only logged, and no UI work is queued for that payload.
            Log.d(TxPlayerLiveActivity.tag, "bad card push " + e);
        }
    }
}
