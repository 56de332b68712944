/*
 * Posted by LiveRecommendCallback on the last page, turning the live list to pull-down only so
 * pulling up stops requesting pages.
 */
package com.tencent.tgaapp.main.mainpage;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class LiveRecommendPullRunnable implements Runnable {
    final LiveRecommendCallback callback;

    LiveRecommendPullRunnable(LiveRecommendCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }
}
