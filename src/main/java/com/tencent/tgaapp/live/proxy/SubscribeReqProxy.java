/*
 * Performs a subscribe operation between a user and a target over the subscribe command channel.
 * String ids become ByteString fields, the operation type is copied, and the request is encrypted
 * with the session key read at build time. parseResponse decodes SubscribeRsp into Param.response.
 */
package com.tencent.tgaapp.live.proxy;

import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.tga.subscribe.CMD;
import com.tencent.protocol.tga.subscribe.SUBCMD;
import com.tencent.protocol.tga.subscribe.SubscribeReq;
import com.tencent.protocol.tga.subscribe.SubscribeRsp;
import com.tencent.qt.base.net.Message;
import com.tencent.qt.base.net.Request;
import com.tencent.tgaapp.netWorkUitl.NetProxy;
import com.tencent.tgaapp.netWorkUitl.Sessions;
import com.tencent.tgaapp.uitl.PBDataUtils;

public class SubscribeReqProxy extends NetProxy<SubscribeReqProxy.Param>{
	
	@Override
	protected int getCmd() {
		return CMD.CMD_SUBSCRIBE.getValue();
	}

	@Override
	protected int getSubCmd() {
		return SUBCMD.SUBCMD_SUBSCRIBE_OP.getValue();
	}

	@Override
	protected Request buildRequest(Param param) {
		SubscribeReq.Builder builder = new SubscribeReq.Builder();
		builder.userid(PBDataUtils.toByteString(param.userId));
		builder.followid(PBDataUtils.toByteString(param.followId));
		// operationType is a primitive int, so a Param that never sets it sends 0.
		builder.operation_type=param.operationType;
		byte[] levelData = builder.build().toByteArray();
		// The session key is read from the Sessions singleton at build time, so whatever key is
		// current then is used.
		byte[] sessionKey = Sessions.getInstance().sessionKey;
		return Request.createEncryptRequest(getCmd(), getSubCmd(), levelData, null, null, sessionKey);
	}

	@Override
	protected int parseResponse(Message message, Param param) {
		try {
			param.response = WireHelper.wire().parseFrom(message.payload, SubscribeRsp.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	public static class Param{
		public String userId;
		public String followId;
		public int operationType;
		public SubscribeRsp response;
	}
}
