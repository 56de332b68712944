/*
 * Requests an anchor's energy over the card command channel. buildRequest converts the anchor id
 * string to a ByteString field of GetAnchorEnergyReq and encrypts the bytes with the current
 * session key. parseResponse decodes GetAnchorEnergyRsp into Param.response.
 */
package com.tencent.tgaapp.live.proxy;

import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.card.CMD;
import com.tencent.protocol.card.GetAnchorEnergyReq;
import com.tencent.protocol.card.GetAnchorEnergyRsp;
import com.tencent.protocol.card.SUBCMD;
import com.tencent.qt.base.net.Message;
import com.tencent.qt.base.net.Request;
import com.tencent.tgaapp.netWorkUitl.NetProxy;
import com.tencent.tgaapp.netWorkUitl.Sessions;
import com.tencent.tgaapp.uitl.PBDataUtils;

public class AnchorEnergyProxy extends NetProxy<AnchorEnergyProxy.Param>{

	@Override
	protected int getCmd() {
		return CMD.CMD_CARD.getValue();
	}

	@Override
	protected int getSubCmd() {
		return SUBCMD.SUBCMD_GET_ANCHOR_ENERGY.getValue();
	}

	@Override
	protected Request buildRequest(Param param) {
		GetAnchorEnergyReq.Builder builder = new GetAnchorEnergyReq.Builder();
		builder.anchor_id(PBDataUtils.toByteString(param.anchorId));
		byte[] levelData = builder.build().toByteArray();
		// The session key is read from the Sessions singleton each time a request is built, so the
		// key current at that moment is the one used.
		byte[] sessionKey = Sessions.getInstance().sessionKey;
		return Request.createEncryptRequest(getCmd(), getSubCmd(), levelData, null, null, sessionKey);
	}

	@Override
	protected int parseResponse(Message message, Param param) {
		try {
			param.response = WireHelper.wire().parseFrom(message.payload, GetAnchorEnergyRsp.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	public static class Param{
		public String anchorId;
		
		public GetAnchorEnergyRsp response;
	}

}
