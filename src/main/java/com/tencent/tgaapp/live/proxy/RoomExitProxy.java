/*
 * Leaves a live room: the request carries only the room id, encrypted with the session ticket, and
 * the decoded reply goes into the Param's rsp field.
 */
package com.tencent.tgaapp.live.proxy;

import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.tga.conn.Room_LeaveReq;
import com.tencent.protocol.tga.conn.Room_LeaveRsp;
import com.tencent.protocol.tga.conn.conn_cmd_types;
import com.tencent.protocol.tga.conn.conn_subcmd;
import com.tencent.qt.base.net.Message;
import com.tencent.qt.base.net.Request;
import com.tencent.tgaapp.netWorkUitl.NetProxy;
import com.tencent.tgaapp.netWorkUitl.Sessions;
import com.tencent.tgaapp.uitl.PBDataUtils;

public class RoomExitProxy extends NetProxy<RoomExitProxy.Param> {
	@Override
	protected int getCmd() {
		return conn_cmd_types.CMD_CONN.getValue();
	}

	@Override
	protected int getSubCmd() {
		return conn_subcmd.SUBCMD_CONN_ROOM_LEAVE.getValue();
	}

	@Override
	protected Request buildRequest(Param param) {
		int cmd = getCmd();
		int subCmd = getSubCmd();
		Room_LeaveReq.Builder body = new Room_LeaveReq.Builder();
		body.roomid(PBDataUtils.toByteString(param.roomId));
		byte[] requestBody = body.build().toByteArray();
		byte[] mToken = Sessions.getInstance().ticket;
		Request request = Request.createEncryptRequest(cmd, subCmd, requestBody,
				null, null, mToken);
		return request;
	}

	@Override
	protected int parseResponse(Message msg, Param param) {
		try {
			param.rsp = WireHelper.wire().parseFrom(msg.payload,
					Room_LeaveRsp.class);
		} catch (Exception e) {
			// Decode failures are only printed and 0 is returned anyway; rsp keeps its earlier
			// value, which matters when a Param is reused.
			e.printStackTrace();
		}
		return 0;
	}

	public static class Param {
		public Param(String roomId) {
			this.roomId = roomId;
		}

		public Room_LeaveRsp rsp;
		public String roomId;
	}
}
