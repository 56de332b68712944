/*
 * Spends cards on behalf of a user in an anchor's room over the card command channel. buildRequest
 * copies user, anchor, room, energy, the card list, an optional flow id and the user's name and
 * face into a ConsumeCardReq, adds a random seq and encrypts it. parseResponse decodes
 * ConsumeCardRsp into Param.response.
 */
package com.tencent.tgaapp.live.card.proxy;

import android.util.Log;

import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.card.CMD;
import com.tencent.protocol.card.CardInfo;
import com.tencent.protocol.card.ConsumeCardReq;
import com.tencent.protocol.card.ConsumeCardRsp;
import com.tencent.protocol.card.SUBCMD;
import com.tencent.qt.base.net.Message;
import com.tencent.qt.base.net.Request;
import com.tencent.tgaapp.netWorkUitl.NetProxy;

import java.util.List;
import java.util.Random;

import okio.ByteString;

public class ConsumeCardProxy extends NetProxy<ConsumeCardProxy.Param>{

@Override
protected int getCmd() {
	return CMD.CMD_CARD.getValue();
}

@Override
protected int getSubCmd() {
	return SUBCMD.SUBCMD_CONSUME_CARD.getValue();
}

@Override
protected Request buildRequest(Param param) {
	ConsumeCardReq.Builder builder = new ConsumeCardReq.Builder();
	builder.user_id = param.userId;
	builder.anchor_id = param.anchorId;
	builder.room_id = param.roomId;
	builder.energy = param.energy;
	builder.card_list = param.cardList;
	// Same -1 sentinel as the card info request: -1 omits flow_id, and any other value is sent.
	if(param.flowId != -1) builder.flow_id = param.flowId;
	builder.user_name = param.userName;
	builder.user_face = param.userFace;
	// seq is a fresh random int on every build, so it may be negative or zero, and two builds from
	// the same Param carry different seq values.
	builder.seq = new Random().nextInt();
	ConsumeCardReq consumeCardReq = builder.build();
	// Logs the whole request at error level, including user name and face, before it is
	// serialized.
	Log.e("CardInfoListProxy","ConsumeCardReq-->" + consumeCardReq.toString());
	byte[] data = consumeCardReq.toByteArray();
	return Request.createEncryptRequest(getCmd(), getSubCmd(), data, null, null, null);
}

@Override
protected int parseResponse(Message message, Param param) {
	try {
		param.response = WireHelper.wire().parseFrom(message.payload, ConsumeCardRsp.class);
	} catch (Exception e) {
		e.printStackTrace();
		param.response = null;
	}
	return 0;
}

	public static class Param{
		public ByteString userId;
		public ByteString anchorId;
		public ByteString roomId;
		public Integer energy;
		public List<CardInfo> cardList;
		public Long flowId;
		public ConsumeCardRsp response;
		public ByteString userName;
		public ByteString userFace;
	}
}
