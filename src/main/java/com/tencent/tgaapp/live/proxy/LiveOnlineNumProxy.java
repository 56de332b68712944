/*
 * Asks for the online counts of one or more rooms in a single encrypted request and stores the
 * decoded reply in the Param's rsp field. Unlike the chat, hello and room proxies, a decode
 * failure here returns -1 instead of 0.
 */
package com.tencent.tgaapp.live.proxy;

import android.util.Log;

import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.tga.livemgr.CMD;
import com.tencent.protocol.tga.livemgr.GetLiveOnlineNumReq;
import com.tencent.protocol.tga.livemgr.GetLiveOnlineNumRsp;
import com.tencent.protocol.tga.livemgr.SUBCMD;
import com.tencent.qt.base.net.Message;
import com.tencent.qt.base.net.Request;
import com.tencent.tgaapp.netWorkUitl.NetProxy;
import com.tencent.tgaapp.netWorkUitl.Sessions;
import com.tencent.tgaapp.uitl.PBDataUtils;

import java.util.ArrayList;

public class LiveOnlineNumProxy extends
		NetProxy<LiveOnlineNumProxy.Param> {

	@Override
	protected int getCmd() {
		return CMD.CMD_LIVEMGR.getValue();
	}

	@Override
	protected int getSubCmd() {
		return SUBCMD.SUBCMD_GET_ROOM_ONLINENUM
				.getValue();
	}

	@Override
	protected Request buildRequest(Param param) {
		int cmd = getCmd();
		int subCmd = getSubCmd();
		GetLiveOnlineNumReq.Builder body = new GetLiveOnlineNumReq.Builder();
		// Presized to the id count; roomIds must be set before this runs, since the no-argument
		// constructor leaves it null and size() would throw. An empty list sends an empty roomid
		// field.
		body.roomid = new ArrayList<>(param.roomIds.size());
		for (String s : param.roomIds) {
			Log.d("LiveOnlineNumProxy", "reqline num Roomid ...."
					+ s);
			body.roomid.add(PBDataUtils.toByteString(s));
		}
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
					GetLiveOnlineNumRsp.class);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
		return 0;
	}

	public static class Param {
		public Param(ArrayList<String> roomIds) {
			this.roomIds = roomIds;
		}

		/**
		 * Leaves roomIds null; the caller fills it before the request is built.
		 */
		public Param() {
		}

		public GetLiveOnlineNumRsp rsp;
		public ArrayList<String> roomIds;
	}
}
