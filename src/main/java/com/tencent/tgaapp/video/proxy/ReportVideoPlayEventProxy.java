/*
 * Reports a play event for a single video. encode wraps Param.vid in a ReportVideoPlayEventReq
 * under the video command's report sub-command, and handleResponse parses the reply into
 * Param.response.
 */
package com.tencent.tgaapp.video.proxy;

import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.video.CMD;
import com.tencent.protocol.video.ReportVideoPlayEventReq;
import com.tencent.protocol.video.ReportVideoPlayEventRsp;
import com.tencent.protocol.video.SUBCMD;
import com.tencent.tgaapp.httpuitl.BaseProxy;
import com.tencent.tgaapp.uitl.PBDataUtils;

import java.util.ArrayList;

public class ReportVideoPlayEventProxy extends BaseProxy<ReportVideoPlayEventProxy.Param> {
	@Override
	protected int getCommand() {
		return CMD.CMD_VIDEO.getValue();
	}

	@Override
	protected int getSubCommand() {
		return SUBCMD.SUBCMD_REPORT_VIDEO_PLAY_EVENT.getValue();
	}

	@Override
	protected int handleResponse(byte[] data, Param param) {
		try {
			// A parse failure only prints a trace: response stays as it was and 0 is returned
			// anyway.
			param.response = WireHelper.wire().parseFrom(data, ReportVideoPlayEventRsp.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	protected byte[] encode(Param param) {
		ReportVideoPlayEventReq.Builder reqBuilder = new ReportVideoPlayEventReq.Builder();
		// vid is a list field on this request, assigned directly on the builder; it is created
		// holding exactly one entry, the current video.
		reqBuilder.vid = new ArrayList<>(1);
		reqBuilder.vid.add(PBDataUtils.toByteString(param.vid));
		return reqBuilder.build().toByteArray();
	}

	public static class Param {
		public Param(String vid) {
			this.vid = vid;
		}

		public String vid;
		public ReportVideoPlayEventRsp response;
	}
}
