/*
 * Fetches the recommended live list through NetProxy rather than BaseProxy. buildRequest turns
 * Param into an encrypted Request under the live-manager command and recommend sub-command, and
 * parseResponse decodes the message payload into Param.rsp. Each Param field is copied straight
 * onto the builder, so a null Param field leaves that builder field null.
 */
package com.tencent.tgaapp.main.game.proxy;

import android.util.Log;

import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.tga.livemgr.CMD;
import com.tencent.protocol.tga.livemgr.GetLiveRecommendListReq;
import com.tencent.protocol.tga.livemgr.GetLiveRecommendListRsp;
import com.tencent.protocol.tga.livemgr.SUBCMD;
import com.tencent.qt.base.net.Message;
import com.tencent.qt.base.net.Request;
import com.tencent.tgaapp.netWorkUitl.NetProxy;
import com.tencent.tgaapp.uitl.PBDataUtils;

import java.io.IOException;

import okio.ByteString;

public class GameLiveListProxy extends NetProxy<GameLiveListProxy.Param> {

    @Override
    protected int getCmd() {
        return CMD.CMD_LIVEMGR.getValue();
    }

    @Override
    protected int getSubCmd() {
        return SUBCMD.SUBCMD_GET_LIVE_RECOMMEND.getValue();
    }

    @Override
    protected Request buildRequest(Param param) {
        GetLiveRecommendListReq.Builder builder = new GetLiveRecommendListReq.Builder();
        builder.index = param.index;
        builder.source_type = param.sourceType;
        builder.count = param.count;
        builder.roomid = param.roomId;
        builder.gameid = param.gameId;
        // Logs every request field before encoding, with the ByteString values shown as text
        // through PBDataUtils.
        Log.d("GameLiveListProxy","index--->"+PBDataUtils.toUtf8String(param.index));
        Log.d("GameLiveListProxy","source_type--->"+param.sourceType);
        Log.d("GameLiveListProxy","count--->"+param.count);
        Log.d("GameLiveListProxy","roomid--->"+PBDataUtils.toUtf8String(param.roomId));
        Log.d("GameLiveListProxy","gameid--->"+PBDataUtils.toUtf8String(param.gameId));
        byte[] data = builder.build().toByteArray();
        // The command pair is read back from getCmd and getSubCmd, so the request header always
        // matches this proxy's overrides. The three trailing arguments are passed as null.
        return Request.createEncryptRequest(getCmd(), getSubCmd(), data, null, null, null);
    }

    @Override
    protected int parseResponse(Message message, Param param) {
        try {
            // Only IOException is caught here: it is printed, 0 is still returned and param.rsp
            // stays unchanged, while any other exception propagates to the caller.
            param.rsp = WireHelper.wire().parseFrom(message.payload, GetLiveRecommendListRsp.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static class Param {
        public ByteString index;
        public Integer sourceType;
        public Integer count;
        public ByteString roomId;
        public ByteString gameId;
        public GetLiveRecommendListRsp rsp;
    }
}
