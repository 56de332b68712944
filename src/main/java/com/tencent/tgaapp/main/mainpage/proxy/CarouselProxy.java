/*
 * Requests the home-page carousel through BaseProxy, which identifies the call by the command and
 * subcommand below. encode builds a GetCarouselReq with a fixed recommend type of 3 and the
 * current time in seconds. handleResponse parses the reply into Param.response and logs its
 * result, timestamp, interval and list size.
 */
package com.tencent.tgaapp.main.mainpage.proxy;

import android.util.Log;

import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.tga.home_page.CMD;
import com.tencent.protocol.tga.home_page.GetCarouselReq;
import com.tencent.protocol.tga.home_page.GetCarouselRsp;
import com.tencent.protocol.tga.home_page.SUBCMD;
import com.tencent.tgaapp.httpuitl.BaseProxy;

public class CarouselProxy extends BaseProxy<CarouselProxy.Param> {

	public static class Param {
		public GetCarouselRsp response;
	}

	@Override
	protected int getCommand() {
		return CMD.CMD_HOME_PAGE.getValue();
	}

	@Override
	protected int getSubCommand() {
		return SUBCMD.SUBCMD_GET_CAROUSEL.getValue();
	}

	@Override
	protected int handleResponse(byte[] data, Param param) {

		try {
			// If parsing throws, response keeps its earlier value, null for a new Param.
			param.response = WireHelper.wire().parseFrom(data, GetCarouselRsp.class);
			Log.e("CarouselProxy", "请求成功LiveStartRsp rspbody result = " + param.response.result
					+ " param.carouselRsp.time_stamp " + param.response.time_stamp + " param.carouselRsp.time_interval "
					+ param.response.time_interval + " param.carouselRsp.carousel_list "
					+ param.response.carousel_list.size());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The code is 0 whether or not parsing succeeded, so success shows only through
		// param.response.
		return 0;
	}

	@Override
	protected byte[] encode(Param param) {
		GetCarouselReq.Builder builder = new GetCarouselReq.Builder();
		builder.recommend_type = 3;
		// Milliseconds are divided down to whole seconds and cast to int; for example, 5,999 ms
		// becomes 5.
		builder.time_stamp((int) (System.currentTimeMillis() / 1000));
		return builder.build().toByteArray();
	}
}
