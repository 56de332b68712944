/*
 * Requests the album for one video. encode puts the Param's vid into a GetAblumByVidReq, and the
 * album command and sub-command route the request. handleResponse then parses the reply bytes into
 * the same Param's response field, so one Param object carries both the input and the result.
 */
package com.tencent.tgaapp.video.proxy;

import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.album.CMD;
import com.tencent.protocol.album.GetAblumByVidReq;
import com.tencent.protocol.album.GetAblumByVidRsp;
import com.tencent.protocol.album.SUBCMD;
import com.tencent.tgaapp.httpuitl.BaseProxy;
import com.tencent.tgaapp.uitl.PBDataUtils;

public class AblumListProxy extends BaseProxy<AblumListProxy.Param> {
	@Override
	protected int getCommand() {
		return CMD.CMD_ABLUM.getValue();
	}

	@Override
	protected int getSubCommand() {
		return SUBCMD.SUBCMD_GET_ABLUM_BY_VID.getValue();
	}

	@Override
	protected int handleResponse(byte[] data, Param param) {
		try {
			// If parsing throws, the trace is printed and response keeps its previous value (null
			// for a new Param), and 0 is still returned.
			param.response = WireHelper.wire().parseFrom(data, GetAblumByVidRsp.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	protected byte[] encode(Param param) {
		GetAblumByVidReq.Builder reqBuilder = new GetAblumByVidReq.Builder();
		reqBuilder.vid(PBDataUtils.toByteString(param.vid));
		return reqBuilder.build().toByteArray();
	}

	public static class Param {
		public Param(String vid) {
			this.vid = vid;
		}

		public String vid;
		public GetAblumByVidRsp response;
	}
}
