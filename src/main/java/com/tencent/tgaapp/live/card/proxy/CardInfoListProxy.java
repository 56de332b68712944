/*
 * Fetches card information for a user in a room over the card command channel. buildRequest packs
 * the Param inputs into a GetCardInfoReq and wraps the bytes in an encrypted request, and
 * parseResponse decodes the reply payload back into Param.response. The same Param object
 * therefore carries both the request inputs and the result.
 */
package com.tencent.tgaapp.live.card.proxy;

import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.card.CMD;
import com.tencent.protocol.card.GetCardInfoReq;
import com.tencent.protocol.card.GetCardInfoRsp;
import com.tencent.protocol.card.SUBCMD;
import com.tencent.qt.base.net.Message;
import com.tencent.qt.base.net.Request;
import com.tencent.tgaapp.netWorkUitl.NetProxy;

import okio.ByteString;

public class CardInfoListProxy extends NetProxy<CardInfoListProxy.Param>{

	@Override
	protected int getCmd() {
		return CMD.CMD_CARD.getValue();
	}

	@Override
	protected int getSubCmd() {
		return SUBCMD.SUBCMD_GET_CARD_INFO.getValue();
	}

	@Override
	protected Request buildRequest(Param param) {
		GetCardInfoReq.Builder builder = new GetCardInfoReq.Builder();
		builder.user_id = param.userId;
		builder.room_id = param.roomId;
		// A flowId of -1 means no flow: flow_id is left unset in the request, and any other value
		// is sent as is.
		if(param.flowId != -1) builder.flow_id = param.flowId;
		byte[] data = builder.build().toByteArray();
		return Request.createEncryptRequest(getCmd(), getSubCmd(), data, null, null, null);
	}

	@Override
	protected int parseResponse(Message message, Param param) {
		try {
			// If the payload fails to decode, response is set to null but the method still returns
			// 0, so callers must check response for null.
			param.response = WireHelper.wire().parseFrom(message.payload, GetCardInfoRsp.class);
		} catch (Exception e) {
			e.printStackTrace();
			param.response = null;
		}
		return 0;
	}

	
	public static class Param{
		public ByteString userId;
		public ByteString roomId;
		public Long flowId;
		public GetCardInfoRsp response;
	}
}
