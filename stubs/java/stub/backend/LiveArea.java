package stub.backend;

import com.squareup.wire.Message;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.tga.livemgr.CMD;
import com.tencent.protocol.tga.livemgr.GetLiveOnlineNumReq;
import com.tencent.protocol.tga.livemgr.GetLiveOnlineNumRsp;
import com.tencent.protocol.tga.livemgr.SUBCMD;

import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

/**
 * Stand-in backend, live area (livemgr): online counts of the data file's "rooms".
 */
final class LiveArea {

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
                return new GetLiveOnlineNumRsp.Builder().result(0).online_num(nums).next_update_time(60).build();
            }
        });
    }
}
