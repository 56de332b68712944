/*
 * Merges pages of the live recommendation list into LiveRecommendActivity. Index "0" clears items,
 * the response index becomes the next cursor, and is_finish == 1 posts a switch to pull-down only.
 * Each path stops the refresh animation and hides the progress indicator.
 */
package com.tencent.tgaapp.main.mainpage;

import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.tencent.tgaapp.netWorkUitl.NetProxy;
import com.tencent.tgaapp.uitl.PBDataUtils;

class LiveRecommendCallback implements NetProxy.Callback {
    final LiveRecommendActivity activity;

    LiveRecommendCallback(LiveRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int _reqCode) {
        if (activity.progress != null)
            activity.progress.hide();

        if (activity.listView != null)
            activity.listView.onRefreshComplete();

        Log.d("LiveRecommendActivity", "请求成功reqDailyRecommendData  = " + _reqCode);

        if (activity.requests.param.response != null) {

            if (activity.items == null || activity.items.size() == 0) {
                activity.emptyView.setVisibility(View.VISIBLE);
                ListView empty = activity.listView.getRefreshableView();
                empty.setEmptyView(activity.emptyView);
            }

            // A pull-down sets index to "0" before requesting, so this clear turns the refresh
            // into a replacement. items must be non-null here, because it is cleared without a
            // check.
            if ("0".equals(activity.index))
                activity.items.clear();
            activity.index = PBDataUtils.toUtf8String(activity.requests.param.response.index);
            if (activity.requests.param.response.live_list != null) {
                activity.items.addAll(activity.requests.param.response.live_list);
                // items is changed in place and only notifyDataSetChanged follows, with no setData
                // call as in GameRecommendCallback.
                activity.adapter.notifyDataSetChanged();
            }

            if (activity.requests.param.response.is_finish != null && activity.requests.param.response.is_finish == 1) {
                activity.listView.post(new LiveRecommendPullRunnable(this));
            }
        } else {

            if (activity.items == null || activity.items.size() == 0) {
                activity.emptyView.setVisibility(View.VISIBLE);
                ListView empty = activity.listView.getRefreshableView();
                empty.setEmptyView(activity.emptyView);
            }
            Log.d("LiveRecommendActivity", "请求成功mRrecommendList 数据为空");
        }
    }

    @Override
    public void onFailure(int _errCode) {
        Log.d("LiveRecommendActivity", "请求失败 reqDailyRecommendData " + _errCode);
        // Failure always attaches emptyView; a ListView shows its empty view only while its
        // adapter has no rows.
        activity.emptyView.setVisibility(View.VISIBLE);
        ListView empty = activity.listView.getRefreshableView();
        empty.setEmptyView(activity.emptyView);
        if (activity.progress != null)
            activity.progress.hide();
        if (activity.listView != null)
            activity.listView.onRefreshComplete();

        Toast.makeText(activity, "请求失败", Toast.LENGTH_SHORT).show();
    }
}
