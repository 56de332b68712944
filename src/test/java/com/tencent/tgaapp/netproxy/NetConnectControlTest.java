/*
 * Drives NetConnectControl and the proxies over the shared NetworkEngine against a Backend. It
 * covers a guest connect with the event and preferences it sets, one request through NetProxy and
 * one through BaseProxy, and a chat sent in a room coming back as a push to the MsgBroadListener.
 * It also covers a request the backend never answers timing out, and a refused connection reaching
 * onConnectError. Every callback appends a short string to results, and the await helper polls for
 * one, so tests check a trace such as "online 0" or "early failed -2". The engine is closed after
 * each test so the next connect opens a new channel.
 */
package com.tencent.tgaapp.netproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.common.pb.wire.WireHelper;
import com.tencent.protocol.tga.chatMsg.ChatMsg;
import com.tencent.protocol.tga.livemgr.CMD;
import com.tencent.protocol.tga.livemgr.SUBCMD;
import com.tencent.qt.base.net.NetworkEngine;
import com.tencent.tgaapp.StandIn;
import com.tencent.tgaapp.base.TGAApplication;
import com.tencent.tgaapp.common.notification.NotificationCenter;
import com.tencent.tgaapp.common.notification.Subscriber;
import com.tencent.tgaapp.httpuitl.BaseProxy;
import com.tencent.tgaapp.live.proxy.ChatProxy;
import com.tencent.tgaapp.live.proxy.LiveOnlineNumProxy;
import com.tencent.tgaapp.live.proxy.RoomEnterProxy;
import com.tencent.tgaapp.main.game.proxy.GameListProxy;
import com.tencent.tgaapp.netWorkUitl.NetProxy;
import com.tencent.tgaapp.netWorkUitl.Sessions;
import com.tencent.tgaapp.netproxy.broadcast.MsgBroadListener;
import com.tencent.tgaapp.netproxy.broadcast.NetBroadHandeler;
import com.tencent.tgaapp.netproxy.broadcast.NetEvent;
import com.tencent.tgaapp.uitl.PBDataUtils;
import com.tencent.tgaapp.uitl.SPUtils;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import stub.backend.Backend;

/**
 * The network layer against the backend stand-in, in process on free ports (or, with -Dtga.server
 * given, against a stand-in already running there).
 */
@RunWith(RobolectricTestRunner.class)
public class NetConnectControlTest {
    private Backend backend;
    /**
     * Holds the trace of callback and event strings in arrival order; await only checks whether
     * one is present.
     */
    private final List<String> results = new ArrayList<String>();

    @Before
    public void setUp() throws IOException {
        // When tga.server is set from outside, no Backend is started and backend stays null.
        if (System.getProperty("tga.server") == null) {
            backend = StandIn.start();
        }
    }

    @After
    public void tearDown() {
        // The engine is closed even when no backend was started. The tga.server property, which
        // aRefusedConnection sets, is cleared only along with an in-process backend, so a value
        // passed on the command line survives.
        NetworkEngine.shareEngine().close();
        if (backend != null) {
            backend.stop();
            System.clearProperty("tga.server");
        }
    }

    @Test
    public void guestConnectLogsInAndBothTransportsAnswerFromTheDataFile() throws Exception {
        // isQQLogin is set to true first, so the assertion below shows that a guest connect clears
        // it.
        SPUtils.putBoolean(TGAApplication.getInstance(), "isQQLogin", true);
        NotificationCenter.getInstance().subscribe(NetEvent.NetConnect.class, new Subscriber<NetEvent.NetConnect>() {
            @Override
            public void onEvent(NetEvent.NetConnect event) {
                results.add("event");
            }
        });
        // Passing false makes a guest connect, which the listener reports back as "connected
        // false".
        connect(false);
        await("connected false");
        await("event");
        assertTrue(Sessions.getInstance().authorized);
        assertTrue(new String(Sessions.getInstance().encryptKey).startsWith("guest_"));
        assertFalse(SPUtils.getBoolean2(TGAApplication.getInstance(), "isQQLogin"));
        assertEquals(1, SPUtils.getInt2(TGAApplication.getInstance(), "connectstate"));

        // Asks for room r1002's online count; the reply is filled into the Param's rsp and reads
        // 860.
        LiveOnlineNumProxy.Param online = new LiveOnlineNumProxy.Param(new ArrayList<String>(Collections.singletonList("r1002")));
        new LiveOnlineNumProxy().send(netCallback("online"), online);
        await("online 0");
        assertEquals(860, (int) online.rsp.online_num.get(0).num);

        GameListProxy.Param games = new GameListProxy.Param();
        // Index "0" asks for the first page. The reply holds 10 games, the first named as games[0]
        // in backend.json, with is_finish 0.
        games.index = PBDataUtils.toByteString("0");
        new GameListProxy().request(TGAApplication.getInstance(), new BaseProxy.Callback() {
            @Override
            public void onSuccess(int result) {
                results.add("games " + result);
            }

            @Override
            public void onFailure(int errType) {
                results.add("games failed " + errType);
            }
        }, games);
        await("games 0");
        JSONArray data = Backend.load("stubs/data/backend.json").getJSONArray("games");
        assertEquals(10, games.rsp.game_list.size());
        assertEquals(data.getJSONObject(0).getString("game_name"), PBDataUtils.toUtf8String(games.rsp.game_list.get(0).game_name));
        assertEquals(0, (int) games.rsp.is_finish);
    }

