/*
 * Shows one game's page: a header with the game's artwork, name and description, plus a horizontal
 * strip of column tabs, sits above a pull-to-refresh list. That list is backed either by a
 * two-column live adapter or by a single-column video adapter. onCreate reads the game id from the
 * launch intent, builds the views, requests the column list and the game detail, and starts a
 * timer for online viewer counts. Each remote call goes through a holder that pairs one proxy with
 * one param object, which is reused and overwritten on every call. loadCategory routes a tab's
 * column id to either the live list request or the video list request, and buildLiveBeans folds
 * the flat live list into row pairs for the live adapter.
 */
package com.tencent.tgaapp.main.game;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tencent.common.log.TLog;
import com.tencent.protocol.gamepage.GetColumnListRsp;
import com.tencent.protocol.tga.common.LiveItem;
import com.tencent.protocol.tga.common.SOURCE_TYPE;
import com.tencent.protocol.tga.common.VideoItem;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.base.uitl.DomainUitl;
import com.tencent.tgaapp.component.TGAActivity;
import com.tencent.tgaapp.component.TGAPullToRefreshListView;
import com.tencent.tgaapp.component.TGASmartProgress;
import com.tencent.tgaapp.live.proxy.LiveOnlineNumProxy;
import com.tencent.tgaapp.main.game.proxy.GameDetailProxy;
import com.tencent.tgaapp.main.game.proxy.GameLiveListProxy;
import com.tencent.tgaapp.main.game.proxy.GameVideoListProxy;
import com.tencent.tgaapp.main.game.proxy.GameVideoTagProxy;
import com.tencent.tgaapp.report.ReportHelp;
import com.tencent.tgaapp.uitl.NetWorkUtil;
import com.tencent.tgaapp.uitl.PBDataUtils;
import com.tencent.uicomponent.RoundedImage.AsyncRoundedImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;

import okio.ByteString;

/**
 * 主页 游戏 二级页面
 */
public class GameDetailActivity extends TGAActivity implements View.OnClickListener {
    String gameId = "";
    String gameName = "";
    String gameIconUrl = "";
    String description = "";
    String gameSource = "";
    // 导航视频分类
    HorizontalListView categoryList;
    TGAPullToRefreshListView listView;
    TGASmartProgress progress;
    // 游戏图标
    AsyncRoundedImageView gameIcon;
    // 游戏标题
    TextView gameNameView;
    // 游戏描述
    TextView gameDescribe;
    // 分割线
    View divider;
    // 游戏分割线
    View dividerBelow;

    //GAMEDETAIL的背景
    private ImageView gameBg;
    private ImageButton backButton;

    List<GetColumnListRsp.Column> columnList;

    List<VideoItem> videoList;
    List<LiveItem> liveList;
    List<LiveBean> liveBeans;
    ArrayList<String> roomIds;

    /**
     * Paging cursor sent with list requests; it starts at the text "0" for the first page.
     */
    ByteString index = PBDataUtils.toByteString("0");
    /**
     * Column id of the currently chosen tab.
     */
    ByteString cid;
    int isEnd = 0;
    String bkImage = "";

    /**
     * Column id that marks the live tab; loadCategory compares against the same text.
     */
    ByteString liveTypeName = PBDataUtils.toByteString("直播");

    /**
     * Tab position that the current lists belong to.
     */
    int selectedIndex = 0;
    /* 刷新直播间人数列表 */
    private Timer timer;
    /**
     * 1000 * 60 * 5 = 300000 ms. It is used both as the first delay and as the period, so the
     * first online-count refresh happens five minutes after onCreate, not at once.
     */
    private int refreshIntervalMs = 1000 * 60 * 5;// 5 * 60000 = 5分钟

    ViewGroup headerView;
    GameVideoListAdapter videoAdapter;
    GameLiveListAdapter liveAdapter;

    Handler handler = new GameDetailHandler(this);

    private static final String TAG = "GameDetailActivity";

    /**
     * One holder per request type. Each keeps a single param object, so a new request overwrites
     * the fields the previous one set.
     */
    VideoTagHolder columnProxy = new VideoTagHolder();

    VideoListHolder videoProxy = new VideoListHolder();

    DetailHolder detailProxy = new DetailHolder();

    LiveListHolder liveProxy = new LiveListHolder();

    OnlineNumHolder onlineNumProxy = new OnlineNumHolder();

