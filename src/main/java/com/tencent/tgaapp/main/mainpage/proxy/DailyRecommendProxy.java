/*
 * Fetches daily recommendations for the home page. The caller fills Param with a type and an
 * index. encode copies them into a GetDailyRecommendReq with a fixed recommend type of 3, and
 * handleResponse parses the reply into Param.response. On a parse error, the stack trace is
 * printed, response keeps its earlier value, and 0 is returned either way.
 */
package com.tencent.tgaapp.main.mainpage.proxy;

import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.tga.home_page.CMD;
import com.tencent.protocol.tga.home_page.GetDailyRecommendReq;
import com.tencent.protocol.tga.home_page.GetDailyRecommendRsp;
import com.tencent.protocol.tga.home_page.SUBCMD;
import com.tencent.tgaapp.httpuitl.BaseProxy;
import com.tencent.tgaapp.uitl.PBDataUtils;

public class DailyRecommendProxy extends BaseProxy<DailyRecommendProxy.Param> {

	public static class Param {
		public int type;
		public String index;
		public GetDailyRecommendRsp response;
		
		public Param(int type, String index) {
			super();
			this.type = type;
			this.index = index;
		}
	}

	@Override
	protected int getCommand() {
		return CMD.CMD_HOME_PAGE.getValue();
	}

	@Override
	protected int getSubCommand() {
		return SUBCMD.SUBCMD_GET_DAILY_RECOMMENDED.getValue();
	}

	@Override
	protected int handleResponse(byte[] data, Param param) {

		try {
			param.response = WireHelper.wire().parseFrom(data, GetDailyRecommendRsp.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	protected byte[] encode(Param param) {
		GetDailyRecommendReq.Builder builder = new GetDailyRecommendReq.Builder();
		builder.type = param.type;
		builder.recommend_type = 3;
		// Concatenating with "" turns a null index into the string "null" instead of passing null
		// on.
		builder.index(PBDataUtils.toByteString(param.index + ""));
		return builder.build().toByteArray();
	}
}
