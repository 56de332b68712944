/*
 * Fetches a room's details through BaseProxy rather than NetProxy: encode supplies only the
 * encoded request body holding the room id, and handleResponse decodes the bytes it is given into
 * the Param's rsp field.
 */
package com.tencent.tgaapp.live.proxy;

import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.tga.livemgr.CMD;
import com.tencent.protocol.tga.livemgr.GetLiveDetailReq;
import com.tencent.protocol.tga.livemgr.GetLiveDetailRsp;
import com.tencent.protocol.tga.livemgr.SUBCMD;
import com.tencent.tgaapp.httpuitl.BaseProxy;
import com.tencent.tgaapp.uitl.PBDataUtils;

public class LiveDetailProxy extends BaseProxy<LiveDetailProxy.Param> {

	@Override
	protected int getCommand() {
		return CMD.CMD_LIVEMGR.getValue();
	}

	@Override
	protected int getSubCommand() {
		return SUBCMD.SUBCMD_GET_LIVE_DETAILS
				.getValue();
	}

	@Override
	protected int handleResponse(byte[] data, Param param) {
		try {
			param.rsp = WireHelper.wire().parseFrom(data,
					GetLiveDetailRsp.class);
		} catch (Exception e) {
			// A decode failure is only printed and still yields 0, leaving rsp at whatever value
			// it held before.
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	protected byte[] encode(Param param) {
		GetLiveDetailReq.Builder body = new GetLiveDetailReq.Builder();
		body.roomid(PBDataUtils.toByteString(param.roomId));
		byte[] requestBody = body.build().toByteArray();
		return requestBody;
	}

	public static class Param {
		public Param(String roomId) {
			this.roomId = roomId;
		}

		public GetLiveDetailRsp rsp;
		public String roomId;
	}
}