    /**
     * Starts the page with only the game id in the extras; the name, icon and description extras
     * are not set.
     */
    public static void launch(Context context, String gameId) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("game_id", gameId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Same as the single-id launch, but it also puts the name, icon URL and description under
     * their own extras keys.
     */
    public static void launch(Context context, String gameId, String gameName, String gameIconUrl, String description) {
        Intent intent = new Intent(context, GameDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("game_id", gameId);
        bundle.putString("game_name", gameName);
        bundle.putString("game_icon", gameIconUrl);
        bundle.putString("description", description);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_detail);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            gameId = extras.getString("game_id");
        } else {
            // finish() only schedules the close. The rest of onCreate still runs, with gameId left
            // as the empty string.
            finish();
        }
        Log.d(TAG, "mGameID--" + gameId);
        ReportHelp.reportUserAction("100102", "1", gameId, "1", "200");
        // initViews runs first so the lists, adapters and header views exist before any request is
        // sent.
        initViews();
        initData();
        TLog.logDebug(TAG, "GameDetailActivity  onCreate finish");
        // The timer starts after the first requests are sent. java.util.Timer runs its task on its
        // own background thread, not on the main thread.
        startOnlineTimer();
        Log.d(TAG, "ip---" + DomainUitl.getConnectHost());
    }

    private void initViews() {
        columnList = new ArrayList<>();
        videoList = new ArrayList<>();
        // Wrapped with Collections.synchronizedList, so each single get, add or size call is
        // synchronized.
        liveList = Collections.synchronizedList(new ArrayList<LiveItem>());
        liveBeans = new ArrayList<>();
        roomIds = new ArrayList<>();
        backButton = (ImageButton) findViewById(R.id.mBtnback);
        // 获取头部解析
        headerView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.activity_game_detail_header_item, null);
        // 游戏背景
        gameBg = (ImageView) headerView.findViewById(R.id.mIvBg);
        // 游戏图标
        gameIcon = (AsyncRoundedImageView) headerView.findViewById(R.id.mIvGameIcon);
        // 游戏标题
        gameNameView = (TextView) headerView.findViewById(R.id.mTvGameName);
        // 游戏描述
        gameDescribe = (TextView) headerView.findViewById(R.id.mTvGameDescribe);
        // 分割线
        divider = headerView.findViewById(R.id.mVDivider);
        dividerBelow = headerView.findViewById(R.id.mVDividerBelow);
        //设置不可见
        divider.setVisibility(View.INVISIBLE);
        // INVISIBLE rather than GONE, so both dividers keep their space in the header layout.
        dividerBelow.setVisibility(View.INVISIBLE);

        // 游戏视频页
        listView = (TGAPullToRefreshListView) findViewById(R.id.mPullLvGameVideo);
        // 游戏视频列表adapter
        videoAdapter = new GameVideoListAdapter(this);
        // The adapter keeps and reads videoList itself, so the list must be changed in place
        // rather than replaced.
        videoAdapter.setData(videoList);

        // 游戏直播列表adapter
        liveAdapter = new GameLiveListAdapter(this);
        // The same holds for liveBeans: buildLiveBeans clears and refills this same list object,
        // which the adapter reads directly.
        liveAdapter.setData(liveBeans);

        // 游戏直播页
        listView.setAdapter(liveAdapter);
        // 游戏分类导航
        categoryList = (HorizontalListView) headerView.findViewById(R.id.mHLvVideoCategory);
        listView.setHeaderVisible(true);
        listView.getRefreshableView().addHeaderView(headerView);
        // Tab taps reach the activity through ColumnSelectListener, which is given this activity.
        categoryList.setHorizontalListViewCallback(new ColumnSelectListener(this));
        // 设置拉到刷新模式

