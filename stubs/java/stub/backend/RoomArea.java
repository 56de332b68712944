package stub.backend;

import com.squareup.wire.Message;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.tga.livemgr.CMD;
import com.tencent.protocol.tga.livemgr.GetLiveDetailReq;
import com.tencent.protocol.tga.livemgr.GetLiveDetailRsp;
import com.tencent.protocol.tga.livemgr.GetLiveStatusReq;
import com.tencent.protocol.tga.livemgr.GetLiveStatusRsp;
import com.tencent.protocol.tga.livemgr.LiveStatus;
import com.tencent.protocol.tga.livemgr.SUBCMD;
import com.tencent.protocol.tga.userprofile.GetUserFaceReq;
import com.tencent.protocol.tga.userprofile.GetUserFaceRsp;
import com.tencent.protocol.tga.userprofile.GetUserProfileReq;
import com.tencent.protocol.tga.userprofile.GetUserProfileRsp;
import com.tencent.protocol.tga.userprofile.UserFace;
import com.tencent.protocol.tga.userprofile.UserProfile;
import com.tencent.tgaapp.uitl.PBDataUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

/**
 * Stand-in backend, live room: a room's detail (title, game, anchor) and live status (on air with the
 * stream address of its data-file "hls_url", which StreamArea serves; off air; forbidden with the
 * data file's reason and time) from the data file's "rooms"; users' profiles and faces from its
 * "anchors" (by user_id) and "users" (by openid). Room enter/hello/leave and chat are ConnArea's,
 * online counts and the recommend list LiveArea's.
 */
final class RoomArea {

    /** An anchor's tags ("anchor_tags"), none for others. */
    static List<ByteString> tags(Backend backend, String userId) {
        List<ByteString> tags = new ArrayList<ByteString>();
        JSONArray list = backend.data.optJSONObject("anchor_tags").optJSONArray(userId);
        for (int i = 0; list != null && i < list.length(); i++) {
            tags.add(ByteString.encodeUtf8(list.optString(i)));
        }
        return tags;
    }

    static void register(final Backend backend) {
        backend.register(CMD.CMD_LIVEMGR.getValue(), SUBCMD.SUBCMD_GET_LIVE_DETAILS.getValue(), new Backend.Handler() {
            @Override
            public Message handle(Backend.Client client, byte[] body) throws IOException {
                GetLiveDetailReq req = WireHelper.wire().parseFrom(body, GetLiveDetailReq.class);
                JSONObject room = backend.find("rooms", "roomid", PBDataUtils.toUtf8String(req.roomid));
                if (room == null) {
                    return new GetLiveDetailRsp.Builder().result(1).build();
                }
                return new GetLiveDetailRsp.Builder().result(0).gameid(Backend.bytes(room, "game_id")).game_name(Backend.bytes(room, "game_name"))
                        .live_title(Backend.bytes(room, "title")).autherid(Backend.bytes(room, "anchor_id")).build();
            }
        });
        backend.register(CMD.CMD_LIVEMGR.getValue(), SUBCMD.SUBCMD_GET_LIVE_STATUS.getValue(), new Backend.Handler() {
            @Override
            public Message handle(Backend.Client client, byte[] body) throws IOException {
                GetLiveStatusReq req = WireHelper.wire().parseFrom(body, GetLiveStatusReq.class);
                JSONObject room = backend.find("rooms", "roomid", PBDataUtils.toUtf8String(req.roomid));
                if (room == null) {
                    return new GetLiveStatusRsp.Builder().result(1).build();
                }
                int status = room.optInt("status");
                GetLiveStatusRsp.Builder rsp = new GetLiveStatusRsp.Builder().result(0).status(status)
                        .is_forbidden(status == LiveStatus.LiveStatus_Forbidden.getValue() ? 1 : 0);
                if (status == LiveStatus.LiveStatus_OnLive.getValue()) {
                    rsp.hls_url(Backend.bytes(room, "hls_url"));
                } else if (status == LiveStatus.LiveStatus_Forbidden.getValue()) {
                    rsp.forbidden_reason(Backend.bytes(room, "forbidden_reason")).forbidden_time(Backend.bytes(room, "forbidden_time"));
                }
                return rsp.build();
            }
        });
        int profile = com.tencent.protocol.tga.userprofile.CMD.CMD_USERPROFILE.getValue();
        backend.register(profile, com.tencent.protocol.tga.userprofile.SUBCMD.SUBCMD_GET_USER_PROFILE.getValue(), new Backend.Handler() {
            @Override
            public Message handle(Backend.Client client, byte[] body) throws IOException {
                GetUserProfileReq req = WireHelper.wire().parseFrom(body, GetUserProfileReq.class);
                List<UserProfile> info = new ArrayList<UserProfile>();
                for (ByteString id : req.dst_user_id) {
                    JSONObject user = user(backend, id.utf8());
                    if (user != null) {
                        info.add(new UserProfile.Builder().user_id(id).nick(Backend.bytes(user, "nick")).gender(user.optInt("gender"))
                                .subscribe_num(FollowArea.followers(backend, id.utf8())).user_tag_list(tags(backend, id.utf8())).build());
                    }
                }
                return new GetUserProfileRsp.Builder().result(0).info(info).build();
            }
        });
        backend.register(profile, com.tencent.protocol.tga.userprofile.SUBCMD.SUBCMD_GET_USER_FACE.getValue(), new Backend.Handler() {
            @Override
            public Message handle(Backend.Client client, byte[] body) throws IOException {
                GetUserFaceReq req = WireHelper.wire().parseFrom(body, GetUserFaceReq.class);
                List<UserFace> faces = new ArrayList<UserFace>();
                for (ByteString id : req.dst_user_id) {
                    JSONObject user = user(backend, id.utf8());
                    if (user != null) {
                        faces.add(new UserFace.Builder().user_id(id).face_url(Backend.bytes(user, "face_url")).build());
                    }
                }
                return new GetUserFaceRsp.Builder().result(0).face_list(faces).build();
            }
        });
    }

    /** An anchor of the data file by user_id, else a QQ user by openid, or null. */
    static JSONObject user(Backend backend, String id) {
        JSONObject anchor = backend.find("anchors", "user_id", id);
        return anchor != null ? anchor : backend.find("users", "openid", id);
    }
}
