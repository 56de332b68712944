/*
 * Builds the home page: a pull-to-refresh list of recommended games whose header holds a looping
 * banner, up to three recommended items and up to two rows of live rooms. onCreate shows a
 * progress indicator and fires four requests (carousel, daily recommend, live list, game
 * recommend). Each request goes through a proxy and Param kept in MainRequestHolder and is
 * answered by a callback holding this fragment. onCreateView inflates the layout only once and
 * draws whatever data is already held. Handler message 1 is scheduled five minutes after each
 * resume and cancelled on pause and by loadLiveOnlineNum.
 */
package com.tencent.tgaapp.main.mainpage;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.protocol.tga.common.JUMP_TYPE;
import com.tencent.protocol.tga.common.LiveItem;
import com.tencent.protocol.tga.common.SOURCE_TYPE;
import com.tencent.protocol.tga.home_page.CarouselItem;
import com.tencent.protocol.tga.home_page.GameItem;
import com.tencent.protocol.tga.home_page.RecommendItem;
import com.tencent.protocol.tga.livemgr.GetLiveOnlineNumRsp;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.component.AbnormalView;
import com.tencent.tgaapp.component.TGAPullToRefreshListView;
import com.tencent.tgaapp.component.TGASmartProgress;
import com.tencent.tgaapp.live.proxy.LiveOnlineNumProxy;
import com.tencent.tgaapp.live.proxy.LiveRecommendListProxy;
import com.tencent.tgaapp.main.BaseMainFrament;
import com.tencent.tgaapp.main.mainpage.adapter.RecommendGameAdapter;
import com.tencent.tgaapp.main.mainpage.proxy.CarouselProxy;
import com.tencent.tgaapp.main.mainpage.proxy.DailyRecommendProxy;
import com.tencent.tgaapp.main.mainpage.proxy.GameRecommendProxy;
import com.tencent.tgaapp.main.mainpage.ui.ADInfo;
import com.tencent.tgaapp.main.mainpage.ui.CycleViewPager;
import com.tencent.tgaapp.main.mainpage.ui.MainPageLive;
import com.tencent.tgaapp.main.mainpage.ui.MainPageRcommendItem;
import com.tencent.tgaapp.main.mainpage.ui.ViewFactory;
import com.tencent.tgaapp.uitl.PBDataUtils;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends BaseMainFrament implements ViewPager.OnPageChangeListener {
    RecommendGameAdapter gameAdapter;
    /**
     * Put into a new game-recommend Param by loadGameRecommend; starts at "0".
     */
    String gameIndex = "0";
    Handler handler = new MainHandler(this);
    private ViewGroup headerView;
    ViewGroup rootView;
    PullToRefreshListView listView;
    View emptyView;
    /**
     * Null until showLiveRecommend first inflates the live section; after that it is only shown,
     * hidden and refilled.
     */
    private ViewStub liveStub;
    /**
     * Stays null until showRecommend inflates the recommend section, and because that method
     * requires it to be null, the section is filled at most once.
     */
    private ViewStub recommendStub;
    CycleViewPager cycleViewPager;
    List<CarouselItem> carousels = new ArrayList();
    List<RecommendItem> recommends = new ArrayList();
    List<LiveItem> lives = new ArrayList();
    List<GameItem> games = new ArrayList();
    MainRequestHolder requests = new MainRequestHolder();
    private List<ADInfo> adInfos = new ArrayList();
    /**
     * Despite the name, this holds the banner image views handed to the pager, including one extra
     * view at each end.
     */
    private List<ImageView> dotViews = new ArrayList();
    private ImageView[] dots = null;
    private final int autoScrollDelay = 3000;
    private CycleViewPager.ImageCycleViewListener cycleListener = new CarouselClickListener(this);
    Activity activity = null;
    /**
     * Static, so it is shared by every MainFragment instance: each onCreate replaces it, and any
     * instance's onDestroy hides and clears it.
     */
    static TGASmartProgress progress = null;

    /**
     * Owns the proxies and Params for the five home-page requests. The live-list pair is created
     * once and reused, while the load methods build fresh Params per call.
     */
    static class MainRequestHolder {
        CarouselProxy.Param carouselParam;
        CarouselProxy carouselProxy;
        DailyRecommendProxy.Param dailyRecommendParam;
        DailyRecommendProxy dailyProxy;
        GameRecommendProxy.Param gameRecommendParam;
        GameRecommendProxy gameProxy;
        LiveOnlineNumProxy.Param onlineNumParam;
        LiveOnlineNumProxy onlineProxy;
        LiveRecommendListProxy.Param liveListParam = new LiveRecommendListProxy.Param();
        LiveRecommendListProxy liveProxy = new LiveRecommendListProxy();

        MainRequestHolder() {
            this.carouselProxy = new CarouselProxy();
            this.dailyProxy = new DailyRecommendProxy();
            this.gameProxy = new GameRecommendProxy();
            this.onlineProxy = new LiveOnlineNumProxy();
        }
    }

    /**
     * Each call sends a fresh, empty Param through the shared carousel proxy, using the activity
     * kept from onAttach.
     */
    final void loadCarousel() {
        this.requests.carouselParam = new CarouselProxy.Param();
        this.requests.carouselProxy.request(this.activity, new CarouselCallback(this), this.requests.carouselParam);
    }

    private void loadDailyRecommend() {
        // Unlike the other loaders, this one also replaces the holder's DailyRecommendProxy, and
        // it builds the Param with 0 and "0".
        this.requests.dailyProxy = new DailyRecommendProxy();
        this.requests.dailyRecommendParam = new DailyRecommendProxy.Param(0, "0");
        this.requests.dailyProxy.request(this.activity, new DailyRecommendCallback(this), this.requests.dailyRecommendParam);
    }

    final void loadGameRecommend() {
        this.requests.gameRecommendParam = new GameRecommendProxy.Param(this.gameIndex);
        this.requests.gameProxy.request(this.activity, new GameRecommendCallback(this), this.requests.gameRecommendParam);
    }

    final void loadLiveOnlineNum() {
        this.requests.onlineNumParam = new LiveOnlineNumProxy.Param();
        // Any pending message 1 is cancelled here; it is the same message that onResume schedules.
        this.handler.removeMessages(1);
        // Nothing is sent unless games has entries, even when lives has some. Ids come first from
        // each game's recommend items whose jump_type is JUMP_TYPE_LIVE (their jump_mark), then
        // from each live item's roomid. For example, two games with one live item each plus four
        // lives give six ids.
        if (this.games != null && this.games.size() > 0) {
            ArrayList<String> list = new ArrayList<>();
            for (GameItem gameItem : this.games) {
                for (RecommendItem recommendItem : gameItem.recommend_list) {
                    if (recommendItem.jump_type.intValue() == JUMP_TYPE.JUMP_TYPE_LIVE.getValue()) {
                        list.add(PBDataUtils.toUtf8String(recommendItem.jump_mark));
                    }
                }
            }
            for (LiveItem liveItem : this.lives) {
                list.add(PBDataUtils.toUtf8String(liveItem.roomid));
            }
            // The request is skipped when no room id was collected.
            if (list != null && list.size() > 0) {
                this.requests.onlineNumParam.roomIds = list;
                this.requests.onlineProxy.send(new OnlineNumCallback(this), this.requests.onlineNumParam);
            }
        }
    }

    final void loadLiveList() {
        // Always an empty index with the front-page live-list source type, reusing the holder's
        // single Param.
        this.requests.liveListParam.index = "";
        this.requests.liveListParam.sourceType = SOURCE_TYPE.SOURCE_TYPE_FRONT_PAGE_LIVE_LIST.getValue();
        this.requests.liveProxy.send(new GameLiveListCallback(this), this.requests.liveListParam);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept because onCreate runs after onAttach and uses this activity for the progress
        // indicator and for every request.
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated once and reused, so later calls return the same view. Data
        // held before the view existed is drawn here.
        if (this.rootView == null) {
            this.rootView = (ViewGroup) inflater.inflate(R.layout.activity_fragment_main, container, false);
            initMainList();
            // The banner is built only when the pager fragment was found and carousels has items.
            if (this.cycleViewPager != null && this.carousels != null && this.carousels.size() > 0) {
                initCycleView();
            }
            Log.d("MainFragment", "initRecommend ...");
            showRecommend(this.recommends);
            showLiveRecommendWithoutOnline(this.lives);
        }
        return this.rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progress != null) {
            progress.hide();
            progress.destroy();
            progress = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the activity from onAttach, and is shown before the four requests go out.
        progress = new TGASmartProgress(this.activity);
        progress.show("");
        loadCarousel();
        loadDailyRecommend();
        loadLiveList();
        loadGameRecommend();
    }

    /**
     * Posts a MainRefreshStopRunnable, then jumps to the first row after the header and scrolls
     * smoothly to the very top.
     */
    public void scrollToTop() {
        if (this.listView != null) {
            this.listView.post(new MainRefreshStopRunnable(this));
            this.listView.getRefreshableView().setSelectionAfterHeaderView();
            this.listView.getRefreshableView().smoothScrollToPosition(0);
        }
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageSelected(int position) {
        // Pager positions are reduced modulo the banner count; for example, position 4 with 3
        // banners selects dot 1.
        if (this.carousels != null && this.carousels.size() != 0) {
            selectDot(position % this.carousels.size());
        }
    }

    @Override // android.support.v4.view.ViewPager.OnPageChangeListener
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Rebuilds the banner from carousels. Each picture becomes an ADInfo titled pic0, pic1 and so
     * on, and the pager is then started with auto-scroll. With carousels A, B and C, the pager
     * receives the views C, A, B, C, A alongside the three ADInfos.
     */
    final void initCycleView() {
        if (this.carousels != null && this.carousels.size() > 0) {
            this.cycleViewPager.reset();
            // Clearing both lists first keeps repeated calls from stacking old banners onto the
            // new ones.
            if (this.adInfos != null && this.adInfos.size() > 0) {
                this.adInfos.clear();
            }
            for (int i = 0; i < this.carousels.size(); i++) {
                ADInfo info = new ADInfo();
                // The picture bytes go through PBDataUtils.toUtf8String and are trimmed, so
                // surrounding whitespace never reaches the image URL.
                info.setImageUrl(PBDataUtils.toUtf8String(this.carousels.get(i).picture).trim());
                info.setTitle("pic" + i);
                this.adInfos.add(info);
            }
            if (this.dotViews != null && this.dotViews.size() > 0) {
                this.dotViews.clear();
            }
            // The last and first banners are duplicated at the ends so the pager can loop.
            this.dotViews.add(ViewFactory.createBannerView(this.activity, this.adInfos.get(this.adInfos.size() - 1).getImageUrl()));
            for (int i2 = 0; i2 < this.adInfos.size(); i2++) {
                this.dotViews.add(ViewFactory.createBannerView(this.activity, this.adInfos.get(i2).getImageUrl()));
            }
            this.dotViews.add(ViewFactory.createBannerView(this.activity, this.adInfos.get(0).getImageUrl()));
            this.cycleViewPager.setCycle(true);
            this.cycleViewPager.setData(this.activity, this.dotViews, this.adInfos, this.cycleListener);
            this.cycleViewPager.setAutoScroll(true);
            // 3000 ms between automatic page turns, the same value as autoScrollDelay.
            this.cycleViewPager.setInterval(3000);
            this.cycleViewPager.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling here means the delayed message is never delivered while the fragment is
        // paused.
        this.handler.removeMessages(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing before sending leaves a single pending message after repeated resumes, due
        // 300000 ms (five minutes) after the latest one.
        this.handler.removeMessages(1);
        this.handler.sendEmptyMessageDelayed(1, 300000L);
    }

    void showRecommend(List<RecommendItem> recommends) {
        Log.d("MainFragment", "initRecommend ..");
        // Needs at least one item, an inflated header and a stub not yet inflated. Each of the
        // three slots shows the matching item or is hidden, so two items hide the third slot.
        if (recommends != null && recommends.size() >= 1 && this.headerView != null && this.recommendStub == null) {
            this.recommendStub = (ViewStub) this.headerView.findViewById(R.id.vs_recommond);
            this.recommendStub.inflate();
            MainPageRcommendItem item1 = (MainPageRcommendItem) this.headerView.findViewById(R.id.mp_recommenditem1);
            if (recommends.size() > 0) {
                item1.setData(recommends.get(0));
            } else {
                item1.setVisibility(View.GONE);
            }
            MainPageRcommendItem item2 = (MainPageRcommendItem) this.headerView.findViewById(R.id.mp_recommenditem2);
            if (recommends.size() > 1) {
                item2.setData(recommends.get(1));
            } else {
                item2.setVisibility(View.GONE);
            }
            MainPageRcommendItem item3 = (MainPageRcommendItem) this.headerView.findViewById(R.id.mp_recommenditem3);
            if (recommends.size() > 2) {
                item3.setData(recommends.get(2));
            } else {
                item3.setVisibility(View.GONE);
            }
            View view = this.headerView.findViewById(R.id.recomm_title);
            view.setOnClickListener(new RecommendEntryClickListener(this));
        }
    }

    final void showLiveRecommend(List<LiveItem> lives, List<GetLiveOnlineNumRsp.OnlineNum> onlineNums) {
        // A row needs a pair, so fewer than two lives hide the section if it was ever inflated;
        // either way the method returns early.
        if (lives == null || lives.size() < 2) {
            if (this.liveStub != null) {
                this.liveStub.setVisibility(View.GONE);
                return;
            }
            return;
        }
        Log.d("MainFragment", "initLiveRecommend .." + lives.size());
        if (this.liveStub == null) {
            this.liveStub = (ViewStub) this.headerView.findViewById(R.id.vs_live_recommond);
            this.liveStub.inflate();
        }
        this.liveStub.setVisibility(View.VISIBLE);
        MainPageLive live1 = (MainPageLive) this.headerView.findViewById(R.id.mp_live_recommenditem1);
        // Both rows get the same fixed sourceId string.
        live1.sourceId = "100101";
        // Lives fill rows in pairs: row one takes items 0 and 1, and row two takes items 2 and 3
        // only when at least four exist. With three lives, row two is hidden and item 2 is not
        // shown.
        if (lives.size() > 1) {
            live1.setData(lives.get(0), lives.get(1), onlineNums);
        } else {
            live1.setVisibility(View.GONE);
        }
        MainPageLive live2 = (MainPageLive) this.headerView.findViewById(R.id.mp_live_recommenditem2);
        live2.sourceId = "100101";
        if (lives.size() > 3) {
            live2.setData(lives.get(2), lives.get(3), onlineNums);
            live2.setVisibility(View.VISIBLE);
        } else {
            live2.setVisibility(View.GONE);
        }
        View view = this.headerView.findViewById(R.id.live_recomm_title);
        view.setOnClickListener(new LiveEntryClickListener(this));
    }

    final void showLiveRecommendWithoutOnline(List<LiveItem> lives) {
        // Passes null for the online numbers; onCreateView draws the live rows this way.
        showLiveRecommend(lives, null);
    }

    private void initMainList() {
        if (this.headerView == null) {
            // Inflated without a parent, since it is added to the list below as its header view.
            this.headerView = (ViewGroup) LayoutInflater.from(this.activity).inflate(R.layout.activity_fragment_main_title, null);
        }
        this.listView = (PullToRefreshListView) this.rootView.findViewById(R.id.plv_main_page);
        this.emptyView = new AbnormalView(this.activity, 1);
        this.listView.setRefreshing(false);
        this.listView.setOnRefreshListener(new MainRefreshListener(this));
        this.listView.setMode(PullToRefreshBase.Mode.BOTH);
        // Looked up through the activity's FragmentManager, so it is null when that fragment is
        // absent, which onCreateView checks before building the banner.
        this.cycleViewPager = (CycleViewPager) this.activity.getFragmentManager().findFragmentById(R.id.fragment_cycle_viewpager_content);
        ((TGAPullToRefreshListView) this.listView).setHeaderVisible(true);
        this.listView.getRefreshableView().addHeaderView(this.headerView);
        this.gameAdapter = new RecommendGameAdapter(this.activity);
        // The adapter gets the games field, the same list that loadLiveOnlineNum reads room ids
        // from.
        this.gameAdapter.setData(this.games);
        this.listView.setAdapter(this.gameAdapter);
    }

    private void selectDot(int old) {
        // Marks the dot at index old as selected and every other dot as normal.
        for (int i = 0; i < this.dots.length; i++) {
            if (i == old) {
                this.dots[i].setImageResource(R.drawable.dot_selected);
            } else {
                this.dots[i].setImageResource(R.drawable.dot_normal);
            }
        }
    }
}
