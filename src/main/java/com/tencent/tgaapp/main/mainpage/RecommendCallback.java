/*
 * Merges daily recommendation pages into RecommendActivity. When pageIndex is "0" the list is
 * cleared, the response index becomes the next cursor, new items are appended unless their label
 * is already present, and is_finish == 1 posts a switch to pull-down only. Success and failure
 * both stop the refresh animation and hide the progress indicator. A null response or a failure
 * leaves the loaded items in place.
 */
package com.tencent.tgaapp.main.mainpage;

import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.tencent.protocol.tga.home_page.RecommendItem;
import com.tencent.tgaapp.httpuitl.BaseProxy;
import com.tencent.tgaapp.uitl.PBDataUtils;

import java.util.ArrayList;
import java.util.List;

class RecommendCallback implements BaseProxy.Callback {
    final RecommendActivity activity;

    RecommendCallback(RecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int _reqCode) {
        if (activity.smartProgress != null)
            activity.smartProgress.hide();

        if (activity.recommendListView != null)
            activity.recommendListView.onRefreshComplete();

        Log.d("RecommendActivity", "请求成功reqDailyRecommendData  = " + _reqCode);

        if (activity.requestHolder.param.response != null) {

            if (activity.recommendItems == null || activity.recommendItems.size() == 0) {
                activity.abnormalView.setVisibility(View.VISIBLE);
                ListView empty = activity.recommendListView.getRefreshableView();
                empty.setEmptyView(activity.abnormalView);
            }

            // pageIndex is checked before it is overwritten below, so only the first load or a
            // pull-down reset clears the list.
            if ("0".equals(activity.pageIndex))
            activity.recommendItems.clear();
            activity.pageIndex = PBDataUtils.toUtf8String(activity.requestHolder.param.response.index);
            // excludeList collects the new items to append, not the ones left out.
            List<RecommendItem> excludeList=new ArrayList<RecommendItem>();
            if (activity.requestHolder.param.response.recommend_list != null) {
                // Add only items whose label is not already in the list
                for(RecommendItem target:activity.requestHolder.param.response.recommend_list){
                    // Labels are compared as UTF-8 strings against the items held before this
                    // page: with held labels A and B, a page of B and C appends only C. Two equal
                    // labels within one page are both kept, since the list grows only after the
                    // loop.
                    boolean duplicate = false;
                    for(RecommendItem source:activity.recommendItems){
                        if(PBDataUtils.toUtf8String(source.label).equals(PBDataUtils.toUtf8String(target.label))){
                            duplicate = true;
                            break;
                        }
                    }
                    if(!duplicate){
                        excludeList.add(target);
                    }
                }
                activity.recommendItems.addAll(excludeList);
                activity.recommendAdapter.notifyDataSetChanged();
            }

            // A null is_finish counts as more pages remaining.
            if (activity.requestHolder.param.response.is_finish != null && activity.requestHolder.param.response.is_finish == 1) {
                activity.recommendListView.post(new RecommendPullRunnable(this));
            }
        } else {

            if (activity.recommendItems == null || activity.recommendItems.size() == 0) {
                activity.abnormalView.setVisibility(View.VISIBLE);
                ListView empty = activity.recommendListView.getRefreshableView();
                empty.setEmptyView(activity.abnormalView);
            }
            Log.d("RecommendActivity", "请求成功mRrecommendList 数据为空");
        }
    }

    @Override
    public void onFailure(int _errCode) {
        Log.d("RecommendActivity", "请求失败reqDailyRecommendData " + _errCode);
        // Failure always attaches abnormalView as the list's empty view; ListView shows it only
        // while the adapter reports no rows.
        activity.abnormalView.setVisibility(View.VISIBLE);
        ListView empty = activity.recommendListView.getRefreshableView();
        empty.setEmptyView(activity.abnormalView);
        if (activity.smartProgress != null)
            activity.smartProgress.hide();
        if (activity.recommendListView != null)
            activity.recommendListView.onRefreshComplete();

        Toast.makeText(activity, "加载失败", Toast.LENGTH_SHORT).show();
    }
}
