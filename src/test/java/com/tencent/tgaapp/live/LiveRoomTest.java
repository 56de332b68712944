/*
 * Runs the live room from the home tab's first live card to leaving the screen, as signed-in user
 * qq_10001 on a connected Wi-Fi network. A Member opens its own socket to the backend, logs in as
 * qq_10002, enters the same room and collects chat pushes on a reader thread, so the test can both
 * inject chats and see what the screen sends. The single scenario checks room info, player state,
 * chats both ways, the send interval, masking, empty input, fullscreen bullet comments, the
 * forbidden notice, switching rooms and leaving.
 */
package com.tencent.tgaapp.live;

import static com.tencent.tgaapp.StandIn.assertStarted;
import static com.tencent.tgaapp.StandIn.await;
import static com.tencent.tgaapp.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.squareup.wire.Message;
import com.tencent.g.xplayer.sdk.LivSDKState;
import com.tencent.protocol.cshead.CSHead;
import com.tencent.protocol.tga.chat.RoomChatReq;
import com.tencent.protocol.tga.chat.chat_cmd_types;
import com.tencent.protocol.tga.chat.chat_subcmd;
import com.tencent.protocol.tga.chatMsg.ChatMsg;
import com.tencent.protocol.tga.chatMsg.RoomForbiddenMsg;
import com.tencent.protocol.tga.conn.LoginReq;
import com.tencent.protocol.tga.conn.Room_EnterReq;
import com.tencent.protocol.tga.conn.conn_cmd_types;
import com.tencent.protocol.tga.conn.conn_subcmd;
import com.tencent.protocol.tga.expressmsg.BusinessType;
import com.tencent.protocol.tga.expressmsg.ExpressMsg;
import com.tencent.protocol.tga.expressmsg.PushNotify;
import com.tencent.common.pb.wire.WireHelper;
import com.tencent.qt.base.net.Frame;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.StandIn;
import com.tencent.tgaapp.base.TGAApplication;
import com.tencent.tgaapp.component.TGAActivity;
import com.tencent.tgaapp.component.editinput.GameJoyCommentPanel;
import com.tencent.tgaapp.main.mainpage.MainFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import okio.ByteString;
import stub.backend.Backend;

