/*
 * Follows an article from the news list through InfoContentActivity to each share channel, using a
 * Backend started per test whose HTTP port forms the server address expected in loaded URLs. Under
 * Robolectric a started activity is only recorded, not launched, so each test takes the next
 * started intent from a shadow and builds the target activity from it. This runs the chain step by
 * step: list, then article, then share sheet, then share target. Toasts and started intents carry
 * the outcome of the asynchronous requests, so the tests await them before asserting.
 */
package com.tencent.tgaapp.main.infomation;

import static com.tencent.tgaapp.StandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.StandIn;
import com.tencent.tgaapp.component.TGAShareActivity;
import com.tencent.tgaapp.uitl.PBDataUtils;
import com.tencent.tgaapp.wxapi.WXEntryActivity;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.backend.Backend;

/**
 * The news tab, the article screen and the share sheet against the backend stand-in, in process.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    private Backend backend;
    /**
     * The host:port of the local HTTP server, used to build the expected article and cover URLs.
     */
    private String server;
    private JSONArray articles;

    @Before
    public void setUp() throws Exception {
        backend = StandIn.start();
        server = "127.0.0.1:" + backend.httpPort();
        articles = backend.data.getJSONArray("articles");
    }

    @After
    public void tearDown() {
        StandIn.stop(backend);
    }

    @Test
    public void newsTabListsAndPagesArticlesAndATapOpensTheArticlePage() throws Exception {
        final InfomationFragment fragment = new InfomationFragment();
        final Activity host = StandIn.host(fragment);
        // The first page has 10 articles, and the list can still pull both ways.
        await(() -> fragment.adapter.getCount() == 10);
        assertEquals(articles.getJSONObject(9).getString("title"), PBDataUtils.toUtf8String(fragment.articles.get(9).title));
        assertEquals(PullToRefreshBase.Mode.BOTH, fragment.listView.getMode());

        // Invoking the listener directly loads the rest; the wait needs every article in the
        // adapter and also pull-up switched off, so the mode is read after the last page.
        new InfoRefreshListener(fragment).onPullUpToRefresh(fragment.listView);
        await(() -> fragment.adapter.getCount() == articles.length()
                && fragment.listView.getMode() == PullToRefreshBase.Mode.PULL_FROM_START);

        View row = fragment.adapter.getView(0, null, fragment.listView.getRefreshableView());
        assertEquals(articles.getJSONObject(0).getString("title"), StandIn.text(row, R.id.mTvInfoName));
        row.performClick();
        // The row's tap starts InfoContentActivity, and its intent carries a1, the first article's
        // id.
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals("a1", open.getStringExtra("mArticleId"));

        // Building the activity from that same intent runs the article screen as the tap would.
        InfoContentActivity article = Robolectric.buildActivity(InfoContentActivity.class, open).setup().get();
        TextView title = article.findViewById(R.id.tv_common_title_center);
        // The title arrives from the backend, so the test waits for non-empty text.
        await(() -> title.length() > 0);
        assertEquals(articles.getJSONObject(0).getString("title"), title.getText().toString());
        // The web view loads the detail page from the local server, with news_id, c_id and
        // recommend as query parameters.
        assertEquals("http://" + server + "/news/detail.html?news_id=a1&c_id=news&recommend=0",
                shadowOf(article.webView).getLastLoadedUrl());
        assertFalse(article.webView.getSettings().getSavePassword());

        // a page's video going fullscreen takes the custom view container, and comes back
        View video = new View(article);
        // A bare View and a no-op callback are enough to drive the client's fullscreen path;
        // hideCustomView is then called directly rather than through that callback.
        shadowOf(article.webView).getWebChromeClient().onShowCustomView(video, () -> { });
        assertTrue(article.inCustomView());
        assertEquals(View.GONE, article.webView.getVisibility());
        article.hideCustomView();
        assertFalse(article.inCustomView());
        assertEquals(View.VISIBLE, article.webView.getVisibility());
    }

    @Test
    public void anArticleTheServerDoesNotKnowShowsTheErrorToast() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InfoContentActivity.class);
        intent.putExtras(bundle("mArticleId", "no-such-article"));
        InfoContentActivity article = Robolectric.buildActivity(InfoContentActivity.class, intent).setup().get();
        // An unknown article id makes the screen show one error toast and finish; the toast's text
        // is read from its TextView.
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("咨询详情数据异常", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertTrue(article.isFinishing());
    }

    @Test
    public void eachChannelSharesTheArticleAndGetsTheAnswerThroughTheAppsCallback() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InfoContentActivity.class);
        intent.putExtras(bundle("mArticleId", "a2"));
        InfoContentActivity article = Robolectric.buildActivity(InfoContentActivity.class, intent).setup().get();
        // Waits for shareUrl before pressing the title bar's right button, whose intent opens the
        // share sheet.
        await(() -> article.shareUrl != null);
        article.findViewById(R.id.iv_common_title_right).performClick();
        Intent sheet = shadowOf(article).getNextStartedActivity();
        assertEquals(TGAShareActivity.class.getName(), sheet.getComponent().getClassName());
        // The expected payload is the title and description of a2, entry 1 of the articles, plus
        // the cover image served by the local server.
        String title = articles.getJSONObject(1).getString("title");
        String text = articles.getJSONObject(1).getString("description");
        String cover = "http://" + server + "/img/cover.png";

        // Order matters: indexes 0 and 1 are the two WeChat buttons and 2 and 3 the two QQ
        // buttons, checked against i and i - 2 below.
        int[] buttons = {R.id.mLlyShareWechat, R.id.mLlyShareWeLine, R.id.mLlyShareQQ, R.id.mLlyShareQZone};
        for (int i = 0; i < buttons.length; i++) {
            // Each round starts with no toast and a fresh share activity built from the same sheet
            // intent, so one channel's toast cannot satisfy the next round's check.
            ShadowToast.reset();
            TGAShareActivity share = Robolectric.buildActivity(TGAShareActivity.class, sheet).setup().get();
            share.findViewById(buttons[i]).performClick();
            assertTrue(share.isFinishing());
            if (i < 2) {
                // WeChat gets the request, then answers through the app's entry activity (newest first)
                Intent answer = await(() -> {
                    Intent last = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
                    return last != null && last.getComponent() != null ? last : null;
                });
                // The newest intent, the answer, is taken off the queue first, so that the next
                // one read is the request sent to WeChat.
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                assertEquals("com.tencent.mm", request.getPackage());
                assertEquals(title, request.getStringExtra("title"));
                assertEquals(text, request.getStringExtra("description"));
                assertEquals(article.shareUrl, request.getStringExtra("webpageUrl"));
                assertTrue(request.getByteArrayExtra("thumbData").length > 0);
                // The scene equals the button index: 0 for the first WeChat button and 1 for the
                // second.
                assertEquals(i, request.getIntExtra("scene", -1));
                assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
                // Creating WXEntryActivity from the answer makes it handle the reply and finish at
                // once.
                assertTrue(Robolectric.buildActivity(WXEntryActivity.class, answer).create().get().isFinishing());
            } else {
                // QQ requests are started from the share activity itself rather than the
                // application, so they are read from its shadow.
                Intent request = await(() -> shadowOf(share).getNextStartedActivity());
                assertEquals("com.tencent.mobileqq", request.getPackage());
                assertEquals(title, request.getStringExtra("title"));
                assertEquals(text, request.getStringExtra("summary"));
                assertEquals(article.shareUrl, request.getStringExtra("targetUrl"));
                assertEquals(cover, request.getStringExtra("imageUrl"));
                // cflag is 0 for the third button and 1 for the fourth.
                assertEquals(i - 2, request.getIntExtra("cflag", -1));
                // The success toast can come after the request, so it is awaited.
                await(() -> ShadowToast.getTextOfLatestToast() != null);
            }
            assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Builds a one-entry Bundle for intent extras.
     */
    private static Bundle bundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }
}
