/*
 * Describes the game-page request for the game list, selected by an index. encode puts Param.index
 * into a GetGameListReq, and handleResponse parses the reply into Param.rsp, so the caller reads
 * the result from the same Param it passed in.
 */
package com.tencent.tgaapp.main.game.proxy;

import android.util.Log;

import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.gamepage.CMD;
import com.tencent.protocol.gamepage.GetGameListReq;
import com.tencent.protocol.gamepage.GetGameListRsp;
import com.tencent.protocol.gamepage.SUBCMD;
import com.tencent.tgaapp.httpuitl.BaseProxy;

import okio.ByteString;

public class GameListProxy extends BaseProxy<GameListProxy.Param> {

    @Override
    protected int getCommand() {
        return CMD.CMD_GAME_PAGE.getValue();
    }

    @Override
    protected int getSubCommand() {
        return SUBCMD.SUBCMD_GET_GAMELIST.getValue();
    }

    @Override
    protected byte[] encode(Param t) {
        GetGameListReq.Builder builder = new GetGameListReq.Builder();
        builder.index(t.index);
        return builder.build().toByteArray();
    }

    @Override
    protected int handleResponse(byte[] data, Param t) {
        try {
            // The result is 0 even when parsing fails: the exception is only printed, and t.rsp is
            // left as it was.
            t.rsp = WireHelper.wire().parseFrom(data, GetGameListRsp.class);
            Log.e("GamePageProxy", "请求成功LiveStartRsp rspbody result = " + t.rsp.result + " param.gamelistRsp.game_list " +  t.rsp.game_list.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static class Param {
        public ByteString index;
        public GetGameListRsp rsp;
    }
}
