/*
 * Queries the live status of one room and decodes the reply into the Param's rsp field; the room
 * id is the only input, and the request is encrypted with the session ticket.
 */
package com.tencent.tgaapp.live.proxy;

import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.tga.livemgr.CMD;
import com.tencent.protocol.tga.livemgr.GetLiveStatusReq;
import com.tencent.protocol.tga.livemgr.GetLiveStatusRsp;
import com.tencent.protocol.tga.livemgr.SUBCMD;
import com.tencent.qt.base.net.Message;
import com.tencent.qt.base.net.Request;
import com.tencent.tgaapp.netWorkUitl.NetProxy;
import com.tencent.tgaapp.netWorkUitl.Sessions;
import com.tencent.tgaapp.uitl.PBDataUtils;

public class LiveStatusProxy extends
		NetProxy<LiveStatusProxy.Param> {
	@Override
	protected int getCmd() {
		return CMD.CMD_LIVEMGR.getValue();
	}

	@Override
	protected int getSubCmd() {
		return SUBCMD.SUBCMD_GET_LIVE_STATUS
				.getValue();
	}

	@Override
	protected Request buildRequest(Param param) {
		int cmd = getCmd();
		int subCmd = getSubCmd();

		GetLiveStatusReq.Builder body = new GetLiveStatusReq.Builder();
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
					GetLiveStatusRsp.class);
		} catch (Exception e) {
			e.printStackTrace();
			// Returns -1 on a decode failure so callers can tell it from success, which returns 0;
			// rsp keeps whatever value it had before.
			return -1;
		}
		return 0;
	}

	public static class Param {
		public Param(String roomId) {
			this.roomId = roomId;
		}

		public GetLiveStatusRsp rsp;
		public String roomId;
	}
}
