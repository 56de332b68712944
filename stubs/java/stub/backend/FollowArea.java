package stub.backend;

import com.squareup.wire.Message;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.tga.roommgr.ForbidRoomChatReq;
import com.tencent.protocol.tga.roommgr.ForbidRoomChatRsp;
import com.tencent.protocol.tga.roommgr.ForbidType;
import com.tencent.protocol.tga.roommgr.SetRoomAdminReq;
import com.tencent.protocol.tga.roommgr.SetRoomAdminRsp;
import com.tencent.protocol.tga.roommgr.room_mgr_cmd_types;
import com.tencent.protocol.tga.roommgr.room_mgr_subcmd;
import com.tencent.protocol.tga.subscribe.CMD;
import com.tencent.protocol.tga.subscribe.GetSubscribeListReq;
import com.tencent.protocol.tga.subscribe.GetSubscribeListRsp;
import com.tencent.protocol.tga.subscribe.OperationType;
import com.tencent.protocol.tga.subscribe.SUBCMD;
import com.tencent.protocol.tga.subscribe.SubscribeReq;
import com.tencent.protocol.tga.subscribe.SubscribeRsp;
import com.tencent.tgaapp.uitl.PBDataUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import okio.ByteString;

/**
 * Stand-in backend, follow and room moderation: the anchors a user follows (data file "subscriptions";
 * nick and face from "anchors", followers from "anchor_followers", live status and room from "rooms"),
 * a page at a time (index is the page's offset as text); follow / unfollow (SubscribeReq as the app sends it: userid
 * the anchor, followid the follower), which changes the user's follows and the anchor's follower count;
 * forbidding a user's chat in a room (in every room for ForbidType_All; op_type 0 forbids, else lifts)
 * and setting / removing a room admin (op_type 0 sets, else removes), both allowed to the room's anchor
 * and its admins ("room_admins"). Other areas read the state through follows(), followers(),
 * forbidden() and admin().
 */
public final class FollowArea {
    static final int PAGE = 10;
    /** Key of the users forbidden in every room (ForbidType_All). */
    private static final String ALL = "*";
    private static final Map<Backend, FollowArea> areas = Collections.synchronizedMap(new WeakHashMap<Backend, FollowArea>());

    private final Backend backend;
    /** user -> anchors followed, in the order followed */
    private final Map<String, Set<String>> follows = new HashMap<String, Set<String>>();
    private final Map<String, Integer> followers = new HashMap<String, Integer>();
    /** room -> users */
    private final Map<String, Set<String>> admins = new HashMap<String, Set<String>>();
    private final Map<String, Set<String>> forbidden = new HashMap<String, Set<String>>();

    private FollowArea(Backend backend) {
        this.backend = backend;
        JSONArray anchors = backend.data.optJSONArray("anchors");
        for (int i = 0; i < anchors.length(); i++) {
            String anchor = anchors.optJSONObject(i).optString("user_id");
            followers.put(anchor, backend.data.optJSONObject("anchor_followers").optInt(anchor));
        }
        JSONArray subscriptions = backend.data.optJSONArray("subscriptions");
        for (int i = 0; i < subscriptions.length(); i++) {
            set(follows, subscriptions.optJSONObject(i).optString("user")).add(subscriptions.optJSONObject(i).optString("anchor"));
        }
        JSONArray roomAdmins = backend.data.optJSONArray("room_admins");
        for (int i = 0; i < roomAdmins.length(); i++) {
            set(admins, roomAdmins.optJSONObject(i).optString("roomid")).add(roomAdmins.optJSONObject(i).optString("user"));
        }
    }

    private static FollowArea of(Backend backend) {
        return areas.get(backend);
    }

    private static Set<String> set(Map<String, Set<String>> map, String key) {
        Set<String> set = map.get(key);
        if (set == null) {
            set = new LinkedHashSet<String>();
            map.put(key, set);
        }
        return set;
    }

    /** Whether the user follows the anchor now. */
    public static boolean follows(Backend backend, String user, String anchor) {
        FollowArea area = of(backend);
        synchronized (area) {
            return set(area.follows, user).contains(anchor);
        }
    }

    /** The anchor's follower count now. */
    public static int followers(Backend backend, String anchor) {
        FollowArea area = of(backend);
        synchronized (area) {
            Integer count = area.followers.get(anchor);
            return count == null ? 0 : count;
        }
    }

    /** Whether the user's chat is forbidden in the room (or in all rooms). */
    public static boolean forbidden(Backend backend, String roomId, String user) {
        FollowArea area = of(backend);
        synchronized (area) {
            return set(area.forbidden, roomId).contains(user) || set(area.forbidden, ALL).contains(user);
        }
    }

    /** Whether the user is an admin of the room. */
    public static boolean admin(Backend backend, String roomId, String user) {
        FollowArea area = of(backend);
        synchronized (area) {
            return set(area.admins, roomId).contains(user);
        }
    }