        listView.setMode(PullToRefreshBase.Mode.BOTH);
        // 回调刷新
        listView.setOnRefreshListener(new RefreshListener(this));
        backButton = (ImageButton) this.findViewById(R.id.mBtnback);
        backButton.setOnClickListener(new BackButtonListener(this));
    }

    private void initData() {
        progress = new TGASmartProgress(this);
        progress.show("");
        // The progress is shown and then hidden at once when the reported network type is 3. The
        // two requests below are sent in every case.
        if (NetWorkUtil.getNetworkType(this) == 3) {
            progress.hide();
        }
        // The column list and the game detail are requested one after the other from here, and
        // their callbacks get this activity.
        requestDetail();
        loadDetail(PBDataUtils.toByteString(gameId));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * Asks for the game's column list. The param's gameId is rebuilt from the current gameId text
     * on each call.
     */
    private void requestDetail() {
        columnProxy.param.gameId = PBDataUtils.toByteString(gameId);
        columnProxy.proxy.request(this, new ColumnListCallback(this), columnProxy.param);
    }

    // 加载分类下视频
    final void loadCategory(final ByteString index, final ByteString cid, final ByteString gameId, final int selectedIndex) {
        // Routes by column text. A cid whose UTF-8 text equals 直播, the same text as liveTypeName,
        // goes to the live list. For example, the live tab at position 0 calls loadLiveList(0,
        // index), and its cid and gameId arguments are not used. Any other cid goes to the video
        // list with all four values.
        if (PBDataUtils.toUtf8String(cid).equals("直播")) {
            loadLiveList(selectedIndex, index);
        } else {
            loadVideoList(index, cid, gameId, selectedIndex);
        }
    }

    /**
     * Copies the cursor, column and game into the shared param, logs them, and passes
     * selectedIndex into the callback together with this activity.
     */
    private void loadVideoList(ByteString index, ByteString cid, ByteString gameId, int selectedIndex) {
        videoProxy.param.index = index;
        videoProxy.param.cid = cid;
        videoProxy.param.gameId = gameId;
        Log.d(TAG, PBDataUtils.toUtf8String(videoProxy.param.index) + "--" + PBDataUtils.toUtf8String(videoProxy.param.cid) + "--" + PBDataUtils.toUtf8String(videoProxy.param.gameId));
        videoProxy.proxy.request(this, new VideoListCallback(this, selectedIndex), videoProxy.param);
    }

    /**
     * Requests the header data for the game; the param's gameId is overwritten on each call.
     */
    private void loadDetail(ByteString gameId) {
        detailProxy.param.gameId = gameId;
        detailProxy.proxy.request(this, new GameDetailCallback(this), detailProxy.param);
    }

    /**
     * Live pages hold ten items each. The game comes from the gameId field rather than from an
     * argument, and roomId is sent as empty text. The request goes through send without a Context,
     * unlike the other proxies.
     */
    private void loadLiveList(int selectedIndex, ByteString index) {
        liveProxy.param.index = index;
        liveProxy.param.sourceType = SOURCE_TYPE.SOURCE_TYPE_GAME_LIVE_LIST.getValue();
        liveProxy.param.count = 10;
        liveProxy.param.roomId = PBDataUtils.toByteString("");
        liveProxy.param.gameId = PBDataUtils.toByteString(gameId);
        liveProxy.proxy.send(new LiveListCallback(this, selectedIndex), liveProxy.param);
    }

    /* 构建直播列表数组 */
    final void buildLiveBeans() {
        // Cleared first so each call rebuilds every row from the whole live list. With an empty
        // live list, the adapter ends up with no beans and shows its empty-text row.
        liveBeans.clear();
        if (liveList.size() > 0) {
            // Pairs items row by row. With 5 items, size is 2 and yu is 1, giving rows (0,1) and
            // (2,3) and a last row (4, null) whose right side the adapter hides.
            int size = liveList.size() / 2;
            int yu = liveList.size() % 2;
            Log.d(TAG, "size---" + liveList.size() + "  " + size + "  " + yu);
            for (int i = 0; i < size; i++) {
                LiveBean bean = new LiveBean(liveList.get(i * 2), liveList.get(i * 2 + 1));
                liveBeans.add(bean);
            }
            if (yu == 1) {
                LiveBean bean = new LiveBean(liveList.get(size * 2), null);
                liveBeans.add(bean);
            }
        }
    }

    /**
     * Each call makes a new Timer; onDestroy cancels only the one held in the timer field.
     */
    private void startOnlineTimer() {
        timer = new Timer();
        OnlineNumTimerTask onlineNumTimerTask = new OnlineNumTimerTask(this);
        timer.schedule(onlineNumTimerTask, refreshIntervalMs, refreshIntervalMs);
    }

    /**
     * Stores the given list itself as the param's roomIds and sends the online-count request with
     * a callback bound to this activity.
     */
    final void getRoomOnlineNum(ArrayList<String> list) {
        onlineNumProxy.param.roomIds = list;
        onlineNumProxy.proxy.send(new GameDetailNetCallback(this), onlineNumProxy.param);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any further online-count tasks once the page is destroyed. The field is
        // then cleared so a later check sees no timer.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    static class VideoTagHolder {

        GameVideoTagProxy proxy;

        GameVideoTagProxy.Param param;

        VideoTagHolder() {
            proxy = new GameVideoTagProxy();
            param = new GameVideoTagProxy.Param();
        }
    }

    static class VideoListHolder {

        GameVideoListProxy proxy;

        GameVideoListProxy.Param param;

        VideoListHolder() {
            proxy = new GameVideoListProxy();
            param = new GameVideoListProxy.Param();
        }
    }

    static class DetailHolder {

        GameDetailProxy proxy;

        GameDetailProxy.Param param;

        DetailHolder() {
            proxy = new GameDetailProxy();
            param = new GameDetailProxy.Param();
        }
    }

    static class LiveListHolder {

        GameLiveListProxy proxy;

        GameLiveListProxy.Param param;

        LiveListHolder() {
            proxy = new GameLiveListProxy();
            param = new GameLiveListProxy.Param();
        }
    }

    static class OnlineNumHolder {

        LiveOnlineNumProxy proxy;

        LiveOnlineNumProxy.Param param;

        OnlineNumHolder() {
            proxy = new LiveOnlineNumProxy();
            param = new LiveOnlineNumProxy.Param();
        }
    }
}
