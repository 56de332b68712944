/*
 * Requests game recommendations for the home page. Param carries an index string, which encode
 * sends as a byte string alongside a fixed recommend type of 3. handleResponse parses a
 * GetGameRecommendRsp into Param.response. It prints any parse error and returns 0 regardless.
 */
package com.tencent.tgaapp.main.mainpage.proxy;

import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.tga.home_page.CMD;
import com.tencent.protocol.tga.home_page.GetGameRecommendReq;
import com.tencent.protocol.tga.home_page.GetGameRecommendRsp;
import com.tencent.protocol.tga.home_page.SUBCMD;
import com.tencent.tgaapp.httpuitl.BaseProxy;
import com.tencent.tgaapp.uitl.PBDataUtils;

public class GameRecommendProxy extends BaseProxy<GameRecommendProxy.Param> {

	public static class Param {
		/**
		 * Stays null until a reply parses successfully.
		 */
		public GetGameRecommendRsp response;
		public String index;

		public Param(String index) {
			super();
			this.index = index;
		}

	}

	@Override
	protected int getCommand() {
		return CMD.CMD_HOME_PAGE.getValue();
	}

	@Override
	protected int getSubCommand() {
		return SUBCMD.SUBCMD_GET_GAME_RECOMMENDED.getValue();
	}

	@Override
	protected int handleResponse(byte[] data, Param param) {

		try {
			param.response = WireHelper.wire().parseFrom(data, GetGameRecommendRsp.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	@Override
	protected byte[] encode(Param param) {
		GetGameRecommendReq.Builder builder = new GetGameRecommendReq.Builder();
		// Unlike the daily request, the index is handed over as is, so a null index reaches
		// toByteString unchanged.
		builder.index(PBDataUtils.toByteString(param.index));
		builder.recommend_type = 3;
		return builder.build().toByteArray();
	}
}
