/*
 * Full-screen daily recommendation list opened from the main page. launch starts it, onCreate
 * builds the pull-to-refresh list and requests the first page, and RecommendCallback merges each
 * reply into recommendItems. pageIndex holds the paging cursor, with "0" meaning a fresh start,
 * and is shared with RecommendRefreshListener and the callback through package-private fields.
 */
package com.tencent.tgaapp.main.mainpage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.protocol.tga.home_page.RecommendItem;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.component.AbnormalView;
import com.tencent.tgaapp.component.CommonTitleBaseActivity;
import com.tencent.tgaapp.component.TGASmartProgress;
import com.tencent.tgaapp.main.mainpage.adapter.RecommentInfoAdapter;
import com.tencent.tgaapp.main.mainpage.proxy.DailyRecommendProxy;

import java.util.ArrayList;
import java.util.List;

public class RecommendActivity extends CommonTitleBaseActivity {
    /**
     * Keeps the proxy and its last Param together, so that RecommendCallback reads the response
     * from requestHolder.param once the request completes.
     */
    static class RecommendRequestHolder {
        DailyRecommendProxy proxy = new DailyRecommendProxy();
        DailyRecommendProxy.Param param;
    }

    List<RecommendItem> recommendItems = new ArrayList<RecommendItem>();
    /**
     * "0" requests the first page; RecommendCallback replaces it with the response index for the
     * next pull-up.
     */
    String pageIndex = "0";
    RecommendRequestHolder requestHolder = new RecommendRequestHolder();

    PullToRefreshListView recommendListView;
    RecommentInfoAdapter recommendAdapter;
    View abnormalView;

    TGASmartProgress smartProgress;

    public static void launch(Context context) {
        Intent intent = new Intent(context, RecommendActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_daily_recommend_info;
    }

    @Override
    protected void initData() {
        centerTitle.setVisibility(View.VISIBLE);
        centerTitle.setText("每日推荐");

        leftImage.setVisibility(View.VISIBLE);
        leftImage.setOnClickListener(new RecommendCloseListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();

        // The request is sent before smartProgress is created; RecommendCallback checks it for
        // null before hiding it.
        loadData();
        smartProgress = new TGASmartProgress(this);
        smartProgress.show("");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set to null so that a reply arriving after destruction finds null and skips hiding.
        if (smartProgress != null) {
            smartProgress.hide();
            smartProgress.destroy();
            smartProgress = null;
        }
    }

    private void initViews() {
        recommendListView = (PullToRefreshListView) findViewById(R.id.plv_recommend_info);
        abnormalView = new AbnormalView(this, null, 1);
        recommendListView.setOnRefreshListener(new RecommendRefreshListener(this));
        recommendListView.setMode(PullToRefreshBase.Mode.BOTH);
        recommendAdapter = new RecommentInfoAdapter(this);
        // Later pages are added to recommendItems itself and are followed only by
        // notifyDataSetChanged, without another setData call.
        recommendAdapter.setData(recommendItems);
        recommendListView.setAdapter(recommendAdapter);
        recommendAdapter.notifyDataSetChanged();
    }

    final void loadData() {
        // A new proxy and Param are made on each call, so the callback reads the reply from the
        // param of the latest request.
        requestHolder.proxy = new DailyRecommendProxy();

        requestHolder.param = new DailyRecommendProxy.Param(1, pageIndex);

        requestHolder.proxy.request(this, new RecommendCallback(this), requestHolder.param);
    }
}