    @Test
    public void chatInARoomComesBackAsAPushToTheMsgListener() throws Exception {
        connect(false);
        await("connected false");
        // The handler is registered and the listener set before entering the room, so the push
        // that follows the chat send reaches the listener.
        NetBroadHandeler.getInstance().registerBroadcastHandler();
        NetBroadHandeler.getInstance().setMsgListener(new MsgBroadListener() {
            @Override
            public void onMessage(byte[] content) {
                try {
                    // Each push body is parsed as a ChatMsg and its text recorded, so the test
                    // passes once "hello room" comes back.
                    results.add("chat " + PBDataUtils.toUtf8String(WireHelper.wire().parseFrom(content, ChatMsg.class).text_msg));
                } catch (IOException e) {
                    results.add("bad chat");
                }
            }
        });
        RoomEnterProxy.Param enter = new RoomEnterProxy.Param("r1001");
        new RoomEnterProxy().send(netCallback("enter"), enter);
        await("enter 0");
        assertEquals(1201, (int) enter.rsp.online_num);

        new ChatProxy().send(netCallback("sent"), new ChatProxy.Param("r1001", "hello room", 1));
        await("chat hello room");
        // The listener is cleared on the shared singleton so it cannot add to another test's
        // results.
        NetBroadHandeler.getInstance().setMsgListener(null);
    }

    @Test
    public void aRequestTheServerNeverAnswersFailsWithMinusTwoAfterTheTimeout() throws Exception {
        final AtomicInteger asked = new AtomicInteger();
        // This handler returns null, so the backend sends no reply; asked counts the requests that
        // reach it.
        backend.register(CMD.CMD_LIVEMGR.getValue(), SUBCMD.SUBCMD_GET_ROOM_ONLINENUM.getValue(), new Backend.Handler() {
            @Override
            public com.squareup.wire.Message handle(Backend.Client client, byte[] body) {
                asked.incrementAndGet();
                return null;
            }
        });
        // A 300 ms timeout keeps the waits short, and the finally block restores 10000 for the
        // tests that follow.
        NetworkEngine.shareEngine().setTimeout(300);
        try {
            // one sent before the channel opens times out there, and is not written once it opens
            new LiveOnlineNumProxy().send(netCallback("early"), new LiveOnlineNumProxy.Param(new ArrayList<String>()));
            await("early failed -2");
            connect(false);
            await("connected false");
            new LiveOnlineNumProxy().send(netCallback("online"), new LiveOnlineNumProxy.Param(new ArrayList<String>()));
            await("online failed -2");
            // Only the request sent after connecting reached the backend, so asked is 1.
            assertEquals(1, asked.get());
        } finally {
            NetworkEngine.shareEngine().setTimeout(10000);
        }
    }

    @Test
    public void aRefusedConnectionReachesTheErrorPath() throws Exception {
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        System.setProperty("tga.server", "127.0.0.1:" + closed.getLocalPort() + ":" + closed.getLocalPort());
        connect(false);
        await("error connect failed");
    }

    private void connect(boolean isQQLogin) {
        NetConnectControl control = new NetConnectControl();
        control.connect(isQQLogin);
        control.setConnectListener(new NetConnectControl.NetConnectListener() {
            @Override
            public void onConnectResult(boolean isQQLogin) {
                results.add("connected " + isQQLogin);
            }

            @Override
            public void onConnectError(String message) {
                results.add("error " + message);
            }
        });
    }

    /**
     * Records the name with the result or error type, as "online 0" or "online failed -2".
     */
    private NetProxy.Callback netCallback(final String name) {
        return new NetProxy.Callback() {
            @Override
            public void onSuccess(int result) {
                results.add(name + " " + result);
            }

            @Override
            public void onFailure(int errType) {
                results.add(name + " failed " + errType);
            }
        };
    }

    /** Runs the main looper until the result is in, for up to 5 s. */
    private void await(String result) throws Exception {
        // On timeout, the error names the result waited for and lists the trace so far.
        try {
            StandIn.await(() -> results.contains(result));
        } catch (AssertionError e) {
            throw new AssertionError("waiting for " + result + ", have " + results);
        }
    }
}
