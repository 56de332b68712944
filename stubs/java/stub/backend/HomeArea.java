package stub.backend;

import com.squareup.wire.Message;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.tga.common.JUMP_TYPE;
import com.tencent.protocol.tga.home_page.CMD;
import com.tencent.protocol.tga.home_page.CarouselItem;
import com.tencent.protocol.tga.home_page.GameItem;
import com.tencent.protocol.tga.home_page.GetCarouselRsp;
import com.tencent.protocol.tga.home_page.GetDailyRecommendReq;
import com.tencent.protocol.tga.home_page.GetDailyRecommendRsp;
import com.tencent.protocol.tga.home_page.GetGameRecommendReq;
import com.tencent.protocol.tga.home_page.GetGameRecommendRsp;
import com.tencent.protocol.tga.home_page.RecommendItem;
import com.tencent.protocol.tga.home_page.SUBCMD;
import com.tencent.tgaapp.uitl.PBDataUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

/**
 * Stand-in backend, home page: the data file's "carousel"; daily recommendations from "recommends"
 * (type 0: the entries marked "daily", type 1: all of them); game rows for the games listed in
 * "game_recommend", each with up to three items made from that game's live "rooms" and "videos".
 * Lists are paged like GameArea's: index is the page's offset as text, the reply's index the next one's.
 */
final class HomeArea {
    static final int RECOMMEND_PAGE = 3;
    static final int GAME_PAGE = 2;

    static RecommendItem recommend(JSONObject item) {
        RecommendItem.Builder builder = new RecommendItem.Builder().title(Backend.bytes(item, "title"))
                .author(Backend.bytes(item, "author")).label(Backend.bytes(item, "label")).picture(Backend.bytes(item, "picture"))
                .jump_type(item.optInt("jump_type")).jump_mark(Backend.bytes(item, "jump_mark"))
                .on_time(item.optInt("on_time")).game_name(Backend.bytes(item, "game_name"));
        if (item.has("duration")) {
            builder.duration(item.optInt("duration")).video_pv(item.optInt("video_pv"));
        }
        return builder.build();
    }

    /** Up to three items of a game: its live rooms first, then its videos. */
    static List<RecommendItem> gameItems(Backend backend, String gameId) {
        List<RecommendItem> items = new ArrayList<RecommendItem>();
        JSONArray rooms = backend.data.optJSONArray("rooms");
        for (int i = 0; i < rooms.length() && items.size() < 3; i++) {
            JSONObject room = rooms.optJSONObject(i);
            if (gameId.equals(room.optString("game_id")) && room.optInt("status") == 1) {
                items.add(new RecommendItem.Builder().title(Backend.bytes(room, "title")).author(Backend.bytes(room, "user_name"))
                        .label(ByteString.encodeUtf8("live_" + room.optString("roomid"))).picture(Backend.bytes(room, "cover_image"))
                        .jump_type(JUMP_TYPE.JUMP_TYPE_LIVE.getValue()).jump_mark(Backend.bytes(room, "roomid"))
                        .online_num(LiveArea.online(backend, room)).game_name(Backend.bytes(room, "game_name")).build());
            }
        }
        JSONArray videos = backend.data.optJSONArray("videos");
        for (int i = 0; i < videos.length() && items.size() < 3; i++) {
            JSONObject video = videos.optJSONObject(i);
            if (gameId.equals(video.optString("game_id"))) {
                items.add(new RecommendItem.Builder().title(Backend.bytes(video, "title")).author(Backend.bytes(video, "author"))
                        .label(ByteString.encodeUtf8("video_" + video.optString("vid"))).picture(Backend.bytes(video, "cover_image_228_128"))
                        .jump_type(JUMP_TYPE.JUMP_TYPE_VIDEO_DETAILS.getValue()).jump_mark(Backend.bytes(video, "vid"))
                        .on_time(video.optInt("create_time")).duration(video.optInt("duration")).video_pv(video.optInt("video_pv"))
                        .game_name(Backend.bytes(video, "game_name")).build());
            }
        }
        return items;
    }

    static int offset(ByteString index) {
        String text = PBDataUtils.toUtf8String(index);
        return text.isEmpty() ? 0 : Integer.parseInt(text);
    }

    static void register(final Backend backend) {
        int home = CMD.CMD_HOME_PAGE.getValue();
        backend.register(home, SUBCMD.SUBCMD_GET_CAROUSEL.getValue(), new Backend.Handler() {
            @Override
            public Message handle(Backend.Client client, byte[] body) {
                JSONArray carousel = backend.data.optJSONArray("carousel");
                List<CarouselItem> items = new ArrayList<CarouselItem>();
                for (int i = 0; i < carousel.length(); i++) {
                    JSONObject item = carousel.optJSONObject(i);
                    items.add(new CarouselItem.Builder().picture(Backend.bytes(item, "picture")).jump_type(item.optInt("jump_type"))
                            .jump_mark(Backend.bytes(item, "jump_mark")).build());
                }
                return new GetCarouselRsp.Builder().result(0).time_stamp((int) (System.currentTimeMillis() / 1000))
                        .time_interval(backend.data.optJSONObject("settings").optInt("carousel_interval")).carousel_list(items).build();
            }
        });
        backend.register(home, SUBCMD.SUBCMD_GET_DAILY_RECOMMENDED.getValue(), new Backend.Handler() {
            @Override
            public Message handle(Backend.Client client, byte[] body) throws IOException {
                GetDailyRecommendReq req = WireHelper.wire().parseFrom(body, GetDailyRecommendReq.class);
                JSONArray recommends = backend.data.optJSONArray("recommends");
                List<JSONObject> chosen = new ArrayList<JSONObject>();
                for (int i = 0; i < recommends.length(); i++) {
                    JSONObject item = recommends.optJSONObject(i);
                    if (req.type == null || req.type != 0 || item.optBoolean("daily")) {
                        chosen.add(item);
                    }
                }
                int from = offset(req.index);
                List<RecommendItem> page = new ArrayList<RecommendItem>();
                for (int i = from; i < chosen.size() && i < from + RECOMMEND_PAGE; i++) {
                    page.add(recommend(chosen.get(i)));
                }
                int next = from + page.size();
                return new GetDailyRecommendRsp.Builder().result(0).index(ByteString.encodeUtf8(String.valueOf(next)))
                        .is_finish(next >= chosen.size() ? 1 : 0).recommend_list(page).build();
            }
        });
        backend.register(home, SUBCMD.SUBCMD_GET_GAME_RECOMMENDED.getValue(), new Backend.Handler() {
            @Override
            public Message handle(Backend.Client client, byte[] body) throws IOException {
                GetGameRecommendReq req = WireHelper.wire().parseFrom(body, GetGameRecommendReq.class);
                JSONArray gameIds = backend.data.optJSONArray("game_recommend");
                int from = offset(req.index);
                List<GameItem> page = new ArrayList<GameItem>();
                for (int i = from; i < gameIds.length() && i < from + GAME_PAGE; i++) {
                    JSONObject game = backend.find("games", "game_id", gameIds.optString(i));
                    page.add(new GameItem.Builder().game_id(Backend.bytes(game, "game_id")).game_name(Backend.bytes(game, "game_name"))
                            .game_icon(Backend.bytes(game, "game_icon")).description(Backend.bytes(game, "description"))
                            .recommend_list(gameItems(backend, game.optString("game_id"))).build());
                }
                int next = from + page.size();
                return new GetGameRecommendRsp.Builder().result(0).index(ByteString.encodeUtf8(String.valueOf(next)))
                        .is_finish(next >= gameIds.length() ? 1 : 0).game_list(page).build();
            }
        });
    }
}
