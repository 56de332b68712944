/*
 * Handles a room-forbidden broadcast. It decodes the bytes as a RoomForbiddenMsg and shows the
 * forbid view with its reason and time when the message matches the current room. It then requests
 * the recommendation list.
 */
package com.tencent.tgaapp.live;

import android.util.Log;

import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.tga.chatMsg.RoomForbiddenMsg;
import com.tencent.tgaapp.netproxy.broadcast.RoomForbidBroadListener;
import com.tencent.tgaapp.uitl.PBDataUtils;

class  RoomForbidListener implements RoomForbidBroadListener
{
    final LiveActivity activity;

    RoomForbidListener(LiveActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRoomForbidden(byte[] content)
    {
        Log.d("LiveActivity", "recive room forbid borcast");
        try
        {
            // If parsing or any later step throws, the exception is swallowed, and neither the
            // forbid view nor the list request happens.
            RoomForbiddenMsg expressMsg = WireHelper.wire().parseFrom(content, RoomForbiddenMsg.class);
            // The forbid view appears only when roomId is non-null, non-empty and equal to the
            // message's room id.
            if ((this.activity.roomId != null) && (!"".equals(this.activity.roomId)) && (this.activity.roomId.equals(PBDataUtils.toUtf8String(expressMsg.roomid))))
            {
                LiveActivity.showForbidView(this.activity, PBDataUtils.toUtf8String(expressMsg.forbidden_reason), PBDataUtils.toUtf8String(expressMsg.forbidden_time));
            }
            // The list is requested for every message that parses, including one for another room.
            this.activity.reqRecommendList();
        }
        catch (Exception e) {}
    }
}
