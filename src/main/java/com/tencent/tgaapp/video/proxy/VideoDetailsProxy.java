/*
 * Fetches details for one video. encode sends Param.vid in a GetVideoDetailsReq under the video
 * command's details sub-command, and handleResponse stores the parsed GetVideoDetailsRsp in
 * Param.response for the caller to read.
 */
package com.tencent.tgaapp.video.proxy;

import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.video.CMD;
import com.tencent.protocol.video.GetVideoDetailsReq;
import com.tencent.protocol.video.GetVideoDetailsRsp;
import com.tencent.protocol.video.SUBCMD;
import com.tencent.tgaapp.httpuitl.BaseProxy;
import com.tencent.tgaapp.uitl.PBDataUtils;

public class VideoDetailsProxy extends BaseProxy<VideoDetailsProxy.Param> {
	@Override
	protected int getCommand() {
		return CMD.CMD_VIDEO.getValue();
	}

	@Override
	protected int getSubCommand() {
		return SUBCMD.SUBCMD_GET_VIDEO_DETAILS.getValue();
	}

	@Override
	protected int handleResponse(byte[] data, Param param) {
		try {
			// On a parse exception the stack trace is printed and response keeps its prior value,
			// so a null response after a fresh call means no details were parsed; 0 is returned
			// either way.
			param.response = WireHelper.wire().parseFrom(data, GetVideoDetailsRsp.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	protected byte[] encode(Param param) {
		GetVideoDetailsReq.Builder reqBuilder = new GetVideoDetailsReq.Builder();
		reqBuilder.vid(PBDataUtils.toByteString(param.vid));
		return reqBuilder.build().toByteArray();
	}

	public static class Param {
		public Param(String vid) {
			this.vid = vid;
		}

		public String vid;
		public GetVideoDetailsRsp response;
	}
}
