/*
 * Enters a live room: buildRequest sends the room id with the current user's id and nickname in an
 * encrypted request carrying the session ticket, and parseResponse decodes the reply into the
 * Param's rsp field.
 */
package com.tencent.tgaapp.live.proxy;

import android.util.Log;

import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.tga.conn.Room_EnterReq;
import com.tencent.protocol.tga.conn.Room_EnterRsp;
import com.tencent.protocol.tga.conn.conn_cmd_types;
import com.tencent.protocol.tga.conn.conn_subcmd;
import com.tencent.qt.base.net.Message;
import com.tencent.qt.base.net.Request;
import com.tencent.tgaapp.netWorkUitl.NetProxy;
import com.tencent.tgaapp.netWorkUitl.QQUserInfo;
import com.tencent.tgaapp.netWorkUitl.Sessions;
import com.tencent.tgaapp.report.ReportHelp;
import com.tencent.tgaapp.uitl.Hex;
import com.tencent.tgaapp.uitl.PBDataUtils;

public class RoomEnterProxy extends NetProxy<RoomEnterProxy.Param> {
	@Override
	protected int getCmd() {
		return conn_cmd_types.CMD_CONN.getValue();
	}

	@Override
	protected int getSubCmd() {
		return conn_subcmd.SUBCMD_CONN_ROOM_ENTER.getValue();
	}

	@Override
	protected Request buildRequest(Param param) {
		int cmd = getCmd();
		int subCmd = getSubCmd();
		Room_EnterReq.Builder body = new Room_EnterReq.Builder();
		body.roomid(PBDataUtils.toByteString(param.roomId));
		body.userid(PBDataUtils.toByteString(QQUserInfo.getInstance().uin));
		body.nick(PBDataUtils.toByteString(QQUserInfo.getInstance().nickName));
		byte[] requestBody = body.build().toByteArray();
		byte[] mToken = Sessions.getInstance().ticket;
		Request request = Request.createEncryptRequest(cmd, subCmd, requestBody,
				null, null, mToken);
		return request;
	}

	@Override
	protected int parseResponse(Message msg, Param param) {
		try {
			// The raw reply is logged as hex at error level before decoding; a null payload throws
			// here and lands in the catch.
			Log.e("RoomEnterProxy", "msg.payload.length"
					+ msg.payload.length + " "
					+ Hex.bytesToHex(msg.payload));

			param.rsp = WireHelper.wire().parseFrom(msg.payload,
					Room_EnterRsp.class);
		} catch (Exception e) {
			e.printStackTrace();
			// Reports the failure with "4", then the command and sub-command as separate strings,
			// the message sequence number and the exception text; 0 is still returned, so rsp must
			// be checked.
			ReportHelp
					.reportNetErrorWithMsg("4", "" + getCmd(), "" + getSubCmd(),
							"" + msg.sequenceNumber, e.getMessage());
		}
		return 0;
	}

	public static class Param {
		public Param(String roomId) {
			this.roomId = roomId;
		}

		public Room_EnterRsp rsp;
		public String roomId;
	}
}
