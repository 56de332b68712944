/*
 * Sends a hello for a room with the current time in seconds and decodes the reply into the Param's
 * rsp field. buildRequest reads only the room id from the Param, and the request is encrypted with
 * the session ticket.
 */
package com.tencent.tgaapp.live.proxy;

import android.util.Log;

import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.tga.conn.Room_HelloReq;
import com.tencent.protocol.tga.conn.Room_HelloRsp;
import com.tencent.protocol.tga.conn.conn_cmd_types;
import com.tencent.protocol.tga.conn.conn_subcmd;
import com.tencent.qt.base.net.Message;
import com.tencent.qt.base.net.Request;
import com.tencent.tgaapp.netWorkUitl.NetProxy;
import com.tencent.tgaapp.netWorkUitl.Sessions;
import com.tencent.tgaapp.uitl.Hex;
import com.tencent.tgaapp.uitl.PBDataUtils;

public class HelloProxy extends NetProxy<HelloProxy.Param> {
	@Override
	protected int getCmd() {
		return conn_cmd_types.CMD_CONN.getValue();
	}

	@Override
	protected int getSubCmd() {
		return conn_subcmd.SUBCMD_CONN_ROOM_HELLO.getValue();
	}

	@Override
	protected Request buildRequest(Param param) {
		int cmd = getCmd();
		int subCmd = getSubCmd();
		Room_HelloReq.Builder body = new Room_HelloReq.Builder();
		body.roomid(PBDataUtils.toByteString(param.roomId));
		// Seconds since the epoch as an int, e.g. 1,234,567,890 ms gives 1,234,567.
		body.cur_time = (int) (System.currentTimeMillis() / 1000);
		byte[] requestBody = body.build().toByteArray();
		byte[] mToken = Sessions.getInstance().ticket;

		Request request = Request.createEncryptRequest(cmd, subCmd, requestBody,
				null, null, mToken);
		return request;
	}

	@Override
	protected int parseResponse(Message msg, Param param) {
		try {
			// Logs the raw reply as hex at error level before parsing; a null payload throws here
			// and is swallowed by the catch below, leaving rsp unchanged.
			Log.e("HelloProxy", "helloRsp msg.payload.length"
					+ msg.payload.length + " "
					+ Hex.bytesToHex(msg.payload));

			param.rsp = WireHelper.wire().parseFrom(msg.payload,
					Room_HelloRsp.class);
		} catch (Exception e) {
			// Failures are only printed and 0 is returned either way, so callers must inspect rsp.
			e.printStackTrace();
		}
		return 0;
	}

	public static class Param {
		public Param(String roomId) {
			this.roomId = roomId;
		}

		public Room_HelloRsp rsp;
		public String roomId;
	}
}
