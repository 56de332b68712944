/*
 * Plays videos in VideoPlayerActivity as the home tab starts it, against a Backend and a guest
 * connection made in setUp. It covers the mobile-data warning, play and progress, pause, seek, a
 * definition change in fullscreen, an album episode, the next episode at the end, a related video,
 * and the play counts the backend keeps. Playback time moves only as the main looper is idled, so
 * idleFor drives progress and the end of a video. A second test starts the player with an unknown
 * video id and with no id at all.
 */
package com.tencent.tgaapp.video;

import static com.tencent.tgaapp.StandIn.await;
import static com.tencent.tgaapp.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.StandIn;
import com.tencent.tgaapp.component.TGAActivity;
import com.tencent.tgaapp.main.mainpage.MainFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

import stub.backend.Backend;

/**
 * The video player from the home tab's tap on a video, against the backend stand-in in process
 * and the video SDK stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = StandIn.start();
        StandIn.connectAsGuest();
    }

    @After
    public void tearDown() {
        StandIn.stop(backend);
    }

    @Test
    public void aVideoFromTheHomeTabPlaysPausesSeeksSwitchesAndGoesOnThroughAlbumAndRelated() throws Exception {
        // These are the backend's own records, and later reads see the counts it updates. The
        // starting counts are taken now; by the end, v1 should have played once and v2 twice, once
        // as the first pick and once after v1 ends.
        JSONObject v1 = backend.find("videos", "vid", "v1");
        JSONObject v2 = backend.find("videos", "vid", "v2");
        final int v1Plays = v1.getInt("video_pv");
        final int v2Plays = v2.getInt("video_pv");

        // on mobile data (set here, not left to the host's default network)
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // An active mobile connection makes the player show its warning before playing.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));

        // the home tab's first daily pick is video v2
        final MainFragment fragment = new MainFragment();
        TGAActivity home = StandIn.host(fragment);
        // await polls until the lambda returns non-null and then returns that value; here it is
        // the first recommend item once it is visible.
        View pick = await(() -> {
            View item = fragment.getView().findViewById(R.id.mp_recommenditem1);
            return item != null && item.getVisibility() == View.VISIBLE ? item : null;
        });
        pick.findViewById(R.id.iv_poster).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), intent.getComponent().getClassName());
        final VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        // The video id comes from the intent the home tab built.
        assertEquals("v2", activity.mVideoId);

        // on mobile data the code's warning comes before play; going on plays
        AlertDialog warning = await(() -> ShadowAlertDialog.getLatestAlertDialog());
        // Nothing plays while the warning is shown. Through this test, state 2 goes with playing
        // and state 3 with paused.
        assertFalse(activity.mediaPlayer.isPlaying());
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> activity.playState.getState() == 2 && activity.mediaPlayer.isPlaying());
        await(() -> v2.getString("title").equals(text(activity.getWindow().getDecorView(), R.id.tv_title)));
        assertEquals(v2.getString("author"), text(activity.getWindow().getDecorView(), R.id.video_desc));
        // The part of the time label after the slash is the duration, 30:00.
        assertEquals("30:00", text(activity.getWindow().getDecorView(), R.id.time).split("/")[1]);

        // the controller's position moves with time
        final SeekBar seekBar = activity.playerController.seekBar;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        // After 90 s of a 1800 s video, the bar reads 90 / 1800 × 1000 = 50 on its 1000 scale, and
        // the time starts with 01:30.
        await(() -> seekBar.getProgress() == 50 && text(activity.getWindow().getDecorView(), R.id.time).startsWith("01:30"));

        // pause and resume
        ImageView pause = (ImageView) activity.findViewById(R.id.pause);
        pause.performClick();
        assertEquals(3, activity.playState.getState());
        assertEquals(R.drawable.control_icon_pause, shadowOf(pause.getDrawable()).getCreatedFromResId());
        // The position is read, then 30 s pass; it must not move while paused, and each tap swaps
        // the icon.
        long paused = activity.mediaPlayer.getCurrentPostion();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(paused, activity.mediaPlayer.getCurrentPostion());
        pause.performClick();
        assertEquals(2, activity.playState.getState());
        assertTrue(activity.mediaPlayer.isPlaying());
        assertEquals(R.drawable.control_icon_play, shadowOf(pause.getDrawable()).getCreatedFromResId());

        // seek to the middle
        seekBar.setProgress(500);
        // The listener's onStopTrackingTouch is called by hand, as the end of a drag would. 500 of
        // 1000 on a 1,800,000 ms video gives 900000 ms.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertEquals(900000, activity.mediaPlayer.getCurrentPostion());

        // switch definition: fullscreen offers it once the controller is shown by a tap
        activity.findViewById(R.id.switch_mode).performClick();
        assertEquals(VideoPlayerActivity.VIDEO_MODE_FULLSCREEN, activity.mCurrentVideoMode);
        // One second lets the fullscreen switch settle. The ACTION_UP touch on the video layout
        // then shows the controller, and with it the definition button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.videoLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        View define = activity.findViewById(R.id.define);
        assertEquals(View.VISIBLE, define.getVisibility());
        assertEquals("超清", text(define));
        define.performClick();
        AbsListView menu = (AbsListView) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_definition);
        assertEquals(v2.getJSONArray("definitions").length(), menu.getAdapter().getCount());
        // the menu runs from the highest definition down: 1080P, 720P, 480P, 270P
        menu.performItemClick(menu.getAdapter().getView(2, null, menu), 2, 2);
        // Position 2 in that order is 480P. The label and the static currentDefinition then change
        // as asserted, and playback carries on.
        await(() -> "高清".equals(text(activity.getWindow().getDecorView(), R.id.define)));
        assertEquals("hd", VideoPlayerActivity.currentDefinition);
        assertTrue(activity.mediaPlayer.isPlaying());
        // The back button leaves fullscreen and returns to preview mode.
        activity.findViewById(R.id.img_back).performClick();
        assertEquals(VideoPlayerActivity.VIDEO_MODE_PREVIEW, activity.mCurrentVideoMode);

        // the album's episodes are listed; a tap in the episode window plays another
        await(() -> activity.album != null);
        // The album loads asynchronously: two episodes with v1 first, and the count label says 2.
        ViewGroup column = (ViewGroup) activity.findViewById(R.id.ly_video_column_gallery);
        assertEquals(2, column.getChildCount());
        assertEquals(v1.getString("title"), text(column.getChildAt(0)));
        assertEquals("共2集", text(activity.getWindow().getDecorView(), R.id.tv_album_num));
        activity.findViewById(R.id.tv_album_num).performClick();
        PullToRefreshGridView episodes = (PullToRefreshGridView) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
        View first = episodes.getRefreshableView().getAdapter().getView(0, null, episodes.getRefreshableView());
        // The tap goes to the name view inside the adapter's row, not to the row itself.
        first.findViewById(R.id.video_name).performClick();
        assertEquals("v1", activity.mVideoId);
        await(() -> v1.optString("title").equals(text(activity.getWindow().getDecorView(), R.id.tv_title))
                && activity.mediaPlayer.isPlaying());

        // at its end the next episode (v2) plays
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(v1.getInt("duration")));
        // Idling for v1's duration ran it to its end, and the album's next episode, v2, is now the
        // current video.
        assertEquals("v2", activity.mVideoId);
        await(() -> activity.mediaPlayer.isPlaying());

        // the related videos are shown; a tap on one plays it
        await(() -> activity.recommendItem2.getVisibility() == View.VISIBLE);
        // The second related item is v3, and a tap on it switches the player to v3.
        JSONObject v3 = backend.find("videos", "vid", "v3");
        assertEquals(v3.getString("title"), text(activity.recommendItem2, R.id.iv_video_title));
        activity.recommendItem2.performClick();
        assertEquals("v3", activity.mVideoId);
        await(() -> v3.optString("title").equals(text(activity.getWindow().getDecorView(), R.id.tv_title))
                && activity.mediaPlayer.isPlaying());

        // the stand-in counted each play report
        await(() -> v1.getInt("video_pv") == v1Plays + 1 && v2.getInt("video_pv") == v2Plays + 2);
    }

    @Test
    public void anUnknownVideoShowsTheErrorStateAndNoVideoFinishes() throws Exception {
        Intent intent = new Intent().putExtra(VideoPlayerActivity.PRI_DATA, "v404").putExtra(VideoPlayerActivity.PLAY_TYPE, 2);
        final VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        // For the id v404, the player ends up with playStarted false and state 0. The pause icon
        // is still shown, and tapping it does not start playback.
        await(() -> !activity.playStarted);
        assertEquals(0, activity.playState.getState());
        ImageView pause = (ImageView) activity.findViewById(R.id.pause);
        assertEquals(R.drawable.control_icon_pause, shadowOf(pause.getDrawable()).getCreatedFromResId());
        pause.performClick();
        assertFalse(activity.mediaPlayer.isPlaying());

        // a start that names no video finishes, and stops without a crash
        ActivityController<VideoPlayerActivity> none = Robolectric.buildActivity(VideoPlayerActivity.class, new Intent()).setup();
        // An intent with no extras finishes the activity during setup. The pause, stop and destroy
        // calls afterwards must not throw.
        assertTrue(none.get().isFinishing());
        none.pause().stop().destroy();
    }
}
