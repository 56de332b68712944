/*
 * Launches the app through its package's launch intent under Robolectric, waits for the launcher
 * to start MainActivity and finish, then builds MainActivity from that captured intent. The first
 * test clicks each of the four tab titles and compares the tab's visible text with the first entry
 * of the backend data's lists, then checks a posted TabJump event and the two-press back exit. The
 * second test points the app at a port nothing listens on and expects the home tab to show an
 * AbnormalView. tabView, texts and find locate a tab's fragment by class name and walk its view
 * tree.
 */
package com.tencent.tgaapp.launch;

import static com.tencent.tgaapp.StandIn.await;
import static com.tencent.tgaapp.StandIn.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.tgaapp.R;
import com.tencent.tgaapp.StandIn;
import com.tencent.tgaapp.common.notification.NotificationCenter;
import com.tencent.tgaapp.component.AbnormalView;
import com.tencent.tgaapp.main.MainActivity;
import com.tencent.tgaapp.main.MainEvent;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

import stub.backend.Backend;

/**
 * The start: the launcher opens the main screen, whose four tabs show the stand-in's data.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    /**
     * Only the first test assigns this; in the second it stays null, and tearDown still hands it
     * to StandIn.stop.
     */
    private Backend backend;

    @After
    public void tearDown() {
        StandIn.stop(backend);
    }

    @Test
    public void launcherOpensMainWhoseTabsShowTheData() throws Exception {
        backend = StandIn.start();
        JSONObject data = backend.data;
        MainActivity main = launch();
        ViewPager pager = (ViewPager) main.findViewById(R.id.vp_main);
        // One expected string per tab index: the first recommend's title, the first game's name,
        // the first article's title, and the me_login string for the fourth tab.
        String[] expected = {
                data.getJSONArray("recommends").getJSONObject(0).getString("title"),
                data.getJSONArray("games").getJSONObject(0).getString("game_name"),
                data.getJSONArray("articles").getJSONObject(0).getString("title"),
                main.getString(R.string.me_login)};
        int[] titles = {R.id.main_title1, R.id.main_title2, R.id.main_title3, R.id.main_title4};
        // Walking from the last tab down means every click in the loop moves to a different page
        // than the click before it, so getCurrentItem reflects that click.
        for (int tab = 3; tab >= 0; tab--) {
            main.findViewById(titles[tab]).performClick();
            run(2000);
            assertEquals(tab, pager.getCurrentItem());
            assertTrue(main.findViewById(titles[tab]).isSelected());
            String texts = texts(tabView(main, tab));
            // The collected text is the failure message, so a miss prints everything the tab
            // showed.
            assertTrue(texts, texts.contains(expected[tab]));
        }
        // The loop leaves the pager on tab 0, so reaching 2 here is the event's doing, not a
        // click's.
        NotificationCenter.getInstance().post(new MainEvent.TabJump(2));
        run(100);
        assertEquals(2, pager.getCurrentItem());

        // One back press alone must not finish the screen; a second one right after it does.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void withTheBackendDownTheHomeTabShowsTheNetworkError() throws Exception {
        // Binding port 0 takes a free port from the OS; closing it leaves a port that refuses
        // connections.
        ServerSocket closed = new ServerSocket(0);
        int port = closed.getLocalPort();
        closed.close();
        // Both port fields of the property get the closed port, so every request the app makes
        // fails to connect.
        System.setProperty("tga.server", "127.0.0.1:" + port + ":" + port);
        MainActivity main = launch();
        run(3000);
        assertNotNull(find(tabView(main, 0), AbnormalView.class));
    }

    private MainActivity launch() throws Exception {
        // The launcher class comes from the manifest's launch intent rather than a fixed name;
        // asSubclass throws at once if that class is not a LaunchActivity.
        Intent start = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        LaunchActivity launcher = (LaunchActivity) Robolectric.buildActivity(
                Class.forName(start.getComponent().getClassName()).asSubclass(LaunchActivity.class), start).setup().get();
        Intent next = null;
        // Up to 100 rounds of 50 ms, about 5 s, for the launcher to start its next screen; if none
        // is started, next stays null and the next assertion throws.
        for (int i = 0; i < 100 && next == null; i++) {
            run(50);
            next = shadowOf(launcher).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        await(launcher::isFinishing); // the launch timer's thread finishes it right after the start
        // Building MainActivity from the captured intent gives it whatever extras the launcher put
        // there.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        run(2000);
        return main;
    }

    /**
     * Index 0..3 maps to a fragment simple name; null comes back when no such fragment is added,
     * and texts and find both treat a null view as empty.
     */
    private static View tabView(MainActivity main, int tab) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass().getSimpleName().equals(new String[]{
                    "MainFragment", "GameFragment", "InfomationFragment", "MyInfoFragment"}[tab])) {
                return fragment.getView();
            }
        }
        return null;
    }

    /**
     * Depth-first, each shown TextView's text on its own line; since isShown also checks
     * ancestors, nothing inside a hidden group is collected.
     */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /**
     * Depth-first; returns the first shown instance of type, or null for a null view or when none
     * matches.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
