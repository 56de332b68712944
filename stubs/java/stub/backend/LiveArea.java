package stub.backend;

import com.squareup.wire.Message;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.tga.common.LiveItem;
import com.tencent.protocol.tga.livemgr.CMD;
import com.tencent.protocol.tga.livemgr.GetLiveOnlineNumReq;
import com.tencent.protocol.tga.livemgr.GetLiveOnlineNumRsp;
import com.tencent.protocol.tga.livemgr.GetLiveRecommendListReq;
import com.tencent.protocol.tga.livemgr.GetLiveRecommendListRsp;
import com.tencent.protocol.tga.livemgr.SUBCMD;
import com.tencent.tgaapp.uitl.PBDataUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

/**
 * Stand-in backend, live area (livemgr): online counts of the data file's "rooms"; recommended live
 * rooms: the rooms on air (status 1), of the request's game when it names one, without the request's
 * room when it names one, paged by index (the page's offset as text; count rooms a page, else PAGE).
 */
final class LiveArea {
    static final int PAGE = 4;

    static LiveItem live(Backend backend, JSONObject room) {
        return new LiveItem.Builder().roomid(Backend.bytes(room, "roomid")).title(Backend.bytes(room, "title"))
                .user_name(Backend.bytes(room, "user_name")).online_num(online(backend, room)).game_id(Backend.bytes(room, "game_id"))
                .game_name(Backend.bytes(room, "game_name")).cover_image(Backend.bytes(room, "cover_image")).build();
    }

    /** A room's online count: the data file's "online" plus the users in the room now. */
    static int online(Backend backend, JSONObject room) {
        return room.optInt("online") + backend.members(room.optString("roomid"));
    }

    static void register(final Backend backend) {
        backend.register(CMD.CMD_LIVEMGR.getValue(), SUBCMD.SUBCMD_GET_ROOM_ONLINENUM.getValue(), new Backend.Handler() {
            @Override
            public Message handle(Backend.Client client, byte[] body) throws IOException {
                GetLiveOnlineNumReq req = WireHelper.wire().parseFrom(body, GetLiveOnlineNumReq.class);
                List<GetLiveOnlineNumRsp.OnlineNum> nums = new ArrayList<GetLiveOnlineNumRsp.OnlineNum>();
                for (ByteString roomId : req.roomid) {
                    JSONObject room = backend.find("rooms", "roomid", roomId.utf8());
                    if (room != null) {
                        nums.add(new GetLiveOnlineNumRsp.OnlineNum.Builder().roomid(roomId).num(online(backend, room)).build());
                    }
                }
                return new GetLiveOnlineNumRsp.Builder().result(0).online_num(nums).next_update_time(backend.data.optJSONObject("settings").optInt("online_update_time")).build();
            }
        });
        backend.register(CMD.CMD_LIVEMGR.getValue(), SUBCMD.SUBCMD_GET_LIVE_RECOMMEND.getValue(), new Backend.Handler() {
            @Override
            public Message handle(Backend.Client client, byte[] body) throws IOException {
                GetLiveRecommendListReq req = WireHelper.wire().parseFrom(body, GetLiveRecommendListReq.class);
                String gameId = PBDataUtils.toUtf8String(req.gameid);
                String roomId = PBDataUtils.toUtf8String(req.roomid);
                JSONArray rooms = backend.data.optJSONArray("rooms");
                List<JSONObject> onAir = new ArrayList<JSONObject>();
                for (int i = 0; i < rooms.length(); i++) {
                    JSONObject room = rooms.optJSONObject(i);
                    if (room.optInt("status") == 1 && (gameId.isEmpty() || gameId.equals(room.optString("game_id")))
                            && !roomId.equals(room.optString("roomid"))) {
                        onAir.add(room);
                    }
                }
                int from = HomeArea.offset(req.index);
                int count = req.count == null || req.count <= 0 ? PAGE : req.count;
                List<LiveItem> page = new ArrayList<LiveItem>();
                for (int i = from; i < onAir.size() && i < from + count; i++) {
                    page.add(live(backend, onAir.get(i)));
                }
                int next = from + page.size();
                return new GetLiveRecommendListRsp.Builder().result(0).index(ByteString.encodeUtf8(String.valueOf(next)))
                        .is_finish(next >= onAir.size() ? 1 : 0).live_list(page).build();
            }
        });
    }
}
