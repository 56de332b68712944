/*
 * Requests one user's face data on behalf of the current session user and decodes the reply into
 * the Param's rsp field. The request is encrypted with the session ticket; a decode failure
 * returns -1 and success returns 0.
 */
package com.tencent.tgaapp.live.proxy;

import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.tga.userprofile.CMD;
import com.tencent.protocol.tga.userprofile.GetUserFaceReq;
import com.tencent.protocol.tga.userprofile.GetUserFaceRsp;
import com.tencent.protocol.tga.userprofile.SUBCMD;
import com.tencent.qt.base.net.Message;
import com.tencent.qt.base.net.Request;
import com.tencent.tgaapp.netWorkUitl.NetProxy;
import com.tencent.tgaapp.netWorkUitl.Sessions;
import com.tencent.tgaapp.uitl.PBDataUtils;

import java.util.ArrayList;

public class UserFaceProxy extends
		NetProxy<UserFaceProxy.Param> {
	@Override
	protected int getCmd() {
		return CMD.CMD_USERPROFILE
				.getValue();
	}

	@Override
	protected int getSubCmd() {
		return SUBCMD.SUBCMD_GET_USER_FACE
				.getValue();
	}

	@Override
	protected Request buildRequest(Param param) {
		int cmd = getCmd();
		int subCmd = getSubCmd();

		GetUserFaceReq.Builder body = new GetUserFaceReq.Builder();
		// The requester id comes from the session key, turned into a String with the platform
		// default charset.
		body.user_id(PBDataUtils.toByteString(new String(Sessions.getInstance()
				.getKey())));
		body.dst_user_id = new ArrayList<>(1);
		// The target list always holds exactly one id; targetUserId has no default, so it must be
		// set first.
		body.dst_user_id.add(PBDataUtils.toByteString(param.targetUserId));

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
					GetUserFaceRsp.class);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
		return 0;
	}

	public static class Param {
		public GetUserFaceRsp rsp;
		public String targetUserId;
	}
}
