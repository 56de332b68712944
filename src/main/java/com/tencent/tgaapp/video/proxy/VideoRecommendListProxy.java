/*
 * Requests videos recommended alongside a given one. encode builds a GetVideoRecommendListReq for
 * Param.vid, and handleResponse parses the reply into Param.response, in the same pattern as the
 * other video proxies.
 */
package com.tencent.tgaapp.video.proxy;

import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.video.CMD;
import com.tencent.protocol.video.GetVideoRecommendListReq;
import com.tencent.protocol.video.GetVideoRecommendListRsp;
import com.tencent.protocol.video.SOURCE_TYPE;
import com.tencent.protocol.video.SUBCMD;
import com.tencent.tgaapp.httpuitl.BaseProxy;
import com.tencent.tgaapp.uitl.PBDataUtils;

public class VideoRecommendListProxy extends BaseProxy<VideoRecommendListProxy.Param> {
	@Override
	protected int getCommand() {
		return CMD.CMD_VIDEO.getValue();
	}

	@Override
	protected int getSubCommand() {
		return SUBCMD.SUBCMD_GET_VIDEO_RECOMMEND_LIST.getValue();
	}

	@Override
	protected int handleResponse(byte[] data, Param param) {
		try {
			// If parsing fails, response is left unset and 0 is still returned.
			param.response = WireHelper.wire().parseFrom(data, GetVideoRecommendListRsp.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	protected byte[] encode(Param param) {
		GetVideoRecommendListReq.Builder reqBuilder = new GetVideoRecommendListReq.Builder();
		// Index, source type and count are fixed, so every request asks for the first page ("0")
		// of three items from the video detail page source; only vid varies per call.
		reqBuilder.index(PBDataUtils.toByteString("0"));
		reqBuilder.source_type = SOURCE_TYPE.SOURCE_TYPE_VIEDO_DETAIL_PAGE.getValue();
		reqBuilder.count = 3;
		reqBuilder.vid(PBDataUtils.toByteString(param.vid));
		return reqBuilder.build().toByteArray();
	}

	public static class Param {
		public Param(String vid) {
			this.vid = vid;
		}

		public String vid;
		public GetVideoRecommendListRsp response;
	}
}
