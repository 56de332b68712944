package stub.backend;

import com.squareup.wire.Message;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.gamepage.CMD;
import com.tencent.protocol.gamepage.GetGameListReq;
import com.tencent.protocol.gamepage.GetGameListRsp;
import com.tencent.protocol.gamepage.SUBCMD;
import com.tencent.protocol.tga.common.GameItem;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

/**
 * Stand-in backend, game page: the data file's "games", a page at a time; index is the offset of the
 * page as text, and the reply's index is the next page's.
 */
final class GameArea {
    static final int PAGE = 10;

    static GameItem game(JSONObject game) {
        return new GameItem.Builder().game_id(Backend.bytes(game, "game_id")).game_name(Backend.bytes(game, "game_name"))
                .game_icon(Backend.bytes(game, "game_icon")).description(Backend.bytes(game, "description")).build();
    }

    static void register(final Backend backend) {
        backend.register(CMD.CMD_GAME_PAGE.getValue(), SUBCMD.SUBCMD_GET_GAMELIST.getValue(), new Backend.Handler() {
            @Override
            public Message handle(Backend.Client client, byte[] body) throws IOException {
                GetGameListReq req = WireHelper.wire().parseFrom(body, GetGameListReq.class);
                String index = req.index == null ? "" : req.index.utf8();
                int from = index.isEmpty() ? 0 : Integer.parseInt(index);
                JSONArray games = backend.data.optJSONArray("games");
                List<GameItem> page = new ArrayList<GameItem>();
                for (int i = from; i < games.length() && i < from + PAGE; i++) {
                    page.add(game(games.optJSONObject(i)));
                }
                int next = from + page.size();
                return new GetGameListRsp.Builder().result(0).index(ByteString.encodeUtf8(String.valueOf(next)))
                        .is_finish(next >= games.length() ? 1 : 0).game_list(page).build();
            }
        });
    }
}
