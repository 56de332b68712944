/*
 * Starts TGAPlayerLiveActivity the way its static luanch method does: a host TGAActivity calls it,
 * the test captures the started intent and builds the screen from it, answers the mobile-network
 * dialog if one shows, and waits for the player to play. open and close are static and share one
 * controller field, so other test classes reuse them and close in their own tearDown. The main
 * test checks the player view, the anchor and chat pages and a follow/unfollow round trip against
 * FollowArea; the second checks that TxPlayerLiveActivity.luanch targets this screen and that the
 * old screen still loads its room.
 */
package com.tencent.tgaapp.live.tgaPlayer;

import static com.tencent.tgaapp.StandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.g.xplayer.sdk.LivSDKState;
import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.StandIn;
import com.tencent.tgaapp.component.TGAActivity;
import com.tencent.tgaapp.live.txPlayer.TxPlayerLiveActivity;
import com.tencent.tgaapp.live.ui.AuthorInfo;
import com.tencent.tgaapp.uitl.DigitalFormatUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import stub.backend.Backend;
import stub.backend.FollowArea;

/**
 * The room screen nothing starts, started with the intent of its own launch method, as the
 * data file's QQ user, against the backend stand-in in process: it plays, shows the anchor and chat
 * pages, and follows / unfollows the anchor.
 */
@RunWith(RobolectricTestRunner.class)
public class TGAPlayerLiveActivityTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = StandIn.start();
        StandIn.signIn("qq_10001");
    }

    @After
    public void tearDown() {
        close();
        StandIn.stop(backend);
    }

    /**
     * Holds the controller open() last built, so close() can end it from any test class.
     */
    private static ActivityController<TGAPlayerLiveActivity> opened;

    /** Ends the room screen open() started, with its listeners, subscriptions and timers. */
    public static void close() {
        if (opened != null) {
            opened.pause().stop().destroy();
            // Reset so a second close does nothing.
            opened = null;
        }
    }

    /** The room screen as its launch method starts it, playing (the mobile-network question answered yes). */
    public static TGAPlayerLiveActivity open(String roomId) throws Exception {
        TGAActivity host = Robolectric.buildActivity(TGAActivity.class).setup().get();
        TGAPlayerLiveActivity.luanch(host, roomId);
        // luanch only starts an intent; the screen is created here from that captured intent.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(TGAPlayerLiveActivity.class.getName(), intent.getComponent().getClassName());
        opened = Robolectric.buildActivity(TGAPlayerLiveActivity.class, intent).setup();
        final TGAPlayerLiveActivity activity = opened.get();
        // Waits for either the dialog or the playing state, whichever the code under test reaches.
        await(() -> activity.player != null && (activity.dialog != null || activity.player.getState() == LivSDKState.PLAY_STATE_PLAYING));
        if (activity.dialog != null) {
            assertTrue(activity.dialog.isShowing());
            // The positive button answers the mobile-network question with yes.
            activity.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        await(() -> activity.player.getState() == LivSDKState.PLAY_STATE_PLAYING);
        return activity;
    }

    @Test
    public void itsLaunchIntentPlaysTheRoomShowsAnchorAndChatPagesAndTheFollowButtonFollowsAndUnfollows() throws Exception {
        final TGAPlayerLiveActivity activity = open("r1001");
        assertEquals(activity.findViewById(R.id.liveSdk), activity.player.getView());

        final AuthorInfo anchor = await(() -> activity.detailFragment.pagerAdapter.getAnchorFragment().authorInfo);
        await(() -> anchor.fellowButton.getVisibility() == View.VISIBLE);
        assertEquals("主播阿星", anchor.nameView.getText().toString());
        assertEquals("anchor_1", activity.anchorId);
        // The detail pager starts on index 1, the chat page, of its three pages.
        assertEquals(1, activity.detailFragment.viewPager.getCurrentItem());
        assertTrue(activity.detailFragment.pagerAdapter.getChatFragment().isAdded());
        assertEquals(3, activity.detailFragment.pagerAdapter.getCount());

        // Follow state and count are read from the backend before any click, so the test holds
        // whichever state the data starts in.
        final boolean followed = FollowArea.follows(backend, "qq_10001", "anchor_1");
        final int followers = FollowArea.followers(backend, "anchor_1");
        assertEquals(DigitalFormatUtil.formatCount(followers), anchor.fellowNumView.getText().toString());
        View anchorPage = activity.detailFragment.pagerAdapter.getAnchorFragment().getView();
        assertEquals("星海远征", ((TextView) anchorPage.findViewById(R.id.video_tag_1)).getText().toString());
        assertEquals(View.VISIBLE, anchorPage.findViewById(R.id.video_tag_3).getVisibility());
        // The button's drawable follows the state: icon_fellowed_n when followed, ic_fellow_btn
        // when not.
        assertEquals(followed ? R.drawable.icon_fellowed_n : R.drawable.ic_fellow_btn, shadowOf(anchor.fellowButton.getBackground()).getCreatedFromResId());

        anchor.fellowButton.performClick();
        // Waits for both the backend's follow state to flip and the shown count to match the
        // backend's.
        await(() -> FollowArea.follows(backend, "qq_10001", "anchor_1") != followed
                && anchor.getFellowNum() == FollowArea.followers(backend, "anchor_1"));
        assertNotEquals(followers, FollowArea.followers(backend, "anchor_1"));
        assertEquals(DigitalFormatUtil.formatCount(anchor.getFellowNum()), anchor.fellowNumView.getText().toString());
        assertEquals(followed ? R.drawable.ic_fellow_btn : R.drawable.icon_fellowed_n, shadowOf(anchor.fellowButton.getBackground()).getCreatedFromResId());

        // A second click must restore the starting state and count.
        anchor.fellowButton.performClick();
        await(() -> FollowArea.follows(backend, "qq_10001", "anchor_1") == followed
                && anchor.getFellowNum() == followers);
        assertEquals(followed ? R.drawable.icon_fellowed_n : R.drawable.ic_fellow_btn, shadowOf(anchor.fellowButton.getBackground()).getCreatedFromResId());
    }

    /** The old room screen's launch opens this one; started with its own intent it still opens its room. */
    @Test
    public void theOldScreensLaunchOpensThisScreen() throws Exception {
        TGAActivity host = Robolectric.buildActivity(TGAActivity.class).setup().get();
        // The old screen's luanch must target this class and carry the room id as the roomid
        // extra.
        TxPlayerLiveActivity.luanch(host, "r1001");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(TGAPlayerLiveActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("r1001", intent.getStringExtra("roomid"));

        // Built directly with an explicit intent, the old screen must still load its room's anchor
        // and put an IVideoViewBase first in its video layout.
        ActivityController<TxPlayerLiveActivity> controller = Robolectric.buildActivity(TxPlayerLiveActivity.class,
                new Intent(host, TxPlayerLiveActivity.class).putExtra("roomid", "r1001")).setup();
        final TxPlayerLiveActivity old = controller.get();
        await(() -> "主播阿星".equals(((TextView) old.findViewById(R.id.live_detal_fragment).findViewById(R.id.anchor_name)).getText().toString()));
        assertTrue(((ViewGroup) old.findViewById(R.id.layout_videolayout)).getChildAt(0) instanceof IVideoViewBase);
        // This controller is not kept in opened, so it is destroyed here.
        controller.pause().stop().destroy();
    }
}
