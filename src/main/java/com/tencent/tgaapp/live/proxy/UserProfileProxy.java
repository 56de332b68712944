/*
 * Requests one user's profile on behalf of the current session user and stores the decoded reply
 * in the Param's rsp field. It builds the same shape of request as the face lookup, differing only
 * in sub-command and message types; a decode failure returns -1.
 */
package com.tencent.tgaapp.live.proxy;

import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.tga.userprofile.CMD;
import com.tencent.protocol.tga.userprofile.GetUserProfileReq;
import com.tencent.protocol.tga.userprofile.GetUserProfileRsp;
import com.tencent.protocol.tga.userprofile.SUBCMD;
import com.tencent.qt.base.net.Message;
import com.tencent.qt.base.net.Request;
import com.tencent.tgaapp.netWorkUitl.NetProxy;
import com.tencent.tgaapp.netWorkUitl.Sessions;
import com.tencent.tgaapp.uitl.PBDataUtils;

import java.util.ArrayList;

public class UserProfileProxy extends
		NetProxy<UserProfileProxy.Param> {

	@Override
	protected int getCmd() {
		return CMD.CMD_USERPROFILE
				.getValue();
	}

	@Override
	protected int getSubCmd() {
		return SUBCMD.SUBCMD_GET_USER_PROFILE
				.getValue();
	}

	@Override
	protected Request buildRequest(Param param) {
		int cmd = getCmd();
		int subCmd = getSubCmd();

		GetUserProfileReq.Builder body = new GetUserProfileReq.Builder();
		// The session key bytes become the requester id via the platform default charset.
		body.user_id(PBDataUtils.toByteString(new String(Sessions.getInstance()
				.getKey())));
		body.dst_user_id = new ArrayList<>(1);
		// A single-element target list; targetUserId must be set beforehand, as Param gives it no
		// value.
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
					GetUserProfileRsp.class);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
		return 0;
	}

	public static class Param {
		public GetUserProfileRsp rsp;
		public String targetUserId;
	}
}
