package stub.backend;

import com.squareup.wire.Message;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.tga.chat.ChatErrCode;
import com.tencent.protocol.tga.chat.RoomChatReq;
import com.tencent.protocol.tga.chat.RoomChatRsp;
import com.tencent.protocol.tga.chat.chat_cmd_types;
import com.tencent.protocol.tga.chat.chat_subcmd;
import com.tencent.protocol.tga.chatMsg.ChatMsg;
import com.tencent.protocol.tga.conn.HelloRsp;
import com.tencent.protocol.tga.conn.LoginReq;
import com.tencent.protocol.tga.conn.LoginRsp;
import com.tencent.protocol.tga.conn.Room_EnterReq;
import com.tencent.protocol.tga.conn.Room_EnterRsp;
import com.tencent.protocol.tga.conn.Room_HelloRsp;
import com.tencent.protocol.tga.conn.Room_LeaveRsp;
import com.tencent.protocol.tga.conn.conn_cmd_types;
import com.tencent.protocol.tga.conn.conn_subcmd;
import com.tencent.protocol.tga.expressmsg.BusinessType;
import com.tencent.tgaapp.uitl.PBDataUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import okio.ByteString;

/**
 * Stand-in backend, connection area: login (guest, or a QQ user of the data file's "users"), hello,
 * room enter/hello/leave with member counts, and room chat relayed to the room's members as pushes
 * (a word of the data file's "sensitive_words" masked).
 */
final class ConnArea {
    private static final AtomicInteger guests = new AtomicInteger();

    static void register(final Backend backend) {
        int conn = conn_cmd_types.CMD_CONN.getValue();
        backend.register(conn, conn_subcmd.SUBCMD_CONN_LOGIN.getValue(), new Backend.Handler() {
            @Override
            public Message handle(Backend.Client client, byte[] body) throws IOException {
                LoginReq req = WireHelper.wire().parseFrom(body, LoginReq.class);
                client.roomId = null;
                String userId;
                String nick = "";
                String faceUrl = "";
                if (req.login_type == 1) {
                    userId = PBDataUtils.toUtf8String(req.openid);
                    JSONObject user = backend.find("users", "openid", userId);
                    if (user == null) {
                        return new LoginRsp.Builder().result(1).errmsg("unknown QQ user " + userId).build();
                    }
                    nick = user.optString("nick");
                    faceUrl = user.optString("face_url");
                } else {
                    String device = PBDataUtils.toUtf8String(req.user_id);
                    userId = "guest_" + (device.isEmpty() ? String.valueOf(guests.incrementAndGet()) : device);
                }
                System.out.println("backend: login " + userId);
                return new LoginRsp.Builder().result(0).user_id(ByteString.encodeUtf8(userId))
                        .ticket(ByteString.encodeUtf8(UUID.randomUUID().toString()))
                        .session_key(ByteString.encodeUtf8(UUID.randomUUID().toString()))
                        .nick(ByteString.encodeUtf8(nick)).face_url(ByteString.encodeUtf8(faceUrl)).build();
            }
        });
        backend.register(conn, conn_subcmd.SUBCMD_CONN_HELLO.getValue(), new Backend.Handler() {
            @Override
            public Message handle(Backend.Client client, byte[] body) {
                return new HelloRsp.Builder().result(0).hello_time(backend.data.optJSONObject("settings").optInt("hello_time")).close_tcp(0).build();
            }
        });
        backend.register(conn, conn_subcmd.SUBCMD_CONN_ROOM_ENTER.getValue(), new Backend.Handler() {
            @Override
            public Message handle(Backend.Client client, byte[] body) throws IOException {
                Room_EnterReq req = WireHelper.wire().parseFrom(body, Room_EnterReq.class);
                String roomId = PBDataUtils.toUtf8String(req.roomid);
                JSONObject room = backend.find("rooms", "roomid", roomId);
                if (room == null) {
                    return new Room_EnterRsp.Builder().result(1).errmsg("no room " + roomId).build();
                }
                client.roomId = roomId;
                return new Room_EnterRsp.Builder().result(0).online_num(LiveArea.online(backend, room)).build();
            }
        });
        backend.register(conn, conn_subcmd.SUBCMD_CONN_ROOM_LEAVE.getValue(), new Backend.Handler() {
            @Override
            public Message handle(Backend.Client client, byte[] body) {
                client.roomId = null;
                return new Room_LeaveRsp.Builder().result(0).build();
            }
        });
        backend.register(conn, conn_subcmd.SUBCMD_CONN_ROOM_HELLO.getValue(), new Backend.Handler() {
            @Override
            public Message handle(Backend.Client client, byte[] body) {
                return new Room_HelloRsp.Builder().result(0).hello_timespan(backend.data.optJSONObject("settings").optInt("room_hello_timespan")).build();
            }
        });
        backend.register(chat_cmd_types.CMD_CHAT.getValue(), chat_subcmd.SUBCMD_ROOM_CHAT.getValue(), new Backend.Handler() {
            @Override
            public Message handle(Backend.Client client, byte[] body) throws IOException {
                RoomChatReq req = WireHelper.wire().parseFrom(body, RoomChatReq.class);
                String roomId = PBDataUtils.toUtf8String(req.roomid);
                if (!roomId.equals(client.roomId)) {
                    return new RoomChatRsp.Builder().result(ChatErrCode.ChatErrCode_AUTHFAILD.getValue()).errmsg(ByteString.encodeUtf8("not in room " + roomId)).build();
                }
                // a word of the data file's sensitive list is masked before the relay, and the
                // sender hears result 1, the app's "masked" answer
                ChatMsg msg = WireHelper.wire().parseFrom(req.chat_msg.toByteArray(), ChatMsg.class);
                String text = msg.text_msg.utf8();
                JSONArray words = backend.data.optJSONArray("sensitive_words");
                for (int i = 0; i < words.length(); i++) {
                    text = text.replace(words.optString(i), words.optString(i).replaceAll(".", "*"));
                }
                boolean masked = !text.equals(msg.text_msg.utf8());
                ByteString relayed = masked ? ByteString.of(new ChatMsg.Builder(msg).text_msg(ByteString.encodeUtf8(text)).build().toByteArray()) : req.chat_msg;
                backend.push(roomId, BusinessType.BUSINESS_TYPE_ROOM_CHAT_NOTIFY.getValue(), relayed);
                return new RoomChatRsp.Builder().result(masked ? 1 : ChatErrCode.ChatErrCode_Success.getValue()).build();
            }
        });
    }
}
