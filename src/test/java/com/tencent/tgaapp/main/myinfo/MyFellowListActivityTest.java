/*
 * Exercises MyFellowListActivity against a Backend started before each test. A launch while logged
 * out goes to LoginActivity. After signing in as qq_10001, the rows show each followed anchor's
 * name, follower count and live tag, and the row button unfollows anchor_4 on the backend. A fresh
 * open then lists fewer anchors, and a row tap starts the live room. The open helper launches from
 * the host, builds the activity that was started, and waits for the list to load.
 */
package com.tencent.tgaapp.main.myinfo;

import static com.tencent.tgaapp.StandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ListView;

import com.tencent.tgaapp.R;
import com.tencent.tgaapp.StandIn;
import com.tencent.tgaapp.component.TGAActivity;
import com.tencent.tgaapp.launch.LoginActivity;
import com.tencent.tgaapp.netWorkUitl.QQUserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.Backend;
import stub.backend.FollowArea;

/**
 * The followed anchors of the signed-in user, started through its own launch(), against the
 * backend stand-in: the list from the data file, unfollow from a row, a row opening the anchor's room.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFellowListActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // QQUserInfo is a shared instance, so its login flag is reset to logged out before each
        // test starts the backend.
        QQUserInfo.getInstance().loginState = 0;
        backend = StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop(backend);
    }

    @Test
    public void listsTheUsersFollowsAndAButtonUnfollows() throws Exception {
        Activity host = Robolectric.buildActivity(TGAActivity.class).setup().get();
        MyFellowListActivity.launch(host);
        // With loginState 0, launch() starts LoginActivity instead of the list screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        StandIn.signIn("qq_10001");
        final MyFellowListActivity activity = open(host);
        // Rows are built straight from the adapter against the pull-to-refresh view's inner
        // ListView, without any scrolling.
        ListView list = activity.listView.getRefreshableView();
        View row = activity.adapter.getView(0, null, list);
        assertEquals("主播阿星", StandIn.text(row, R.id.fellow_author_name));
        assertEquals("订阅数：1.5万", StandIn.text(row, R.id.fellow_author_fellownum));
        assertEquals(View.VISIBLE, row.findViewById(R.id.fellow_live_tag).getVisibility());
        View offAir = activity.adapter.getView(1, null, list);
        assertEquals("说书人", StandIn.text(offAir, R.id.fellow_author_name));
        assertEquals(View.GONE, offAir.findViewById(R.id.fellow_live_tag).getVisibility());

        // The unfollow is checked at three levels: the item's subscribeState, the backend's follow
        // set with its follower count of 309, and then a rebuilt row.
        offAir.findViewById(R.id.fellow_author_fellowbtn).performClick();
        await(() -> activity.fellows.get(1).subscribeState == 0);
        assertFalse(FollowArea.follows(backend, "qq_10001", "anchor_4"));
        assertEquals(309, FollowArea.followers(backend, "anchor_4"));
        // A new view for the same row is needed to read the updated count and the button's
        // background colour.
        offAir = activity.adapter.getView(1, null, list);
        assertEquals("订阅数：309", StandIn.text(offAir, R.id.fellow_author_fellownum));
        assertEquals(0xFF0EAEDE, ((GradientDrawable) offAir.findViewById(R.id.fellow_author_fellowbtn).getBackground()).getColor().getDefaultColor());

        // A second open loads from the backend again, so only two anchors remain and a different
        // name is now second.
        MyFellowListActivity again = open(host);
        assertEquals("舰长小月", again.fellows.get(1).name);

        // The first row was built before the unfollow, and it still opens its anchor's
        // LiveActivity with roomid r1001.
        row.performClick();
        StandIn.assertStarted(activity, "com.tencent.tgaapp.live.LiveActivity", "roomid", "r1001");
    }

    /** The screen as launch() starts it, once its list has come. */
    private MyFellowListActivity open(Activity host) throws Exception {
        MyFellowListActivity.launch(host);
        final MyFellowListActivity activity = Robolectric.buildActivity(MyFellowListActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Waits for three rows while qq_10001 still follows anchor_4, and for two rows after the
        // unfollow. The backend is read on each poll, so one helper serves both the first and the
        // second open.
        await(() -> activity.fellows.size() == (FollowArea.follows(backend, "qq_10001", "anchor_4") ? 3 : 2));
        return activity;
    }
}
