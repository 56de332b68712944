/*
 * Parses each pushed chat message and passes its nick, text, seq and uid to the activity's
 * sendMessage. Messages that carry no uid, or the session's own uid, are skipped.
 */
package com.tencent.tgaapp.live.tgaPlayer;

import android.util.Log;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.tga.chatMsg.ChatMsg;
import com.tencent.tgaapp.netWorkUitl.Sessions;
import com.tencent.tgaapp.netproxy.broadcast.MsgBroadListener;
import com.tencent.tgaapp.uitl.PBDataUtils;

/**
 * Room chat push: another user's message joins the chat (the own ones are already there).
 */
class ChatBroadListener implements MsgBroadListener {
    final TGAPlayerLiveActivity activity;

    ChatBroadListener(TGAPlayerLiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessage(byte[] content) {
        try {
            ChatMsg chatMsg = WireHelper.wire().parseFrom(content, ChatMsg.class);
            // The uid is compared as text with the session key decoded in the platform's default
            // charset.
            if (chatMsg.uid != null && !PBDataUtils.toUtf8String(chatMsg.uid).equals(new String(Sessions.getInstance().getKey()))) {
                // A missing seq becomes 0.
                activity.sendMessage(PBDataUtils.toUtf8String(chatMsg.nick), PBDataUtils.toUtf8String(chatMsg.text_msg),
                        chatMsg.seq == null ? 0 : chatMsg.seq.intValue(), PBDataUtils.toUtf8String(chatMsg.uid), false);
            }
        } catch (Exception e) {
            // Any exception, from parsing or from sendMessage, drops the message after a log line.
            Log.d("TGAPlayerLiveActivity", "bad chat push " + e);
        }
    }
}
