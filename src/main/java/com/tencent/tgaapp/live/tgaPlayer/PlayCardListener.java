package com.tencent.tgaapp.live.tgaPlayer;

import android.util.Log;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.tga.chatMsg.PlayerGiveCardMsg;
import com.tencent.tgaapp.common.notification.NotificationCenter;
import com.tencent.tgaapp.live.LiveEvent;
import com.tencent.tgaapp.netproxy.broadcast.PlayCardBroadHandeler;

/**
 * A card played in the room: it joins the chat (a critical one also animates) and the anchor's
 * energy, which it raised, is asked again.
 */
class PlayCardListener extends PlayCardBroadHandeler {
    final TGAPlayerLiveActivity activity;

    PlayCardListener(TGAPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBroadcast(byte[] payload) {
        try {
            final PlayerGiveCardMsg card = WireHelper.wire().parseFrom(payload, PlayerGiveCardMsg.class);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.handleGiveCard(card);
                    NotificationCenter.getInstance().post(new LiveEvent.AnchorEnergyUpdate());
                }
            });
        } catch (Exception e) {
            Log.d("TGAPlayerLiveActivity", "bad card push " + e);
        }
    }
}