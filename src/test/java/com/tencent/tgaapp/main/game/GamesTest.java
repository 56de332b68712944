/*
 * Exercises GameFragment's paged grid and GameDetailActivity against a Backend started per test,
 * connecting as a guest before each one. Expected names, ids and counts come from backend.data,
 * the JSON the backend serves, so assertions follow the data file rather than hard-coded lists.
 * The requests complete asynchronously, so each step awaits a field of the screen before
 * asserting. Refresh listeners and the timer task are built directly on the screen objects, which
 * triggers pages and polls without gestures.
 */
package com.tencent.tgaapp.main.game;

import static com.tencent.tgaapp.StandIn.assertStarted;
import static com.tencent.tgaapp.StandIn.await;
import static com.tencent.tgaapp.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.StandIn;
import com.tencent.tgaapp.component.TGAActivity;
import com.tencent.tgaapp.live.proxy.RoomEnterProxy;
import com.tencent.tgaapp.netWorkUitl.NetProxy;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stub.backend.Backend;

/**
 * The games grid and the game detail screen against the backend stand-in, in process.
 */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {
    private Backend backend;
    /**
     * The backend's JSON data, from which the expectations are read.
     */
    private JSONObject data;

    @Before
    public void setUp() throws Exception {
        backend = StandIn.start();
        data = backend.data;
        StandIn.connectAsGuest();
    }

    @After
    public void tearDown() {
        StandIn.stop(backend);
    }

    @Test
    public void gridListsTheGamesPagesUpToTheEndAndATapOpensTheDetail() throws Exception {
        final GameFragment fragment = new GameFragment();
        TGAActivity activity = StandIn.host(fragment);
        final JSONArray games = data.getJSONArray("games");
        // The first page holds 10 games, and the grid then allows pulling both ways, so more pages
        // may follow.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return fragment.gameItems.size() == 10;
            }
        });
        assertEquals(PullToRefreshBase.Mode.BOTH, fragment.gridView.getMode());
        // Calling the fragment's refresh listener directly loads the next page; once the adapter
        // holds every game in the data file, the mode drops to PULL_FROM_START and pull-up is off
        // at the end.
        new GameFragmentRefreshListener(fragment).onPullUpToRefresh(fragment.gridView);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return fragment.adapter.getCount() == games.length();
            }
        });
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, fragment.gridView.getMode());
        // The last cell's title must match the last game in the data file, which shows that pages
        // were appended in order.
        View cell = fragment.adapter.getView(games.length() - 1, null, null);
        assertEquals(games.getJSONObject(games.length() - 1).getString("game_name"), text(cell, R.id.tv_game_title));

        // A tap on cell 1 must start GameDetailActivity with that game's game_id as the extra.
        fragment.adapter.getView(1, null, null).performClick();
        assertStarted(activity, GameDetailActivity.class.getName(), "game_id", games.getJSONObject(1).getString("game_id"));
    }

    @Test
    public void detailShowsHeaderColumnsLiveRoomsAndTheChosenColumnsVideos() throws Exception {
        // Game 1001 is read as entry 0 of games in the data file for the header checks below.
        final GameDetailActivity activity = detail("1001");
        await(new Callable<Boolean>() {
            public Boolean call() {
                // Waits for exactly one row of rooms and for isEnd == 1; later, pull-up then
                // answers that everything is loaded.
                return activity.liveBeans.size() == 1 && activity.isEnd == 1;
            }
        });
        JSONObject game = data.getJSONArray("games").getJSONObject(0);
        assertEquals(game.getString("game_name"), activity.gameNameView.getText().toString());
        assertEquals(game.getString("description"), activity.gameDescribe.getText().toString());
        ViewGroup tabs = (ViewGroup) activity.categoryList.findViewById(R.id.mHeaderView);
        // The header holds three column tabs, and the third is checked by its label.
        assertEquals(3, tabs.getChildCount());
        assertEquals("新手教学", text(tabs.getChildAt(2), R.id.mTvContent));

        // both rooms of the game in one row, with their counts; a count changes on the next poll
        View row = activity.liveAdapter.getView(0, null, null);
        assertEquals("星海远征 排位冲分", text(row, R.id.mTvGameVideoNameLeft));
        assertEquals("1200", text(row, R.id.mTvGameVideoWatchCountLeft));
        assertEquals("640", text(row, R.id.mTvGameVideoWatchCountRight));
        final boolean[] entered = {false};
        // Entering room r1001 on the backend adds a viewer; the test waits for the enter callback
        // before polling, so the poll sees the new count.
        new RoomEnterProxy().send(new NetProxy.Callback() {
            public void onSuccess(int result) {
                entered[0] = true;
            }

            public void onFailure(int errType) {
            }
        }, new RoomEnterProxy.Param("r1001"));
        await(new Callable<Boolean>() {
            public Boolean call() {
                return entered[0];
            }
        });
        // Running OnlineNumTimerTask directly performs one poll, after which the left room's count
        // must go from 1200 to 1201.
        new OnlineNumTimerTask(activity).run();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return Integer.valueOf(1201).equals(activity.liveBeans.get(0).getLeftItem().getOnlineNum());
            }
        });
        // The right half of the row opens LiveActivity for its own room, r1007, not the left
        // one's.
        row.findViewById(R.id.mRlyVideoItemRight).performClick();
        assertStarted(activity, "com.tencent.tgaapp.live.LiveActivity", "roomid", "r1007");

        // all rooms are loaded: pull-up asks for no more
        new RefreshListener(activity).onPullUpToRefresh(activity.listView);
        assertEquals("数据已经全部加载！", ShadowToast.getTextOfLatestToast());

        // Selecting tab 1 reloads videoList for that column, and the wait needs exactly one video
        // with isEnd == 1.
        tabs.getChildAt(1).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return activity.videoList.size() == 1 && activity.isEnd == 1;
            }
        });
        assertEquals("星海远征 决赛回放", text(activity.videoAdapter.getView(0, null, null), R.id.mTvGameVideoName));
        // Tab 2 also yields one video; the extra check on vid v1 tells this load apart from the
        // previous tab's single video, which would otherwise satisfy the wait at once.
        tabs.getChildAt(2).performClick();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return activity.videoList.size() == 1 && activity.isEnd == 1 && activity.videoList.get(0).vid.utf8().equals("v1");
            }
        });
        // Playing the video starts VideoPlayerActivity with the vid as pri_data; assertStarted
        // returns the intent, so its play type can be checked as 2.
        activity.videoAdapter.getView(0, null, null).findViewById(R.id.mRlyVideoItem).performClick();
        assertEquals(2, assertStarted(activity, "com.tencent.tgaapp.video.VideoPlayerActivity", "com.gemini.android.pri_data", "v1")
                .getIntExtra("com.gemini.android.play_type", 0));
    }

    @Test
    public void anUnknownGameShowsTheErrorState() throws Exception {
        // Game 9999 is not in the data file.
        final GameDetailActivity activity = detail("9999");
        await(new Callable<Boolean>() {
            public Boolean call() {
                // The wait ends as soon as the detail proxy has stored any response.
                return activity.detailProxy.param.rsp != null;
            }
        });
        // The error state shows one toast, a hidden divider and no game name, and the activity
        // stays open rather than finishing.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(View.INVISIBLE, activity.divider.getVisibility());
        assertEquals("", activity.gameNameView.getText().toString());
        assertFalse(activity.isFinishing());
    }

    /**
     * Builds GameDetailActivity through setup() with the id as the game_id extra, the same extra
     * that the grid's tap sets.
     */
    private static GameDetailActivity detail(String gameId) {
        Intent intent = new Intent().putExtra("game_id", gameId);
        return Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
    }
}