/**
 * The live room opened by a tap on the home tab's live card, against the backend stand-in and the
 * player's native stand-in, with a second member of the room on its own connection.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
    private Backend backend;
    /**
     * Created partway through the test; the null check in tearDown covers a failure before that
     * point.
     */
    private Member other;

    @Before
    public void setUp() throws Exception {
        backend = StandIn.start();
        StandIn.signIn("qq_10001");
        // The connectivity shadow reports a connected Wi-Fi network to the code under test.
        ConnectivityManager cm = (ConnectivityManager) TGAApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @After
    public void tearDown() throws IOException {
        if (other != null) {
            other.socket.close();
        }
        StandIn.stop(backend);
    }

    @Test
    public void aLiveCardOpensTheRoomWhichPlaysChatsIsForbiddenSwitchesAndIsLeft() throws Exception {
        final MainFragment fragment = new MainFragment();
        TGAActivity home = StandIn.host(fragment);
        final JSONObject room = backend.find("rooms", "roomid", "r1001");
        // First wait for the card view, then for it to be bound to r1001's title, so the click
        // opens that room.
        final View card = await(() -> fragment.getView().findViewById(R.id.mp_live_recommenditem1));
        await(() -> room.getString("title").equals(text(card, R.id.mTvGameVideoNameLeft)));
        card.findViewById(R.id.mRlyVideoItemLeft).performClick();
        // The intent home started is kept and used to build LiveActivity below.
        Intent open = assertStarted(home, LiveActivity.class.getName(), "roomid", "r1001");

        // The other member enters before the screen exists, so the room's member count goes 1,
        // then 2 when the screen enters.
        other = new Member("qq_10002", "r1001");
        await(() -> backend.members("r1001") == 1);
        ActivityController<LiveActivity> controller = Robolectric.buildActivity(LiveActivity.class, open).setup();
        final LiveActivity live = controller.get();
        final View loading = live.playerStateView.findViewById(R.id.anim_loading_container);
        // Right after setup the loading view shows; it goes GONE once the player plays.
        assertEquals(View.VISIBLE, loading.getVisibility());

        // title, anchor and online count (the data file's plus the two members); entered, hellos
        await(() -> text(live.getWindow().getDecorView(), R.id.anchor_name).equals("主播阿星"));
        assertEquals(room.getString("title"), live.roomIdText.getText().toString());
        // Expected count is the data's online value plus the two members, e.g. online 100 gives
        // "102".
        await(() -> live.onlineNumText.getText().toString().equals(String.valueOf(room.getInt("online") + 2)));
        assertEquals(2, backend.members("r1001"));
        await(() -> live.proxyHolder.helloParam.rsp);

        // the status hands the stream address to the player, whose state view goes from loading to playing
        await(() -> loading.getVisibility() == View.GONE);
        // strUrl is static on LiveActivity; it must be the backend's address followed by the
        // room's hls_url.
        assertEquals(backend.address() + room.getString("hls_url"), LiveActivity.strUrl);
        assertEquals(LivSDKState.PLAY_STATE_PLAYING, LivSDKState.getState());

        // another member's chat shows in the list
        other.chat("r1001", "大家好", 7);
        await(() -> live.chatMsgList.size() == 1);
        // A row reads nick, full-width colon, text.
        assertEquals("测试用户小红：大家好", chatRow(live, 0));

        // a message typed in the panel shows and reaches the other member
        GameJoyCommentPanel panel = (GameJoyCommentPanel) live.findViewById(R.id.edit_panel);
        // the face button opens the emoticon panel
        panel.faceButton.performClick();
        assertEquals(View.VISIBLE, panel.facePanel.getVisibility());
        panel.editText.setText("主播加油");
        panel.sendButton.performClick();
        assertEquals("测试用户小明：主播加油", chatRow(live, 1));
        // The message qq_10001 typed must arrive at the other member's socket as a push.
        assertEquals("主播加油", other.nextChat());

        // a second one right away waits the 3 seconds between sends out; later a sensitive word is masked
        live.lastSendTime = System.currentTimeMillis();
        panel.editText.setText("买外挂吗");
        panel.sendButton.performClick();
        // Running the main looper 500 ms lets the toast be shown before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("发言过于频繁，请3秒后再试", ShadowToast.getTextOfLatestToast());
        // Moving the last send 3000 ms back clears the interval without waiting.
        live.lastSendTime -= 3000;
        panel.editText.setText("买外挂吗");
        panel.sendButton.performClick();
        // The other member receives the text with the word masked.
        assertEquals("买**吗", other.nextChat());
        await(() -> "聊天内容含敏感词，已进行屏蔽".equals(ShadowToast.getTextOfLatestToast()));

        // an empty message is not sent
        Object lastChat = live.proxyHolder.chatParam;
        panel.editText.setText("  ");
        panel.sendButton.performClick();
        assertEquals("聊天内容不能为空", ShadowToast.getTextOfLatestToast());
        assertSame(lastChat, live.proxyHolder.chatParam);
        assertEquals(3, live.chatMsgList.size());

        // fullscreen: the bullet-comment screen hands its text back, which is sent
        live.findViewById(R.id.switch_mode).performClick();
        assertEquals(LiveActivity.VIDEO_MODE_FULLSCREEN, live.mCurrentVideoMode);
        live.findViewById(R.id.edit_text).performClick();
        // The edit text starts SendVideoDanmuActivity for a result; the test builds it from the
        // captured intent and hands its result back with receiveResult.
        ShadowActivity.IntentForResult forResult = shadowOf(live).getNextStartedActivityForResult();
        SendVideoDanmuActivity danmu = Robolectric.buildActivity(SendVideoDanmuActivity.class, forResult.intent).setup().get();
        danmu.contentEdit.setText("弹幕来了");
        danmu.findViewById(R.id.btn_danmu_send).performClick();
        // Cleared again before the result arrives, so the interval does not reject this send.
        live.lastSendTime -= 3000;
        shadowOf(live).receiveResult(forResult.intent, shadowOf(danmu).getResultCode(), shadowOf(danmu).getResultIntent());
        assertEquals("弹幕来了", other.nextChat());
        // Row 3 is the fourth message, after the three earlier ones.
        assertEquals("测试用户小明：弹幕来了", chatRow(live, 3));
        // the fullscreen chat list counts the new message too
        ListView fullscreenChat = (ListView) live.playerStateView.chatListView.getRefreshableView();
        // The list view's count matches its adapter's only after it has been told of the new
        // message.
        assertEquals(fullscreenChat.getAdapter().getCount(), fullscreenChat.getCount());
        live.findViewById(R.id.img_back).performClick();
        assertEquals(LiveActivity.VIDEO_MODE_PREVIEW, live.mCurrentVideoMode);

        // the room is forbidden: its notice, and the bar of the game's other rooms
        backend.push("r1001", BusinessType.BUSINESS_TYPE_ROOM_FORBIDDEN.getValue(), ByteString.of(new RoomForbiddenMsg.Builder()
                .roomid(ByteString.encodeUtf8("r1001")).userid(ByteString.encodeUtf8("anchor_1"))
                .forbidden_reason(ByteString.encodeUtf8("违规内容")).forbidden_time(ByteString.encodeUtf8("7天")).build().toByteArray()));
        await(() -> live.findViewById(R.id.iv_live_forbid_reson));
        assertEquals("封停原因：违规内容", text(live.getWindow().getDecorView(), R.id.iv_live_forbid_reson));
        assertEquals(View.GONE, panel.getVisibility());
        final ViewGroup bar = (ViewGroup) live.findViewById(R.id.ly_video_play_end_gallery);
        // The bar holds a single entry, the room the click below switches to (r1007).
        await(() -> bar.getChildCount() == 1);
        assertEquals("舰长小月", text(bar.getChildAt(0), R.id.id_video_end_item_title));

        // a room picked in the bar replaces this one
        bar.getChildAt(0).performClick();
        await(() -> live.roomIdText.getText().toString().equals(backend.find("rooms", "roomid", "r1007").getString("title")));
        await(() -> text(live.getWindow().getDecorView(), R.id.anchor_name).equals("舰长小月"));
        await(() -> backend.members("r1007") == 1);
        // Switching leaves r1001 with only the other member, clears the chat list and hides the
        // forbidden notice.
        assertEquals(1, backend.members("r1001"));
        assertEquals(0, live.chatMsgList.size());
        assertEquals(View.GONE, ((View) live.findViewById(R.id.iv_live_forbid_reson).getParent()).getVisibility());

        // leaving the screen leaves the room
        controller.pause().stop().destroy();
        await(() -> backend.members("r1007") == 0);
    }

    /**
     * getView with no convert view and no parent inflates a fresh row for the position.
     */
    private static String chatRow(LiveActivity live, int position) {
        return text(live.chatAdapter.getView(position, null, null), R.id.tv_chatcontent);
    }

    /** A second member of the room: its own connection to the stand-in, logged in as a QQ user of the data file. */
    private final class Member {
        final Socket socket;
        /**
         * Filled by the reader thread and drained by nextChat on the test thread; the blocking
         * queue carries that handoff between threads.
         */
        final BlockingQueue<ChatMsg> chats = new LinkedBlockingQueue<ChatMsg>();

        Member(String openid, String roomId) throws IOException {
            socket = new Socket("127.0.0.1", backend.tcpPort());
            // Login and room enter are written back to back without waiting for replies; the
            // reader starts afterwards, and replies arriving earlier wait in the socket.
            send(conn_cmd_types.CMD_CONN.getValue(), conn_subcmd.SUBCMD_CONN_LOGIN.getValue(),
                    new LoginReq.Builder().login_type(1).openid(ByteString.encodeUtf8(openid)).build());
            send(conn_cmd_types.CMD_CONN.getValue(), conn_subcmd.SUBCMD_CONN_ROOM_ENTER.getValue(),
                    new Room_EnterReq.Builder().roomid(ByteString.encodeUtf8(roomId)).build());
            Thread reader = new Thread(new Runnable() {
                public void run() {
                    read();
                }
            });
            // Daemon, so a read blocked at the end of a run does not keep the JVM alive; closing
            // the socket in tearDown ends the loop with an IOException.
            reader.setDaemon(true);
            reader.start();
        }

        void chat(String roomId, String text, int seq) throws IOException {
            // The chat is serialized into the chat_msg bytes of a RoomChatReq for the given room,
            // under uid qq_10002.
            ChatMsg msg = new ChatMsg.Builder().text_msg(ByteString.encodeUtf8(text)).seq(seq)
                    .uid(ByteString.encodeUtf8("qq_10002")).nick(ByteString.encodeUtf8("测试用户小红")).build();
            send(chat_cmd_types.CMD_CHAT.getValue(), chat_subcmd.SUBCMD_ROOM_CHAT.getValue(), new RoomChatReq.Builder()
                    .roomid(ByteString.encodeUtf8(roomId)).userid(msg.uid).chat_msg(ByteString.of(msg.toByteArray())).build());
        }

        /** The text of the next chat another member sent, pushed to this one; waits up to 5 s. */
        String nextChat() throws Exception {
            // The loop drops this member's own chats echoed back and yields the first from anyone
            // else, or null once the queue is empty, in which case await tries again.
            ChatMsg msg = await(() -> {
                ChatMsg next;
                while ((next = chats.poll()) != null && next.uid.utf8().equals("qq_10002")) {
                }
                return next;
            });
            return msg.text_msg.utf8();
        }

        private void send(int cmd, int subcmd, Message body) throws IOException {
            // Only cmd and subcmd are set in the header, the other fields are zero or null;
            // Frame.encode joins header and body.
            socket.getOutputStream().write(Frame.encode(new CSHead(cmd, subcmd, 0, 0, null, 0, 0, 0), body.toByteArray()));
        }

        private void read() {
            try {
                InputStream in = socket.getInputStream();
                byte[] bytes;
                // A null from Frame.read marks end of stream and ends the loop.
                while ((bytes = Frame.read(in)) != null) {
                    Frame frame = Frame.decode(bytes);
                    // Replies to login and enter are skipped; only push frames are looked into.
                    if (frame.head.subcmd != conn_subcmd.SUBCMD_CONN_PUSH.getValue()) {
                        continue;
                    }
                    // One PushNotify can carry several ExpressMsg bodies; only chat notifications
                    // are queued.
                    for (ByteString body : WireHelper.wire().parseFrom(frame.body, PushNotify.class).body) {
                        ExpressMsg msg = WireHelper.wire().parseFrom(body.toByteArray(), ExpressMsg.class);
                        if (msg.business_type == BusinessType.BUSINESS_TYPE_ROOM_CHAT_NOTIFY.getValue()) {
                            chats.add(WireHelper.wire().parseFrom(msg.content.toByteArray(), ChatMsg.class));
                        }
                    }
                }
            } catch (IOException e) {
                // closed
            }
        }
    }
}
