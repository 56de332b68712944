/*
 * Checks the home tab (MainFragment), the full picks list (RecommendActivity) and the full live
 * list (LiveRecommendActivity) against a Backend started per test, comparing the screens with
 * backend.data. Paging is driven by calling each list's OnRefreshListener2, read by reflection
 * from PullToRefreshBase. A loop keeps pulling up until the mode turns to PULL_FROM_START, which
 * means no pages remain. Online counts rely on the main looper, where advancing five minutes runs
 * the fragment's poll. Jumps are checked either through started intents or through TabJump events
 * from NotificationCenter.
 */
package com.tencent.tgaapp.main.mainpage;

import static com.tencent.tgaapp.StandIn.assertStarted;
import static com.tencent.tgaapp.StandIn.await;
import static com.tencent.tgaapp.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tencent.protocol.tga.common.JUMP_TYPE;
import com.tencent.protocol.tga.common.LiveItem;
import com.tencent.protocol.tga.home_page.RecommendItem;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.StandIn;
import com.tencent.tgaapp.common.notification.NotificationCenter;
import com.tencent.tgaapp.common.notification.Subscriber;
import com.tencent.tgaapp.component.TGAActivity;
import com.tencent.tgaapp.live.proxy.RoomEnterProxy;
import com.tencent.tgaapp.main.MainEvent;
import com.tencent.tgaapp.netWorkUitl.NetProxy;
import com.tencent.tgaapp.uitl.PBDataUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import stub.backend.Backend;

