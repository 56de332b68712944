/*
 * Requests a recommended live list for a room, game and source type, and decodes the reply into
 * the Param's field named response rather than rsp. The request is encrypted and carries the
 * session ticket.
 */
package com.tencent.tgaapp.live.proxy;

import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.tga.livemgr.CMD;
import com.tencent.protocol.tga.livemgr.GetLiveRecommendListReq;
import com.tencent.protocol.tga.livemgr.GetLiveRecommendListRsp;
import com.tencent.protocol.tga.livemgr.SUBCMD;
import com.tencent.qt.base.net.Message;
import com.tencent.qt.base.net.Request;
import com.tencent.tgaapp.netWorkUitl.NetProxy;
import com.tencent.tgaapp.netWorkUitl.Sessions;
import com.tencent.tgaapp.uitl.PBDataUtils;

public class LiveRecommendListProxy extends
		NetProxy<LiveRecommendListProxy.Param> {
	@Override
	protected int getCmd() {
		return CMD.CMD_LIVEMGR.getValue();
	}

	@Override
	protected int getSubCmd() {
		return SUBCMD.SUBCMD_GET_LIVE_RECOMMEND
				.getValue();
	}

	@Override
	protected Request buildRequest(Param param) {
		int cmd = getCmd();
		int subCmd = getSubCmd();

		GetLiveRecommendListReq.Builder body = new GetLiveRecommendListReq.Builder();
		// index starts as the empty string in both constructors; sourceType defaults to 0 and
		// gameId to null unless a caller sets them.
		body.index(PBDataUtils.toByteString(param.index));
		body.source_type = param.sourceType;
		body.roomid(PBDataUtils.toByteString(param.roomId));
		body.gameid(PBDataUtils.toByteString(param.gameId));
		byte[] requestBody = body.build().toByteArray();
		byte[] mToken = Sessions.getInstance().ticket;

		Request request = Request.createEncryptRequest(cmd, subCmd, requestBody,
				null, null, mToken);
		return request;
	}

	@Override
	protected int parseResponse(Message msg, Param param) {
		try {
			param.response = WireHelper.wire().parseFrom(msg.payload,
					GetLiveRecommendListRsp.class);
		} catch (Exception e) {
			// Decode failures are only printed and 0 comes back regardless, so callers must check
			// response.
			e.printStackTrace();
		}
		return 0;
	}

	public static class Param {
		public Param(String roomId) {
			this.index = "";
			this.roomId = roomId;
		}

		/**
		 * roomId stays null with this constructor and must be set before buildRequest.
		 */
		public Param() {
			this.index = "";
		}

		public GetLiveRecommendListRsp response;
		public int sourceType;
		public String index;
		public String roomId;
		public String gameId;
	}
}
