/*
 * Shows all live rooms in a pull-to-refresh list under a title bar whose left image gets a
 * LiveRecommendCloseListener. onCreate builds the list, adapter and LiveRecommendRefreshListener,
 * sends the first request, and then shows a progress indicator that onDestroy releases. Every
 * request goes through the one proxy and Param in RequestHolder and is answered by a new
 * LiveRecommendCallback holding this activity.
 */
package com.tencent.tgaapp.main.mainpage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.protocol.tga.common.LiveItem;
import com.tencent.protocol.tga.common.SOURCE_TYPE;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.component.AbnormalView;
import com.tencent.tgaapp.component.CommonTitleBaseActivity;
import com.tencent.tgaapp.component.TGASmartProgress;
import com.tencent.tgaapp.live.proxy.LiveRecommendListProxy;
import com.tencent.tgaapp.main.mainpage.adapter.LiveRecommentInfoAdapter;

import java.util.ArrayList;
import java.util.List;

public class LiveRecommendActivity extends CommonTitleBaseActivity {
    LiveRecommentInfoAdapter adapter;
    View emptyView;
    /**
     * Copied into the request by loadRecommendList; starts at "0".
     */
    String index = "0";
    List<LiveItem> items = new ArrayList();
    PullToRefreshListView listView;
    TGASmartProgress progress;
    /**
     * Built once, so each send reuses the same Param and overwrites its index and source type.
     */
    RequestHolder requests = new RequestHolder();

    public static void launch(Context context) {
        Intent intent = new Intent(context, LiveRecommendActivity.class);
        context.startActivity(intent);
    }

    @Override // com.tencent.tgaapp.component.CommonTitleBaseActivity
    protected int getLayoutId() {
        return R.layout.activity_live_recommend_info;
    }

    @Override // com.tencent.tgaapp.component.CommonTitleBaseActivity
    protected void initData() {
        this.centerTitle.setVisibility(View.VISIBLE);
        this.centerTitle.setText("全部直播");
        this.leftImage.setVisibility(View.VISIBLE);
        this.leftImage.setOnClickListener(new LiveRecommendCloseListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        loadRecommendList();
        this.progress = new TGASmartProgress(this);
        this.progress.show("");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy before progress was made, and nulling the field prevents
        // releasing it twice.
        if (this.progress != null) {
            this.progress.hide();
            this.progress.destroy();
            this.progress = null;
        }
    }

    private void initViews() {
        this.listView = (PullToRefreshListView) findViewById(R.id.plv_recommend_info);
        this.emptyView = new AbnormalView(this, null, 1);
        this.listView.setOnRefreshListener(new LiveRecommendRefreshListener(this));
        // BOTH enables pull-down and pull-up from the first load.
        this.listView.setMode(PullToRefreshBase.Mode.BOTH);
        this.adapter = new LiveRecommentInfoAdapter(this);
        // The adapter gets the items field, the list this activity keeps for its rows.
        this.adapter.setData(this.items);
        this.listView.setAdapter(this.adapter);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Always asks for the SOURCE_TYPE_LIVE_DETAILS source with the current index.
     */
    final void loadRecommendList() {
        this.requests.param.index = this.index;
        this.requests.param.sourceType = SOURCE_TYPE.SOURCE_TYPE_LIVE_DETAILS.getValue();
        this.requests.proxy.send(new LiveRecommendCallback(this), this.requests.param);
    }

    static class RequestHolder {
        LiveRecommendListProxy.Param param;
        LiveRecommendListProxy proxy;

        RequestHolder() {
            this.proxy = new LiveRecommendListProxy();
            this.param = new LiveRecommendListProxy.Param();
        }
    }
}
