/*
 * Applies a live-list page response to the detail screen. It always ends the pull-to-refresh
 * animation, and only code 0 is processed. Result 1 means nothing more: a toast if live items
 * exist, otherwise the adapter's noData flag. Any other result stores the next index, clears the
 * list on a reload and sets the empty text when the page is empty. It then appends the page,
 * rebuilds the paired beans and posts a task that sets the pull mode. The adapter is notified
 * after either branch.
 */
package com.tencent.tgaapp.main.game;

import android.util.Log;

import com.tencent.protocol.tga.common.LiveItem;
import com.tencent.tgaapp.component.ToastUtil;
import com.tencent.tgaapp.netWorkUitl.NetProxy;
import com.tencent.tgaapp.uitl.PBDataUtils;

class LiveListCallback implements NetProxy.Callback {
    final GameDetailActivity activity;
    final int isRefresh;

    LiveListCallback(GameDetailActivity activity, int isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onSuccess(int code) {
        activity.listView.onRefreshComplete();
        if (code == 0) {
            Log.d("GameDetailActivity", "live_list-" + activity.liveProxy.param.rsp.live_list.size() + "--live_result--" + activity.liveProxy.param.rsp.result + "--is_finish--" + activity.liveProxy.param.rsp.is_finish + "--live_index--" + PBDataUtils.toUtf8String(activity.liveProxy.param.rsp.index) + "--live_url--" + PBDataUtils.toUtf8String(activity.liveProxy.param.rsp.index));
            if (activity.liveProxy.param.rsp.result == 1) {
                if (activity.liveList.size() != 0) {
                    ToastUtil.showInfoToast(activity);
                } else {
                    activity.liveAdapter.noData = true;
                }

            } else {
                // The index is saved before the list check, so the next load-more continues from
                // the server's cursor even when live_list is null.
                activity.index = activity.liveProxy.param.rsp.index;
                if (isRefresh == 0) {
                    activity.liveList.clear();
                }
                //添加空数据view
                if (activity.liveProxy.param.rsp.live_list != null) {
                    if (activity.liveProxy.param.rsp.live_list.size() == 0) {
                        activity.liveAdapter.setEmptyText("当前游戏没有直播哦！");
                    }
                    activity.liveList.addAll(activity.liveProxy.param.rsp.live_list);
                    for (int i = 0; i < activity.liveList.size(); i++) {
                        LiveItem item = activity.liveList.get(i);
                        Log.d("GameDetailActivity", PBDataUtils.toUtf8String(item.title) + "  " + PBDataUtils.toUtf8String(item.user_name) + "  " + item.online_num + "  " + PBDataUtils.toUtf8String(item.game_id) + "  " + PBDataUtils.toUtf8String(item.cover_image));
                    }
                    // Rebuilt after the append, so the paired beans reflect the whole updated
                    // liveList.
                    activity.buildLiveBeans();

                    activity.liveAdapter.notifyDataSetChanged();
                }

                activity.listView.post(new LiveListRefreshTask(this));
            }

            activity.liveAdapter.notifyDataSetChanged();


        } else {
            Log.d("GameDetailActivity", "返回请求码--->" + code);
        }
    }

    @Override
    public void onFailure(int code) {
        activity.listView.onRefreshComplete();
        Log.e("GameDetailActivity", "请求失败--" + code);
    }

}
