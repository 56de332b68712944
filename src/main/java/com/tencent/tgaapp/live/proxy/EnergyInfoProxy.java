/*
 * Requests a user's energy information in a room over the card command channel. String user and
 * room ids become ByteString fields, flowId is always sent, and the request is encrypted with the
 * session key read at build time. parseResponse decodes GetEnergyInfoRsp into Param.response.
 */
package com.tencent.tgaapp.live.proxy;

import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.card.CMD;
import com.tencent.protocol.card.GetEnergyInfoReq;
import com.tencent.protocol.card.GetEnergyInfoRsp;
import com.tencent.protocol.card.SUBCMD;
import com.tencent.qt.base.net.Message;
import com.tencent.qt.base.net.Request;
import com.tencent.tgaapp.netWorkUitl.NetProxy;
import com.tencent.tgaapp.netWorkUitl.Sessions;
import com.tencent.tgaapp.uitl.PBDataUtils;

public class EnergyInfoProxy extends NetProxy<EnergyInfoProxy.Param>{

	@Override
	protected int getCmd() {
		return CMD.CMD_CARD.getValue();
	}

	@Override
	protected int getSubCmd() {
		return SUBCMD.SUBCMD_GET_ENERGY_INFO.getValue();
	}

	@Override
	protected Request buildRequest(Param param) {
		GetEnergyInfoReq.Builder builder = new GetEnergyInfoReq.Builder();
		builder.user_id(PBDataUtils.toByteString(param.userId));
		builder.room_id(PBDataUtils.toByteString(param.roomId));
		
		// flowId is a primitive long copied as is, so there is no -1 sentinel here and an unset
		// Param sends 0.
		builder.flow_id = param.flowId;
		byte[] levelData = builder.build().toByteArray();
		byte[] sessionKey = Sessions.getInstance().sessionKey;
		return Request.createEncryptRequest(getCmd(), getSubCmd(), levelData, null, null, sessionKey);
	}

	@Override
	protected int parseResponse(Message message, Param param) {
		try {
			param.response = WireHelper.wire().parseFrom(message.payload, GetEnergyInfoRsp.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	
	public static class Param{
		public String userId;
		public String roomId;
		public long flowId;
		
		public GetEnergyInfoRsp response;
	}

}
