/*
 * Applies a video-list page response to the detail screen. It always hides the progress indicator
 * and ends the refresh animation. Result 1 means no more data: a toast if videos are shown,
 * otherwise the adapter's noData flag. Any other result logs the page, saves the next index,
 * clears the list on a reload and appends the page. It then removes duplicates and posts a task
 * that sets the pull mode. The adapter is notified at the end in both branches.
 */
package com.tencent.tgaapp.main.game;

import android.util.Log;

import com.tencent.protocol.tga.common.VideoItem;
import com.tencent.tgaapp.component.ToastUtil;
import com.tencent.tgaapp.httpuitl.BaseProxy;
import com.tencent.tgaapp.uitl.ListRemoveDuplicate;
import com.tencent.tgaapp.uitl.PBDataUtils;

class VideoListCallback implements BaseProxy.Callback {
    final GameDetailActivity activity;
    /**
     * 0 replaces the list on a pull-down reload; 1 appends on a load-more or a column load.
     */
    final int isRefresh;

    VideoListCallback(GameDetailActivity activity, int isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onSuccess(int code) {
        activity.progress.hide();
        activity.listView.onRefreshComplete();
        if (activity.videoProxy.param.rsp.result == 1) {
            if (activity.videoList.size() != 0) {
                ToastUtil.showInfoToast(activity);
            } else {
                activity.videoAdapter.noData = true;
            }

        } else {
            Log.e("GameDetailActivity", "请求成功LiveStartRsp rspbody result = " + activity.videoProxy.param.rsp.result + "  mProxyHolder.param.gamelistRsp.index = " + PBDataUtils.toUtf8String(activity.videoProxy.param.rsp.index) + " param.gamelistRsp.game_list " + activity.videoProxy.param.rsp.video_list.size());

            for (int i = 0; i < activity.videoProxy.param.rsp.video_list.size(); i++) {
                VideoItem item = activity.videoProxy.param.rsp.video_list.get(i);
                Log.d("GameDetailActivity", PBDataUtils.toUtf8String(item.title) + "  " + PBDataUtils.toUtf8String(item.author) + "  " + PBDataUtils.toUtf8String(item.description) + "  " + PBDataUtils.toUtf8String(item.cover_image_496_280) + "  " + item.create_time + "  " + item.video_pv);
            }
            activity.index = activity.videoProxy.param.rsp.index;
            if (isRefresh == 0) {
                activity.videoList.clear();
            }

            if (activity.videoProxy.param.rsp.video_list != null) {
                activity.videoList.addAll(activity.videoProxy.param.rsp.video_list);
                // Runs after the append, so the earlier items and the new page are checked against
                // each other for duplicates.
                ListRemoveDuplicate.removeDuplicate(activity.videoList);
                activity.videoAdapter.notifyDataSetChanged();
            }
            activity.listView.post(new VideoListRefreshTask(this));
        }

        activity.videoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(int code) {
        activity.progress.hide();
        activity.listView.onRefreshComplete();
        Log.e("GameDetailActivity", "请求失败--" + code);
    }


}
