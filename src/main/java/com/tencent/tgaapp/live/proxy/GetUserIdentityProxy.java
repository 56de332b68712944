/*
 * Looks up identities for a list of users over the user-profile command channel. buildRequest
 * hands the Param list straight to GetUserIdentityReq, logs it and encrypts it. parseResponse
 * decodes GetUserIdentityRsp into Param.response, and unlike the other proxies here it reports a
 * decode failure through its return value.
 */
package com.tencent.tgaapp.live.proxy;

import android.util.Log;

import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.tga.userprofile.CMD;
import com.tencent.protocol.tga.userprofile.GetUserIdentityReq;
import com.tencent.protocol.tga.userprofile.GetUserIdentityRsp;
import com.tencent.protocol.tga.userprofile.SUBCMD;
import com.tencent.qt.base.net.Message;
import com.tencent.qt.base.net.Request;
import com.tencent.tgaapp.netWorkUitl.NetProxy;

import java.util.List;

public class GetUserIdentityProxy  extends NetProxy<GetUserIdentityProxy.Param>{

	@Override
	protected int getCmd() {
		return CMD.CMD_USERPROFILE.getValue();
	}

	@Override
	protected int getSubCmd() {
		return SUBCMD.SUBCMD_GET_USER_IDENTITY.getValue();
	}

	@Override
	protected Request buildRequest(Param param) {
		GetUserIdentityReq.Builder builder = new GetUserIdentityReq.Builder();
		// The Param list is passed as given, so an empty or null list goes into the request
		// unchanged.
		builder.list = param.userList;
		
		GetUserIdentityReq getUserIdentityReq = builder.build();
		// Logs the whole request at error level before it is serialized.
		Log.e("GetUserIdentityProxy", "GetUserIdentityProxy-->"+getUserIdentityReq.toString());
		
		byte[] data = getUserIdentityReq.toByteArray();
		return Request.createEncryptRequest(getCmd(), getSubCmd(), data, null, null, null);
	}

	@Override
	protected int parseResponse(Message message, Param param) {
		try {
			// The raw message is logged before decoding, so it shows up even when decoding fails.
			Log.e("GetUserIdentityProxy", "getUserIdentityRsp msg -->"+message.toString());
			// A failure sets response to null and returns a non-zero code.
			GetUserIdentityRsp getUserIdentityRsp = WireHelper.wire().parseFrom(message.payload, GetUserIdentityRsp.class);
			param.response = getUserIdentityRsp;
		} catch (Exception e) {
			e.printStackTrace();
			param.response = null;
			return -1;
		}
		// 0 is returned only after a successful decode.
		return 0;
	}

	public static class Param{
		public List<GetUserIdentityReq.UserInfo> userList;
		public GetUserIdentityRsp response;
	}
}
