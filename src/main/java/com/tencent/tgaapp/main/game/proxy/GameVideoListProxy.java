/*
 * Requests recommended videos for a game. encode builds a GetVideoRecommendListReq from Param's
 * index, game id and cid, and handleResponse parses the reply into Param.rsp. It then logs the
 * result, the finish flag, the returned index and the video count.
 */
package com.tencent.tgaapp.main.game.proxy;

import android.util.Log;

import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.tga.common.SOURCE_TYPE;
import com.tencent.protocol.video.CMD;
import com.tencent.protocol.video.GetVideoRecommendListReq;
import com.tencent.protocol.video.GetVideoRecommendListRsp;
import com.tencent.protocol.video.SUBCMD;
import com.tencent.tgaapp.httpuitl.BaseProxy;
import com.tencent.tgaapp.uitl.PBDataUtils;

import okio.ByteString;

public class GameVideoListProxy extends BaseProxy<GameVideoListProxy.Param> {

    @Override
    protected int getCommand() {
        return CMD.CMD_VIDEO.getValue();
    }

    @Override
    protected int getSubCommand() {
        return SUBCMD.SUBCMD_GET_VIDEO_RECOMMEND_LIST.getValue();
    }

    @Override
    protected byte[] encode(Param param) {
        GetVideoRecommendListReq.Builder builder = new GetVideoRecommendListReq.Builder();
        builder.index(param.index);
        // Source type and page size come from here rather than from Param, so every request is
        // tagged as the game detail page and asks for 10 items.
        builder.source_type(SOURCE_TYPE.SOURCE_TYPE_GAME_DETAIL_PAGE.getValue());
        builder.count(10);
        builder.gameid(param.gameId);
        builder.cid(param.cid);
        return builder.build().toByteArray();
    }

    @Override
    protected int handleResponse(byte[] data, Param t) {
        try {
            // Returns 0 regardless of outcome; a parse or logging exception is printed and
            // swallowed, and t.rsp is only replaced when parsing succeeds.
            t.rsp = WireHelper.wire().parseFrom(data, GetVideoRecommendListRsp.class);
            Log.e("GameVideoListProxy", "请求成功 result = " + t.rsp.result + "is_finish"+t.rsp.is_finish+
                    "  index-  "+ PBDataUtils.toUtf8String(t.rsp.index) + " game_list size " +  t.rsp.video_list.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static class Param {
        public ByteString index;
        public ByteString cid;
        public ByteString gameId;
        public GetVideoRecommendListRsp rsp;
    }
}
