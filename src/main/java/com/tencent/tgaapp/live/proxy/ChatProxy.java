/*
 * Sends one chat line to a room: buildRequest reads the room id, text and sequence number from a
 * Param, adds the current user's id and nickname, and sends an encrypted request carrying the
 * session ticket. parseResponse decodes the reply into the same Param's rsp field, so one Param
 * carries both the input and the result.
 */
package com.tencent.tgaapp.live.proxy;

import android.util.Log;

import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.tga.chat.RoomChatReq;
import com.tencent.protocol.tga.chat.RoomChatRsp;
import com.tencent.protocol.tga.chat.chat_cmd_types;
import com.tencent.protocol.tga.chat.chat_subcmd;
import com.tencent.protocol.tga.chatMsg.ChatMsg;
import com.tencent.qt.base.net.Message;
import com.tencent.qt.base.net.Request;
import com.tencent.tgaapp.netWorkUitl.NetProxy;
import com.tencent.tgaapp.netWorkUitl.QQUserInfo;
import com.tencent.tgaapp.netWorkUitl.Sessions;
import com.tencent.tgaapp.report.ReportHelp;
import com.tencent.tgaapp.uitl.PBDataUtils;

import okio.ByteString;

public class ChatProxy extends NetProxy<ChatProxy.Param> {
	@Override
	protected int getCmd() {
		return chat_cmd_types.CMD_CHAT.getValue();
	}

	@Override
	protected int getSubCmd() {
		return chat_subcmd.SUBCMD_ROOM_CHAT.getValue();
	}

	@Override
	protected Request buildRequest(Param param) {
		int cmd = getCmd();
		int subCmd = getSubCmd();
		RoomChatReq.Builder body = new RoomChatReq.Builder();
		body.roomid(PBDataUtils.toByteString(param.roomId));
		body.userid(PBDataUtils.toByteString(QQUserInfo.getInstance().uin));
		body.nick_name(PBDataUtils.toByteString(QQUserInfo.getInstance().nickName));
		ChatMsg.Builder chatMsg = new ChatMsg.Builder();
		chatMsg.text_msg(PBDataUtils.toByteString(param.text));
		// Seconds since the epoch by integer division, e.g. 1,234,567,890 ms gives 1,234,567
		// before the int cast.
		chatMsg.date_time = (int) (System.currentTimeMillis() / 1000);
		chatMsg.seq = param.seq;
		// The session key bytes become a String via the platform default charset before
		// conversion.
		chatMsg.uid(PBDataUtils.toByteString(new String(
				Sessions.getInstance().getKey())));
		chatMsg.nick(PBDataUtils.toByteString(QQUserInfo.getInstance().nickName));
		Log.d("ChatProxy", chatMsg.seq + " onBroadcast chatMsg.build().toByteArray().length = "
				+ chatMsg.build().toByteArray().length);

		// The chat message is encoded on its own and embedded as raw bytes, the same bytes whose
		// length is logged above.
		body.chat_msg(ByteString.of((chatMsg.build().toByteArray())));
		byte[] requestBody = body.build().toByteArray();
		byte[] mToken = Sessions.getInstance().ticket;

		Request request = Request.createEncryptRequest(cmd, subCmd, requestBody,
				null, null, mToken);
		return request;
	}

	@Override
	protected int parseResponse(Message msg, Param param) {
		try {
			param.rsp = WireHelper.wire().parseFrom(msg.payload, RoomChatRsp.class);
		} catch (Exception e) {
			e.printStackTrace();
			// The first argument is "3" prepended to the decimal command, so a command of 12 would
			// give "312"; 0 is returned even after a failure, so callers must check rsp.
			ReportHelp.reportNetError("3" + getCmd(), "" + getSubCmd(),
					"" + msg.sequenceNumber, e.getMessage());
		}
		return 0;
	}

	public static class Param {
		public Param(String roomId, String text, int seq) {
			this.roomId = roomId;
			this.text = text;
			this.seq = seq;
		}

		public RoomChatRsp rsp;
		public String roomId;
		public String text;
		public int seq;
	}
}
