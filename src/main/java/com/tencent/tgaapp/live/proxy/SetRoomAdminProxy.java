/*
 * Sends a room-manager set-admin request carrying room, operator, target user and operation type,
 * encrypted with no session key passed. parseResponse decodes SetRoomAdminRsp into Param.response,
 * and the same Param object carries both inputs and result.
 */
package com.tencent.tgaapp.live.proxy;

import android.util.Log;

import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.tga.roommgr.SetRoomAdminReq;
import com.tencent.protocol.tga.roommgr.SetRoomAdminRsp;
import com.tencent.protocol.tga.roommgr.room_mgr_cmd_types;
import com.tencent.protocol.tga.roommgr.room_mgr_subcmd;
import com.tencent.qt.base.net.Message;
import com.tencent.qt.base.net.Request;
import com.tencent.tgaapp.netWorkUitl.NetProxy;

import okio.ByteString;

public class SetRoomAdminProxy extends NetProxy<SetRoomAdminProxy.Param>{

	@Override
	protected int getCmd() {
		return room_mgr_cmd_types.CMD_ROOM_MGR.getValue();
	}

	@Override
	protected int getSubCmd() {
		return room_mgr_subcmd.SUBCMD_SET_ROOM_MANAGER.getValue();
	}

	@Override
	protected Request buildRequest(Param param) {
		SetRoomAdminReq.Builder builder = new SetRoomAdminReq.Builder();
		builder.roomid = param.roomId;
		builder.op_userid = param.opUserId;
		builder.dst_userid = param.dstUserId;
		// opType is an Integer with no default, unlike the forbid-chat Param, so the caller must
		// set it.
		builder.op_type = param.opType;
		
		SetRoomAdminReq setRoomAdminReq = builder.build();
		// Logs the built request at error level before it is serialized.
		Log.e("ForbidRoomChatProxy", "SetRoomAdminReq-->"+setRoomAdminReq.toString());

		byte[] data = setRoomAdminReq.toByteArray();
		return Request.createEncryptRequest(getCmd(), getSubCmd(), data, null, null, null);
	}

	@Override
	protected int parseResponse(Message message, Param param) {
		try {
			param.response = WireHelper.wire().parseFrom(message.payload, SetRoomAdminRsp.class);
		} catch (Exception e) {
			// A decode failure sets response to null, yet 0 is still returned, so callers must
			// check response for null.
			e.printStackTrace();
			param.response = null;
		}
		return 0;
	}
	
	public static class Param{
		public ByteString roomId;
		public ByteString opUserId;
		public ByteString dstUserId;
		public Integer opType;
		public SetRoomAdminRsp response;
	}

}
