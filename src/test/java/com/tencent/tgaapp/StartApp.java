/*
 * Drives the app's real launch path and reports what it reaches instead of asserting anything.
 * build() turns each start intent into a fully set-up activity. The loop alternates looper time
 * with taking intents from the shadow application's queue of started activities, so each screen
 * the app opens in turn replaces the current one. print() then walks the view tree of the page
 * shown.
 */
package com.tencent.tgaapp;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.backend.Backend;

import static com.tencent.tgaapp.StandIn.run;
import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the start (README): starts the backend stand-in on loopback, builds the manifest's
 * launcher activity under Robolectric, runs the main looper and follows the activities the app starts
 * until MainActivity shows, then prints the screen and the texts of its visible tab.
 * Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Backend backend = null;
        // Setting -Dstart.noBackend=true leaves backend null, so the app runs against whatever it
        // reaches and the stop at the end is skipped.
        if (!Boolean.getBoolean("start.noBackend")) {
            backend = StandIn.start();
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = build(launch);
        // This is a wall-clock limit of 15 s; if MainActivity never appears, the loop ends and the
        // last activity built is printed.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end && !activity.getClass().getSimpleName().equals("MainActivity")) {
            run(200);
            // Each pass takes at most one queued start intent, so a chain such as splash, then ad,
            // then main advances one activity per 200 ms slice.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                activity = build(next);
            }
        }
        // MainActivity gets three more seconds so that its tabs can load before they are read.
        run(3000);
        System.out.println("screen: " + activity.getClass().getName());
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_main);
        // A null pager means the final activity has no vp_main, as after a timeout on another
        // screen, so only its class name is printed.
        if (pager != null) {
            View tab = pager.getChildAt(0);
            for (int i = 0; i < pager.getChildCount(); i++) {
                // ViewPager keeps neighbouring pages as children, and the page on screen is the
                // one whose left edge equals scrollX. For example, with 480-px pages and item 1
                // shown, scrollX is 480, which matches the child at left 480. If no child matches,
                // the first child is printed.
                if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                    tab = pager.getChildAt(i);
                }
            }
            System.out.println("tab " + pager.getCurrentItem() + ":");
            print(tab);
        }
        if (backend != null) {
            backend.stop();
        }
    }

    private static Activity build(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the intent names a class that is not an
        // Activity. setup() runs it through create, start and resume.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(View view) {
        // A view that is not VISIBLE prunes its whole subtree, so hidden texts never print.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, and newlines become spaces so that each text stays on one
        // indented line under "tab N:".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