    private synchronized GetSubscribeListRsp list(GetSubscribeListReq req) {
        List<String> anchors = new ArrayList<String>(set(follows, PBDataUtils.toUtf8String(req.userid)));
        int from = HomeArea.offset(req.index);
        List<GetSubscribeListRsp.AnchorItem> page = new ArrayList<GetSubscribeListRsp.AnchorItem>();
        for (int i = from; i < anchors.size() && i < from + PAGE; i++) {
            JSONObject anchor = backend.find("anchors", "user_id", anchors.get(i));
            JSONObject room = backend.find("rooms", "anchor_id", anchors.get(i));
            page.add(new GetSubscribeListRsp.AnchorItem.Builder().userid(ByteString.encodeUtf8(anchors.get(i)))
                    .nick(Backend.bytes(anchor, "nick")).face_url(Backend.bytes(anchor, "face_url"))
                    .follower_num(followers.get(anchors.get(i))).live_status(room == null ? 0 : room.optInt("status"))
                    .roomid(room == null ? ByteString.EMPTY : Backend.bytes(room, "roomid")).build());
        }
        int next = from + page.size();
        return new GetSubscribeListRsp.Builder().result(0).index(ByteString.encodeUtf8(String.valueOf(next)))
                .is_finish(next >= anchors.size() ? 1 : 0).anchor_list(page).build();
    }

    private synchronized SubscribeRsp subscribe(SubscribeReq req) {
        String anchor = PBDataUtils.toUtf8String(req.userid);
        String user = PBDataUtils.toUtf8String(req.followid);
        Integer op = req.operation_type;
        boolean follow = op != null && op == OperationType.Operation_Subscribe.getValue();
        if (!followers.containsKey(anchor) || user.isEmpty() || !follow && (op == null || op != OperationType.Operation_Unsubscribe.getValue())) {
            return new SubscribeRsp.Builder().result(1).build();
        }
        Set<String> anchors = set(follows, user);
        if (follow ? anchors.add(anchor) : anchors.remove(anchor)) {
            followers.put(anchor, followers.get(anchor) + (follow ? 1 : -1));
        }
        System.out.println("backend: " + user + (follow ? " follows " : " unfollows ") + anchor);
        return new SubscribeRsp.Builder().result(0).build();
    }

    /** The room's anchor and its admins may moderate it; null when the user may, else why not. */
    private String refusal(String roomId, String opUser) {
        JSONObject room = backend.find("rooms", "roomid", roomId);
        if (room == null) {
            return "no room " + roomId;
        }
        return opUser.equals(room.optString("anchor_id")) || set(admins, roomId).contains(opUser) ? null : opUser + " may not moderate " + roomId;
    }

    private synchronized ForbidRoomChatRsp forbid(ForbidRoomChatReq req) {
        String roomId = PBDataUtils.toUtf8String(req.roomid);
        String refusal = refusal(roomId, PBDataUtils.toUtf8String(req.op_userid));
        if (refusal != null || PBDataUtils.toUtf8String(req.dst_userid).isEmpty()) {
            return new ForbidRoomChatRsp.Builder().result(1).errmsg(ByteString.encodeUtf8(refusal == null ? "no user" : refusal)).build();
        }
        String scope = req.forbidden_type != null && req.forbidden_type == ForbidType.ForbidType_All.getValue() ? ALL : roomId;
        if (req.op_type == null || req.op_type == 0) {
            set(forbidden, scope).add(PBDataUtils.toUtf8String(req.dst_userid));
        } else {
            set(forbidden, scope).remove(PBDataUtils.toUtf8String(req.dst_userid));
        }
        return new ForbidRoomChatRsp.Builder().result(0).build();
    }

    private synchronized SetRoomAdminRsp setAdmin(SetRoomAdminReq req) {
        String roomId = PBDataUtils.toUtf8String(req.roomid);
        String refusal = refusal(roomId, PBDataUtils.toUtf8String(req.op_userid));
        if (refusal != null || PBDataUtils.toUtf8String(req.dst_userid).isEmpty()) {
            return new SetRoomAdminRsp.Builder().result(1).errmsg(ByteString.encodeUtf8(refusal == null ? "no user" : refusal)).build();
        }
        if (req.op_type == null || req.op_type == 0) {
            set(admins, roomId).add(PBDataUtils.toUtf8String(req.dst_userid));
        } else {
            set(admins, roomId).remove(PBDataUtils.toUtf8String(req.dst_userid));
        }
        return new SetRoomAdminRsp.Builder().result(0).build();
    }

    static void register(Backend backend) {
        final FollowArea area = new FollowArea(backend);
        areas.put(backend, area);
        int subscribe = CMD.CMD_SUBSCRIBE.getValue();
        backend.register(subscribe, SUBCMD.SUBCMD_SUBSCRIBE_GET_LIST.getValue(), new Backend.Handler() {
            @Override
            public Message handle(Backend.Client client, byte[] body) throws IOException {
                return area.list(WireHelper.wire().parseFrom(body, GetSubscribeListReq.class));
            }
        });
        backend.register(subscribe, SUBCMD.SUBCMD_SUBSCRIBE_OP.getValue(), new Backend.Handler() {
            @Override
            public Message handle(Backend.Client client, byte[] body) throws IOException {
                return area.subscribe(WireHelper.wire().parseFrom(body, SubscribeReq.class));
            }
        });
        int roomMgr = room_mgr_cmd_types.CMD_ROOM_MGR.getValue();
        backend.register(roomMgr, room_mgr_subcmd.SUBCMD_FORBID_CHAT.getValue(), new Backend.Handler() {
            @Override
            public Message handle(Backend.Client client, byte[] body) throws IOException {
                return area.forbid(WireHelper.wire().parseFrom(body, ForbidRoomChatReq.class));
            }
        });
        backend.register(roomMgr, room_mgr_subcmd.SUBCMD_SET_ROOM_MANAGER.getValue(), new Backend.Handler() {
            @Override
            public Message handle(Backend.Client client, byte[] body) throws IOException {
                return area.setAdmin(WireHelper.wire().parseFrom(body, SetRoomAdminReq.class));
            }
        });
    }
}
