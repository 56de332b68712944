/*
 * Sends a room-manager chat-forbid request carrying room, operator, target user, operation type,
 * forbid type and duration. buildRequest stamps the current time into both the request and Param,
 * then encrypts with no session key passed. parseResponse decodes ForbidRoomChatRsp into
 * Param.response.
 */
package com.tencent.tgaapp.live.proxy;

import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.tga.roommgr.ForbidRoomChatReq;
import com.tencent.protocol.tga.roommgr.ForbidRoomChatRsp;
import com.tencent.protocol.tga.roommgr.ForbidType;
import com.tencent.protocol.tga.roommgr.room_mgr_cmd_types;
import com.tencent.protocol.tga.roommgr.room_mgr_subcmd;
import com.tencent.qt.base.net.Message;
import com.tencent.qt.base.net.Request;
import com.tencent.tgaapp.netWorkUitl.NetProxy;

import okio.ByteString;

public class ForbidRoomChatProxy extends NetProxy<ForbidRoomChatProxy.Param>{

	@Override
	protected int getCmd() {
		return room_mgr_cmd_types.CMD_ROOM_MGR.getValue();
	}

	@Override
	protected int getSubCmd() {
		return room_mgr_subcmd.SUBCMD_FORBID_CHAT.getValue();
	}

	@Override
	protected Request buildRequest(Param param) {
		ForbidRoomChatReq.Builder builder = new ForbidRoomChatReq.Builder();
		builder.roomid = param.roomId;
		builder.op_userid = param.opUserId;
		builder.dst_userid = param.dstUserId;
		builder.op_type = param.opType;
		builder.forbidden_type = param.forbiddenType;
		builder.forbidden_last_time = param.forbiddenLastTime;
		// Current Unix time in seconds, cut to int. It is written back into Param so the caller
		// can read the exact value that was sent.
		param.forbiddenTime = new Long(System.currentTimeMillis() / 1000L).intValue();
		builder.forbidden_time = param.forbiddenTime;
		byte[] data = builder.build().toByteArray();
		return Request.createEncryptRequest(getCmd(), getSubCmd(), data, null, null, null);
	}

	@Override
	protected int parseResponse(Message message, Param param) {
		try {
			param.response = WireHelper.wire().parseFrom(message.payload, ForbidRoomChatRsp.class);
		} catch (Exception e) {
			// A decode failure sets response to null, but 0 is still returned.
			e.printStackTrace();
			param.response = null;
		}
		return 0;
	}
	
	public static class Param{
		public ByteString roomId;
		/**
		 * Field defaults apply unless the caller changes them before the request is built; op type
		 * starts at 0.
		 */
		public Integer opType = 0;
		public ByteString opUserId;
		public ByteString dstUserId;
		public Integer forbiddenType = ForbidType.ForbidType_Room.getValue();
		/**
		 * Defaults to 24 * 60 * 60 = 86400, the number of seconds in one day.
		 */
		public Integer forbiddenLastTime = 24 * 60 * 60;
		public Integer forbiddenTime;
		
		public ForbidRoomChatRsp response;
	}

}
