/*
 * Asks the backend for the article columns through InfoTabProxy, then builds a tab strip and a
 * ViewPager with one TabInfoFragment per column inside a plain TGAActivity, linked by the tab
 * callback. Each page's loaded article titles are compared with the data file's titles filtered by
 * the column's gameid. The column response feeds both the tab strip and the fragments, so the
 * request is awaited first. The view tree is set as content before the pager gets its adapter.
 */
package com.tencent.tgaapp.main.infomation;

import static com.tencent.tgaapp.StandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.protocol.article.GetArticleColumnRsp;
import com.tencent.protocol.tga.common.ArticleItem;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.StandIn;
import com.tencent.tgaapp.component.TGAActivity;
import com.tencent.tgaapp.httpuitl.BaseProxy;
import com.tencent.tgaapp.main.infomation.proxy.InfoTabProxy;
import com.tencent.tgaapp.uitl.PBDataUtils;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stub.backend.Backend;

/**
 * News by column tabs against the backend stand-in: nothing in the app hosts them, so the test
 * is the host: it asks the columns, puts them in an InfoTabListView over a pager of TabInfoFragments;
 * each tab lists only its own column's articles (the news tab, which names no column, lists them all:
 * NewsTest).
 */
@RunWith(RobolectricTestRunner.class)
public class ColumnTabsTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop(backend);
    }

    /** The titles of the data file's articles in the column (game id) given, in the file's order. */
    private List<String> titles(String gameid) throws Exception {
        // Matching on the gameid string keeps the data file's order, which is the order a tab's
        // list is expected to show.
        JSONArray articles = backend.data.getJSONArray("articles");
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < articles.length(); i++) {
            if (gameid.equals(articles.getJSONObject(i).getString("gameid"))) {
                titles.add(articles.getJSONObject(i).getString("title"));
            }
        }
        return titles;
    }

    /**
     * Converts the loaded items' title bytes to strings so that both sides compare as
     * List<String>, order included.
     */
    private static List<String> titles(List<ArticleItem> articles) {
        List<String> titles = new ArrayList<String>();
        for (ArticleItem article : articles) {
            titles.add(PBDataUtils.toUtf8String(article.title));
        }
        return titles;
    }

    @Test
    public void theTabsAreTheDataFilesColumnsAndEachListsItsOwnColumnsArticles() throws Exception {
        TGAActivity host = Robolectric.buildActivity(TGAActivity.class).setup().get();
        final InfoTabProxy.Param param = new InfoTabProxy.Param();
        // Holds 0 until the proxy answers, then 1 on success or -1 on failure; the await ends on
        // either value, and the assert then requires success.
        final int[] answered = {0};
        new InfoTabProxy().request(host, new BaseProxy.Callback() {
            public void onSuccess(int result) {
                answered[0] = 1;
            }

            public void onFailure(int errorCode) {
                answered[0] = -1;
            }
        }, param);
        await(() -> answered[0] != 0);
        assertEquals(1, answered[0]);

        final InfoTabListView tabs = new InfoTabListView(host);
        tabs.setList(param.response.column_list, 1080);
        final ArrayList<TabInfoFragment> pages = new ArrayList<TabInfoFragment>();
        for (GetArticleColumnRsp.Column column : param.response.column_list) {
            // Each page is keyed by its column's gameid, so page i shows column i's articles.
            pages.add(TabInfoFragment.newInstance(PBDataUtils.toUtf8String(column.gameid)));
        }
        final ViewPager pager = new ViewPager(host);
        pager.setId(View.generateViewId());
        LinearLayout root = new LinearLayout(host);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(tabs);
        // Zero height with weight 1 lets the pager fill the space below the tabs.
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        host.setContentView(root);
        pager.setAdapter(new MyFragmentPagerAdapter(host.getSupportFragmentManager(), pages));
        // This callback is the only link from tab clicks to the pager in this test.
        tabs.setHorizontalListViewCallback(new InfoTabListView.HorizontalListViewCallback() {
            public void onTabSelected(int index) {
                pager.setCurrentItem(index);
            }
        });

        ViewGroup header = (ViewGroup) tabs.findViewById(R.id.mHeaderView);
        // Three columns in the data file give three header children; the first starts selected, so
        // its bottom bar is visible.
        assertEquals(3, header.getChildCount());
        assertEquals("星海远征", StandIn.text(header.getChildAt(0), R.id.mTvContent));
        assertEquals("疾风赛道", StandIn.text(header.getChildAt(2), R.id.mTvContent));
        assertEquals(View.VISIBLE, header.getChildAt(0).findViewById(R.id.mViewTabBottom).getVisibility());
        final TabInfoFragment first = pages.get(0);
        // The first page loads without any click, and the wait ends once any article has arrived.
        await(() -> first.articles.size() > 0);
        assertEquals(titles("1001"), titles(first.articles));

        // Clicking the third tab selects pager item 2 and moves the bottom bar from tab 0 to tab
        // 2.
        header.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.GONE, header.getChildAt(0).findViewById(R.id.mViewTabBottom).getVisibility());
        assertEquals(View.VISIBLE, header.getChildAt(2).findViewById(R.id.mViewTabBottom).getVisibility());
        final TabInfoFragment third = pages.get(2);
        await(() -> third.articles.size() > 0);
        assertEquals(titles("1003"), titles(third.articles));
        // Different lists for columns 1001 and 1003 show that each fragment filters by its own
        // column.
        assertNotEquals(titles(first.articles), titles(third.articles));
        // The first row, rendered with the list view as its parent, shows column 1003's first
        // title.
        View row = third.adapter.getView(0, null, third.listView.getRefreshableView());
        assertEquals(titles("1003").get(0), StandIn.text(row, R.id.mTvInfoName));
    }
}
