/*
 * Handles a room chat broadcast by decoding the bytes as a ChatMsg and adding its nick, text and
 * seq to the activity's chat. Any exception is swallowed, and the message is dropped without a
 * log.
 */
package com.tencent.tgaapp.live;

import android.util.Log;

import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.tga.chatMsg.ChatMsg;
import com.tencent.tgaapp.netWorkUitl.Sessions;
import com.tencent.tgaapp.netproxy.broadcast.MsgBroadListener;
import com.tencent.tgaapp.uitl.PBDataUtils;

class RoomMsgListener implements MsgBroadListener
{
    final LiveActivity activity;

    RoomMsgListener(LiveActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onMessage(byte[] content)
    {
        Log.d("LiveActivity", "recive room msg borcast");
        try
        {
            Log.d("LiveActivity", "onBroadcast expressMsg.content.toByteArray().length = " + content.length);
            ChatMsg chatMsg = WireHelper.wire().parseFrom(content, ChatMsg.class);
            // A message without uid is dropped. A uid that, read as UTF-8, equals the session key
            // turned into a String with new String() is also skipped.
            if ((chatMsg.uid != null) && (!PBDataUtils.toUtf8String(chatMsg.uid).equals(new String(Sessions.getInstance().getKey())))) {
                this.activity.addChatMsg(PBDataUtils.toUtf8String(chatMsg.nick), PBDataUtils.toUtf8String(chatMsg.text_msg), chatMsg.seq);
            }
            Log.d("LiveActivity", "onBroadcast chatMsg " + PBDataUtils.toUtf8String(chatMsg.text_msg) + " name " + PBDataUtils.toUtf8String(chatMsg.nick));
        }
        catch (Exception e) {}
    }
}
