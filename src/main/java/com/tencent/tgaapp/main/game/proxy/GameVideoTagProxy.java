/*
 * Requests a game's column list under the game-page command. encode places Param.gameId in a
 * GetColumnListReq, and handleResponse parses the reply into Param.rsp, where the caller finds
 * column_list.
 */
package com.tencent.tgaapp.main.game.proxy;

import android.util.Log;

import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.gamepage.CMD;
import com.tencent.protocol.gamepage.GetColumnListReq;
import com.tencent.protocol.gamepage.GetColumnListRsp;
import com.tencent.protocol.gamepage.SUBCMD;
import com.tencent.tgaapp.httpuitl.BaseProxy;

import okio.ByteString;

public class GameVideoTagProxy extends BaseProxy<GameVideoTagProxy.Param> {


    @Override
    protected int getCommand() {
        return CMD.CMD_GAME_PAGE.getValue();
    }

    @Override
    protected int getSubCommand() {
        return SUBCMD.SUBCMD_GET_COLUMN_LIST.getValue();
    }

    @Override
    protected byte[] encode(Param t) {
        GetColumnListReq.Builder builder = new GetColumnListReq.Builder();
        builder.game_id(t.gameId);
        return builder.build().toByteArray();
    }

    @Override
    protected int handleResponse(byte[] data, Param t) {
        try {
            // Always returns 0. If parsing throws, the exception is printed and t.rsp keeps its
            // old value; the log line reads column_list, so an exception there is caught as well.
            t.rsp = WireHelper.wire().parseFrom(data, GetColumnListRsp.class);
            Log.e("GameTabProxy", "请求成功LiveStartRsp rspbody result = " + t.rsp.result + " param.gamelistRsp.game_list " +  t.rsp.column_list.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static class Param {
        public ByteString gameId;
        public GetColumnListRsp rsp;
    }
}
