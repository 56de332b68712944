/*
 * Sets isEnd and the list's pull mode from the video response. An is_finish of 1 means every video
 * is loaded, so isEnd becomes 1 and only pull-down remains. Any other value, including null,
 * resets isEnd to 0 and enables both directions.
 */
package com.tencent.tgaapp.main.game;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class VideoListRefreshTask implements Runnable {
    final VideoListCallback holder;

    VideoListRefreshTask(VideoListCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (holder.activity.videoProxy.param.rsp.is_finish != null && holder.activity.videoProxy.param.rsp.is_finish == 1) {
            holder.activity.isEnd = 1;
            holder.activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            holder.activity.isEnd = 0;
            holder.activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
        }
    }
}
