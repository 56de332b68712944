package com.tencent.tgaapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.qt.base.net.NetworkEngine;
import com.tencent.tgaapp.netWorkUitl.QQUserInfo;
import com.tencent.tgaapp.component.TGAActivity;
import com.tencent.tgaapp.base.TGAApplication;
import com.tencent.tgaapp.netproxy.NetConnectControl;
import com.tencent.tgaapp.netproxy.broadcast.NetBroadHandeler;
import com.tencent.tgaapp.uitl.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.Callable;

import stub.backend.Backend;

/** The tests' shared scaffolding: the backend stand-in in process, the main looper, views. */
public final class StandIn {

    /** Starts the stand-in on free loopback ports with the data file and points the server setting at it. */
    public static Backend start() throws IOException {
        Backend backend = new Backend(Backend.load("stubs/data/backend.json"));
        backend.start(0, 0);
        System.setProperty("tga.server", "127.0.0.1:" + backend.httpPort() + ":" + backend.tcpPort());
        return backend;
    }

    /**
     * Closes the engine, stops the stand-in (if any), clears the server setting, and leaves the process as a
     * new one finds it: signed out, the image loader stopped.
     */
    public static void stop(Backend backend) {
        NetworkEngine.shareEngine().close();
        if (backend != null) {
            backend.stop();
        }
        System.clearProperty("tga.server");
        QQUserInfo.getInstance().loginState = 0;
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
    }

    /** Connects as guest and waits for the result. */
    public static void connectAsGuest() throws Exception {
        final boolean[] connected = {false};
        NetConnectControl control = new NetConnectControl();
        control.connect(false);
        control.setConnectListener(new NetConnectControl.NetConnectListener() {
            public void onConnectResult(boolean isQQLogin) {
                connected[0] = true;
            }

            public void onConnectError(String message) {
            }
        });
        await(() -> connected[0]);
    }

    /**
     * Signs in as a QQ user of the data file the way the app does once the sign-in saved it: connect(true);
     * then takes pushes as the app's start does once connected (LaunchNetListener).
     */
    public static void signIn(String openid) throws Exception {
        SPUtils.putString(TGAApplication.getInstance(), SPUtils.uin, openid);
        final boolean[] done = {false};
        NetConnectControl control = new NetConnectControl();
        control.setConnectListener(new NetConnectControl.NetConnectListener() {
            public void onConnectResult(boolean isQQLogin) {
                done[0] = isQQLogin;
            }

            public void onConnectError(String message) {
            }
        });
        control.connect(true);
        await(() -> done[0]);
        NetBroadHandeler.getInstance().registerBroadcastHandler();
    }

    /** A fragment hosted as the app's activities host theirs: in a TGAActivity's content. */
    public static TGAActivity host(Fragment fragment) {
        TGAActivity activity = Robolectric.buildActivity(TGAActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /** Runs the main looper until the answer is there (not null, not false), for up to 15 s (a ceiling for slow machines). */
    public static <T> T await(Callable<T> answer) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        T value;
        while ((value = answer.call()) == null || Boolean.FALSE.equals(value)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return value;
    }

    /** Runs the main looper for the time given. */
    public static void run(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /** The text of the view found through the ids in turn. */
    public static String text(View view, int... ids) {
        for (int id : ids) {
            view = view.findViewById(id);
        }
        return ((TextView) view).getText().toString();
    }

    public static Intent assertStarted(Activity activity, String screen, String key, String value) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen, intent.getComponent().getClassName());
        assertEquals(value, intent.getStringExtra(key));
        return intent;
    }
}
