package com.tencent.tgaapp.netproxy.broadcast;

import android.util.Log;

import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.tga.conn.conn_cmd_types;
import com.tencent.protocol.tga.conn.conn_subcmd;
import com.tencent.protocol.tga.expressmsg.BusinessType;
import com.tencent.protocol.tga.expressmsg.ExpressMsg;
import com.tencent.protocol.tga.expressmsg.PushNotify;
import com.tencent.qt.base.net.Message;
import com.tencent.qt.base.net.MessageHandler;
import com.tencent.qt.base.net.NetworkEngine;
import com.tencent.qt.base.net.Request;

import java.io.IOException;

import okio.ByteString;

/**
 * Takes the server's pushes (CMD_CONN / SUBCMD_CONN_PUSH: a PushNotify of ExpressMsg bodies) and hands
 * each content to the listener of its business type: chat, room forbidden, kick-off or re-login; any
 * other type goes to the play-card handler. Listeners may be null.
 */
public class NetBroadHandeler implements MessageHandler {
    private static final String TAG = "NetBroadHandeler";
    private static final NetBroadHandeler instance = new NetBroadHandeler();

    private NetBroadListener netListener;
    private MsgBroadListener msgListener;
    private RoomForbidBroadListener roomForbidListener;
    private PlayCardBroadHandeler playCardHandler;

    public static NetBroadHandeler getInstance() {
        return instance;
    }

    /** Registers with the engine; registering again changes nothing. */
    public void registerBroadcastHandler() {
        NetworkEngine.shareEngine().addBroadcastHandler(this);
    }

    public void setNetListener(NetBroadListener netListener) {
        this.netListener = netListener;
    }

    public void setMsgListener(MsgBroadListener msgListener) {
        this.msgListener = msgListener;
    }

    public void setRoomForbidListener(RoomForbidBroadListener roomForbidListener) {
        this.roomForbidListener = roomForbidListener;
    }

    public void setPlayCardHandler(PlayCardBroadHandeler playCardHandler) {
        this.playCardHandler = playCardHandler;
    }

    @Override
    public boolean match(int cmd, int subcmd, int seq) {
        return cmd == conn_cmd_types.CMD_CONN.getValue() && subcmd == conn_subcmd.SUBCMD_CONN_PUSH.getValue();
    }

    @Override
    public void onMessage(Request request, Message message) {
        try {
            PushNotify notify = WireHelper.wire().parseFrom(message.payload, PushNotify.class);
            for (ByteString body : notify.body) {
                ExpressMsg expressMsg = WireHelper.wire().parseFrom(body.toByteArray(), ExpressMsg.class);
                dispatch(expressMsg.business_type, expressMsg.content == null ? new byte[0] : expressMsg.content.toByteArray());
            }
        } catch (IOException e) {
            Log.e(TAG, "bad push " + message, e);
        }
    }

    private void dispatch(int businessType, byte[] content) {
        if (businessType == BusinessType.BUSINESS_TYPE_ROOM_CHAT_NOTIFY.getValue()) {
            if (msgListener != null) {
                msgListener.onMessage(content);
            }
        } else if (businessType == BusinessType.BUSINESS_TYPE_ROOM_FORBIDDEN.getValue()) {
            if (roomForbidListener != null) {
                roomForbidListener.onRoomForbidden(content);
            }
        } else if (businessType == BusinessType.BUSINESS_TYPE_KICK_OFF_USER_NOTIFY.getValue()
                || businessType == BusinessType.BUSINESS_TYPE_RELOGIN_NOTIFY.getValue()) {
            if (netListener != null) {
                netListener.onNetEvent(content);
            }
        } else if (playCardHandler != null) {
            playCardHandler.onBroadcast(content);
        }
    }

    @Override
    public void onTimeout(Request request) {
    }
}
