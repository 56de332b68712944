/*
 * Describes one game-page request for a single game's details. It gives BaseProxy the game-page
 * command and the detail sub-command, encodes Param.gameId into a GetGameDetailsReq, and decodes
 * the reply into Param.rsp. The same Param object carries the input in and, after handleResponse,
 * the parsed result out.
 */
package com.tencent.tgaapp.main.game.proxy;

import android.util.Log;

import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.gamepage.CMD;
import com.tencent.protocol.gamepage.GetGameDetailsReq;
import com.tencent.protocol.gamepage.GetGameDetailsRsp;
import com.tencent.protocol.gamepage.SUBCMD;
import com.tencent.tgaapp.httpuitl.BaseProxy;

import okio.ByteString;

public class GameDetailProxy extends BaseProxy<GameDetailProxy.Param> {

    @Override
    protected int getCommand() {
        return CMD.CMD_GAME_PAGE.getValue();
    }

    @Override
    protected int getSubCommand() {
        return SUBCMD.SUBCMD_GET_GAME_DETAIL.getValue();
    }

    @Override
    protected byte[] encode(Param t) {
        GetGameDetailsReq.Builder builder = new GetGameDetailsReq.Builder();
        builder.game_id(t.gameId);
        return builder.build().toByteArray();
    }

    @Override
    protected int handleResponse(byte[] data, Param t) {
        try {
            // Returns 0 whether or not parsing succeeds. Any exception from parsing or from the
            // log line is printed and swallowed, and if parsing throws, t.rsp keeps its previous
            // value.
            t.rsp = WireHelper.wire().parseFrom(data, GetGameDetailsRsp.class);
            Log.e("GameDetailProxy", "请求成功LiveStartRsp rspbody result = " + t.rsp.result
                    + " param.gameDetailsRsp.game_list " +  t.rsp.game_details.game_name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static class Param {
        public ByteString gameId;
        public GetGameDetailsRsp rsp;
    }
}
