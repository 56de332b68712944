/*
 * Reacts to room-forbidden broadcasts: the payload is parsed as RoomForbiddenMsg, and when its
 * room id matches the current room, show puts the screen into the forbidden state.
 * ForbidStateCallback also calls show when the stream-state answer says forbidden, so both paths
 * end the same way.
 */
package com.tencent.tgaapp.live.txPlayer;

import android.util.Log;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.tga.chatMsg.RoomForbiddenMsg;
import com.tencent.tgaapp.netproxy.broadcast.RoomForbidBroadListener;
import com.tencent.tgaapp.uitl.PBDataUtils;

class RoomForbidListener implements RoomForbidBroadListener {
    final TxPlayerLiveActivity activity;

    RoomForbidListener(TxPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRoomForbidden(byte[] content) {
        try {
            RoomForbiddenMsg msg = WireHelper.wire().parseFrom(content, RoomForbiddenMsg.class);
            // A null roomId on the activity ignores every push. The pushed room id is compared as
            // UTF-8 text.
            if (activity.roomId != null && activity.roomId.equals(PBDataUtils.toUtf8String(msg.roomid))) {
                show(activity, PBDataUtils.toUtf8String(msg.forbidden_reason), PBDataUtils.toUtf8String(msg.forbidden_time));
            }
        } catch (Exception e) {
            // Bad payloads are only logged.
            Log.d(TxPlayerLiveActivity.tag, "bad forbid push " + e);
        }
    }

    /** Playback stops, both pages show the reason and time, rooms on air are offered. */
    static void show(TxPlayerLiveActivity activity, String reason, String time) {
        // ForbidStateCallback clears this flag when the room is on air again.
        activity.roomForbidden = true;
        activity.player.stop();
        // Without the detail pages the reason is not shown, but playback still stops and
        // recommendations are still asked for.
        if (activity.detailFragment != null && activity.detailFragment.pagerAdapter != null) {
            activity.detailFragment.pagerAdapter.getAnchorFragment().showForbidView(reason, time);
            activity.detailFragment.pagerAdapter.getChatFragment().showForbidView(reason, time);
        }
        // Passes false here, while ForbidStateCallback passes true for a room that is neither on
        // air nor forbidden.
        activity.reqRoomRecommend(false);
    }
}
