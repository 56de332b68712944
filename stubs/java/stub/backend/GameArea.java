package stub.backend;

import com.squareup.wire.Message;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.gamepage.CMD;
import com.tencent.protocol.gamepage.GetColumnListReq;
import com.tencent.protocol.gamepage.GetColumnListRsp;
import com.tencent.protocol.gamepage.GetGameDetailsReq;
import com.tencent.protocol.gamepage.GetGameDetailsRsp;
import com.tencent.protocol.gamepage.GetGameListReq;
import com.tencent.protocol.gamepage.GetGameListRsp;
import com.tencent.protocol.gamepage.SUBCMD;
import com.tencent.protocol.tga.common.GameItem;
import com.tencent.protocol.tga.common.VideoItem;
import com.tencent.protocol.video.GetVideoRecommendListReq;
import com.tencent.protocol.video.GetVideoRecommendListRsp;
import com.tencent.tgaapp.uitl.PBDataUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

/**
 * Stand-in backend, game page: the data file's "games", a page at a time; index is the offset of the
 * page as text, and the reply's index is the next page's. A game's detail (result 1 and no details for
 * an unknown game id) and its "columns"; recommended "videos", of the request's game and column when it
 * names them, without the request's vid, paged the same way.
 */
final class GameArea {
    static final int PAGE = 10;

    static GameItem game(JSONObject game) {
        return new GameItem.Builder().game_id(Backend.bytes(game, "game_id")).game_name(Backend.bytes(game, "game_name"))
                .game_icon(Backend.bytes(game, "game_icon")).description(Backend.bytes(game, "description")).bk_image(Backend.bytes(game, "bk_image")).build();
    }

    static VideoItem video(JSONObject video) {
        return new VideoItem.Builder().vid(Backend.bytes(video, "vid")).title(Backend.bytes(video, "title"))
                .author(Backend.bytes(video, "author")).description(Backend.bytes(video, "description"))
                .cover_image_228_128(Backend.bytes(video, "cover_image_228_128")).cover_image_496_280(Backend.bytes(video, "cover_image_496_280"))
                .create_time(video.optInt("create_time")).duration(video.optInt("duration")).video_pv(video.optInt("video_pv"))
                .game_id(Backend.bytes(video, "game_id")).game_name(Backend.bytes(video, "game_name")).build();
    }

    static boolean matches(ByteString wanted, JSONObject item, String key) {
        String text = PBDataUtils.toUtf8String(wanted);
        return text.isEmpty() || text.equals(item.optString(key));
    }

    static void register(final Backend backend) {
        backend.register(CMD.CMD_GAME_PAGE.getValue(), SUBCMD.SUBCMD_GET_GAMELIST.getValue(), new Backend.Handler() {
            @Override
            public Message handle(Backend.Client client, byte[] body) throws IOException {
                GetGameListReq req = WireHelper.wire().parseFrom(body, GetGameListReq.class);
                int from = HomeArea.offset(req.index);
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
        backend.register(CMD.CMD_GAME_PAGE.getValue(), SUBCMD.SUBCMD_GET_GAME_DETAIL.getValue(), new Backend.Handler() {
            @Override
            public Message handle(Backend.Client client, byte[] body) throws IOException {
                GetGameDetailsReq req = WireHelper.wire().parseFrom(body, GetGameDetailsReq.class);
                JSONObject game = backend.find("games", "game_id", PBDataUtils.toUtf8String(req.game_id));
                return game == null ? new GetGameDetailsRsp.Builder().result(1).build()
                        : new GetGameDetailsRsp.Builder().result(0).game_details(game(game)).build();
            }
        });
        backend.register(CMD.CMD_GAME_PAGE.getValue(), SUBCMD.SUBCMD_GET_COLUMN_LIST.getValue(), new Backend.Handler() {
            @Override
            public Message handle(Backend.Client client, byte[] body) throws IOException {
                GetColumnListReq req = WireHelper.wire().parseFrom(body, GetColumnListReq.class);
                JSONArray columns = backend.data.optJSONArray("columns");
                List<GetColumnListRsp.Column> list = new ArrayList<GetColumnListRsp.Column>();
                for (int i = 0; i < columns.length(); i++) {
                    JSONObject column = columns.optJSONObject(i);
                    if (matches(req.game_id, column, "game_id")) {
                        list.add(new GetColumnListRsp.Column(Backend.bytes(column, "cid"), Backend.bytes(column, "column_name")));
                    }
                }
                return new GetColumnListRsp.Builder().result(0).column_list(list).build();
            }
        });
        backend.register(com.tencent.protocol.video.CMD.CMD_VIDEO.getValue(),
                com.tencent.protocol.video.SUBCMD.SUBCMD_GET_VIDEO_RECOMMEND_LIST.getValue(), new Backend.Handler() {
            @Override
            public Message handle(Backend.Client client, byte[] body) throws IOException {
                GetVideoRecommendListReq req = WireHelper.wire().parseFrom(body, GetVideoRecommendListReq.class);
                JSONArray videos = backend.data.optJSONArray("videos");
                List<JSONObject> chosen = new ArrayList<JSONObject>();
                for (int i = 0; i < videos.length(); i++) {
                    JSONObject video = videos.optJSONObject(i);
                    if (matches(req.gameid, video, "game_id") && matches(req.cid, video, "cid")
                            && !PBDataUtils.toUtf8String(req.vid).equals(video.optString("vid"))) {
                        chosen.add(video);
                    }
                }
                int from = HomeArea.offset(req.index);
                int count = req.count == null || req.count <= 0 ? PAGE : req.count;
                List<VideoItem> page = new ArrayList<VideoItem>();
                for (int i = from; i < chosen.size() && i < from + count; i++) {
                    page.add(video(chosen.get(i)));
                }
                int next = from + page.size();
                return new GetVideoRecommendListRsp.Builder().result(0).index(ByteString.encodeUtf8(String.valueOf(next)))
                        .is_finish(next >= chosen.size() ? 1 : 0).video_list(page).build();
            }
        });
    }
}
