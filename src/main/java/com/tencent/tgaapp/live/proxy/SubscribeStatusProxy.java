/*
 * Asks whether a user follows a given target over the subscribe command channel. Both string ids
 * become ByteString fields of GetSubscribeStatusReq, encrypted with the session key read at build
 * time. parseResponse decodes GetSubscribeStatusRsp into Param.response.
 */
package com.tencent.tgaapp.live.proxy;

import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.tga.subscribe.CMD;
import com.tencent.protocol.tga.subscribe.GetSubscribeStatusReq;
import com.tencent.protocol.tga.subscribe.GetSubscribeStatusRsp;
import com.tencent.protocol.tga.subscribe.SUBCMD;
import com.tencent.qt.base.net.Message;
import com.tencent.qt.base.net.Request;
import com.tencent.tgaapp.netWorkUitl.NetProxy;
import com.tencent.tgaapp.netWorkUitl.Sessions;
import com.tencent.tgaapp.uitl.PBDataUtils;

public class SubscribeStatusProxy  extends NetProxy<SubscribeStatusProxy.Param>{

	@Override
	protected int getCmd() {
		return CMD.CMD_SUBSCRIBE.getValue();
	}

	@Override
	protected int getSubCmd() {
		return SUBCMD.SUBCMD_SUBSCRIBE_GET_STATUS.getValue();
	}

	@Override
	protected Request buildRequest(Param param) {
		GetSubscribeStatusReq.Builder builder = new GetSubscribeStatusReq.Builder();
		builder.userid(PBDataUtils.toByteString(param.userId));
		builder.followid(PBDataUtils.toByteString(param.followId));
		byte[] levelData = builder.build().toByteArray();
		// The session key comes from the Sessions singleton each time a request is built, not from
		// Param.
		byte[] sessionKey = Sessions.getInstance().sessionKey;
		return Request.createEncryptRequest(getCmd(), getSubCmd(), levelData, null, null, sessionKey);
	}

	@Override
	protected int parseResponse(Message message, Param param) {
		try {
			param.response = WireHelper.wire().parseFrom(message.payload, GetSubscribeStatusRsp.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	public static class Param{
		public String userId;
		public String followId;
		
		public GetSubscribeStatusRsp response;
	}
}
