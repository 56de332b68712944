package com.tencent.tgaapp.main.infomation;

import static com.tencent.tgaapp.StandIn.await;
import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tencent.protocol.article.GetArticleColumnRsp;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.StandIn;
import com.tencent.tgaapp.component.TGAActivity;
import com.tencent.tgaapp.httpuitl.BaseProxy;
import com.tencent.tgaapp.main.infomation.proxy.InfoTabProxy;
import com.tencent.tgaapp.uitl.PBDataUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import stub.backend.Backend;

/**
 * News by column tabs (J21) against the backend stand-in: nothing in the app hosts them, so the test
 * is the host: it asks the columns, puts them in an InfoTabListView over a pager of TabInfoFragments.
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

    @Test
    public void theTabsAreTheDataFilesColumnsAndEachListsArticles() throws Exception {
        TGAActivity host = Robolectric.buildActivity(TGAActivity.class).setup().get();
        final InfoTabProxy.Param param = new InfoTabProxy.Param();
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
            pages.add(TabInfoFragment.newInstance(PBDataUtils.toUtf8String(column.gameid)));
        }
        final ViewPager pager = new ViewPager(host);
        pager.setId(View.generateViewId());
        LinearLayout root = new LinearLayout(host);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(tabs);
        root.addView(pager, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        host.setContentView(root);
        pager.setAdapter(new MyFragmentPagerAdapter(host.getSupportFragmentManager(), pages));
        tabs.setHorizontalListViewCallback(new InfoTabListView.HorizontalListViewCallback() {
            public void onTabSelected(int index) {
                pager.setCurrentItem(index);
            }
        });

        ViewGroup header = (ViewGroup) tabs.findViewById(R.id.mHeaderView);
        assertEquals(3, header.getChildCount());
        assertEquals("星海远征", StandIn.text(header.getChildAt(0), R.id.mTvContent));
        assertEquals("疾风赛道", StandIn.text(header.getChildAt(2), R.id.mTvContent));
        assertEquals(View.VISIBLE, header.getChildAt(0).findViewById(R.id.mViewTabBottom).getVisibility());
        await(() -> pages.get(0).articles.size() == 10);

        header.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.GONE, header.getChildAt(0).findViewById(R.id.mViewTabBottom).getVisibility());
        assertEquals(View.VISIBLE, header.getChildAt(2).findViewById(R.id.mViewTabBottom).getVisibility());
        final TabInfoFragment third = pages.get(2);
        await(() -> third.articles.size() == 10);
        View row = third.adapter.getView(0, null, third.listView.getRefreshableView());
        assertEquals(backend.data.getJSONArray("articles").getJSONObject(0).getString("title"), StandIn.text(row, R.id.mTvInfoName));
    }
}