/**
 * The home tab, all picks and all live rooms against the backend stand-in, in process.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private Backend backend;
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
    public void homeShowsTheDataFileRefreshesOnlineCountsPagesAndReloads() throws Exception {
        final MainFragment fragment = new MainFragment();
        TGAActivity activity = StandIn.host(fragment);
        await(new Callable<Boolean>() {
            public Boolean call() {
                // The home view counts as ready only when two game rows, the lives, three carousel
                // entries and an online-count reply are all present; asserting earlier would see a
                // partly filled screen.
                return fragment.gameAdapter.getCount() == 2 && fragment.lives != null && fragment.carousels.size() == 3
                        && fragment.requests.onlineNumParam != null && fragment.requests.onlineNumParam.rsp != null;
            }
        });
        ViewPager banner = (ViewPager) fragment.cycleViewPager.getView().findViewById(R.id.cycle_viewpager);
        // The banner adapter reports the number of carousel entries plus 2.
        assertEquals(data.getJSONArray("carousel").length() + 2, banner.getAdapter().getCount());
        JSONObject room = data.getJSONArray("rooms").getJSONObject(0);
        // text takes a chain of view ids: the item card, then the text view inside it.
        assertEquals(data.getJSONArray("recommends").getJSONObject(0).getString("title"), text(fragment.rootView, R.id.mp_recommenditem1, R.id.iv_item_title));
        assertEquals(room.getString("title"), text(fragment.rootView, R.id.mp_live_recommenditem1, R.id.mTvGameVideoNameLeft));
        assertEquals(room.getString("online"), text(fragment.rootView, R.id.mp_live_recommenditem1, R.id.mTvGameVideoWatchCountLeft));
        View row = fragment.gameAdapter.getView(0, null, null);
        assertEquals(data.getJSONArray("games").getJSONObject(0).getString("game_name"), text(row, R.id.iv_game_title));
        // The game row's first video also shows the first room's online count.
        assertEquals(room.getString("online"), text(row, R.id.game_video_item1, R.id.iv_video_playtime));

        // someone enters the first room: the five-minute poll shows the new count on the card
        RoomEnterProxy.Param enter = new RoomEnterProxy.Param(room.getString("roomid"));
        // Entering the room adds one viewer; if the data file gives an online count of n, the card
        // must read n + 1 after the poll runs.
        new RoomEnterProxy().send(noCallback(), enter);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        await(new Callable<Boolean>() {
            public Boolean call() {
                return text(fragment.rootView, R.id.mp_live_recommenditem1, R.id.mTvGameVideoWatchCountLeft).equals(String.valueOf(room.optInt("online") + 1));
            }
        });

        // a tap on a live card opens its room
        fragment.rootView.findViewById(R.id.mp_live_recommenditem1).findViewById(R.id.mRlyVideoItemLeft).performClick();
        assertStarted(activity, "com.tencent.tgaapp.live.LiveActivity", "roomid", room.getString("roomid"));

        // Pull-up appends a page, taking two game rows to four; pull-down then reloads from the
        // start, back to two.
        refreshListener(fragment.listView).onPullUpToRefresh(fragment.listView);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return fragment.gameAdapter.getCount() == 4;
            }
        });
        refreshListener(fragment.listView).onPullDownToRefresh(fragment.listView);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return fragment.gameAdapter.getCount() == 2;
            }
        });
    }

    @Test
    public void allPicksPageThroughWithoutRepeatsAndATapOnEachJumpTypeOpensItsScreen() throws Exception {
        final RecommendActivity activity = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return activity.recommendItems.size() == 3;
            }
        });
        // Pages until pull-up is disabled; each round waits for pageIndex to change, so a pull is
        // sent only after the previous page has arrived.
        while (activity.recommendListView.getMode() != PullToRefreshBase.Mode.PULL_FROM_START) {
            final String index = activity.pageIndex;
            refreshListener(activity.recommendListView).onPullUpToRefresh(activity.recommendListView);
            await(new Callable<Boolean>() {
                public Boolean call() {
                    return !index.equals(activity.pageIndex);
                }
            });
        }
        JSONArray recommends = data.getJSONArray("recommends");
        // A LinkedHashSet drops repeated labels but keeps first-seen order, so the shown labels
        // must be the data file's distinct labels in order, with no page repeating an item.
        Set<String> labels = new LinkedHashSet<String>();
        for (int i = 0; i < recommends.length(); i++) {
            labels.add(recommends.getJSONObject(i).getString("label"));
        }
        List<String> shown = new ArrayList<String>();
        for (RecommendItem item : activity.recommendItems) {
            shown.add(PBDataUtils.toUtf8String(item.label));
        }
        assertEquals(new ArrayList<String>(labels), shown);

        final List<Integer> tabs = new ArrayList<Integer>();
        // A jump to a main tab sends a TabJump event instead of starting an activity, and this
        // subscriber collects the tab indexes.
        NotificationCenter.getInstance().subscribe(MainEvent.TabJump.class, new Subscriber<MainEvent.TabJump>() {
            @Override
            public void onEvent(MainEvent.TabJump event) {
                tabs.add(event.tabIndex);
            }
        });
        for (int i = 0; i < activity.recommendItems.size(); i++) {
            RecommendItem item = activity.recommendItems.get(i);
            String mark = PBDataUtils.toUtf8String(item.jump_mark);
            activity.recommendAdapter.getView(i, null, null).findViewById(R.id.iv_poster).performClick();
            // Idling the main looper delivers any posted event before the checks.
            shadowOf(Looper.getMainLooper()).idle();
            // jump_type counts from 1, so it is shifted down by one to index JUMP_TYPE.values().
            switch (JUMP_TYPE.values()[item.jump_type - 1]) {
                case JUMP_TYPE_GAME_LIST:
                    // A game list jump goes to tab 1 and an info list jump to tab 2; each event is
                    // removed as it is checked.
                    assertEquals(1, (int) tabs.remove(0));
                    break;
                case JUMP_TYPE_INFO_LIST:
                    assertEquals(2, (int) tabs.remove(0));
                    break;
                case JUMP_TYPE_GAME_DETAILS:
                    assertStarted(activity, "com.tencent.tgaapp.main.game.GameDetailActivity", "game_id", mark);
                    break;
                case JUMP_TYPE_INFO_DETAILS:
                    assertStarted(activity, "com.tencent.tgaapp.main.infomation.InfoContentActivity", "mArticleId", mark);
                    break;
                case JUMP_TYPE_URL:
                    assertStarted(activity, "com.tencent.tgaapp.main.infomation.InfoContentActivity", "url", mark);
                    break;
                case JUMP_TYPE_VIDEO_DETAILS:
                    assertEquals(2, assertStarted(activity, "com.tencent.tgaapp.video.VideoPlayerActivity", "com.gemini.android.pri_data", mark)
                            .getIntExtra("com.gemini.android.play_type", 0));
                    break;
                case JUMP_TYPE_LIVE:
                    assertStarted(activity, "com.tencent.tgaapp.live.LiveActivity", "roomid", mark);
                    break;
            }
        }
        // No tab event is left over, so no other item sent one.
        assertTrue(tabs.isEmpty());
    }

    @Test
    public void allLiveRoomsPageThroughWithoutRepeats() throws Exception {
        final LiveRecommendActivity activity = Robolectric.buildActivity(LiveRecommendActivity.class).setup().get();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return activity.items.size() > 0;
            }
        });
        // The same paging loop as for the picks, keyed by this activity's index.
        while (activity.listView.getMode() != PullToRefreshBase.Mode.PULL_FROM_START) {
            final String index = activity.index;
            refreshListener(activity.listView).onPullUpToRefresh(activity.listView);
            await(new Callable<Boolean>() {
                public Boolean call() {
                    return !index.equals(activity.index);
                }
            });
        }
        List<String> onAir = new ArrayList<String>();
        JSONArray rooms = data.getJSONArray("rooms");
        for (int i = 0; i < rooms.length(); i++) {
            // Only rooms with status 1 count as on air, and the list must hold them in the data
            // file's order.
            if (rooms.getJSONObject(i).getInt("status") == 1) {
                onAir.add(rooms.getJSONObject(i).getString("roomid"));
            }
        }
        List<String> shown = new ArrayList<String>();
        for (LiveItem item : activity.items) {
            shown.add(PBDataUtils.toUtf8String(item.roomid));
        }
        assertEquals(onAir, shown);
        // Each row holds two rooms, so 5 rooms give (5 + 1) / 2 = 3 rows.
        assertEquals((onAir.size() + 1) / 2, activity.adapter.getCount());
    }

    @Test
    public void anEmptyReplyShowsTheAbnormalView() throws Exception {
        // Clearing recommends before the activity starts makes the backend answer with an empty
        // list.
        backend.data.put("recommends", new JSONArray());
        final RecommendActivity activity = Robolectric.buildActivity(RecommendActivity.class).setup().get();
        await(new Callable<Boolean>() {
            public Boolean call() {
                // Waits only for a response to be stored, then checks that the abnormal view is
                // the list's empty view and visible.
                return activity.requestHolder.param.response != null;
            }
        });
        ListView list = activity.recommendListView.getRefreshableView();
        assertSame(activity.abnormalView, list.getEmptyView());
        assertEquals(View.VISIBLE, activity.abnormalView.getVisibility());
    }

    @SuppressWarnings("unchecked")
    private static PullToRefreshBase.OnRefreshListener2<ListView> refreshListener(PullToRefreshBase<ListView> view) throws Exception {
        Field field = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        field.setAccessible(true);
        return (PullToRefreshBase.OnRefreshListener2<ListView>) field.get(view);
    }

    /**
     * A callback that ignores the outcome, because the poll result is checked on screen instead.
     */
    private static NetProxy.Callback noCallback() {
        return new NetProxy.Callback() {
            public void onSuccess(int result) {
            }

            public void onFailure(int errType) {
            }
        };
    }
}
