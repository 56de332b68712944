/*
 * Posted by RecommendCallback after the last page, limiting the recommendation list to pull-down
 * so pulling up requests nothing more.
 */
package com.tencent.tgaapp.main.mainpage;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RecommendPullRunnable implements Runnable {
    final RecommendCallback callback;

    RecommendPullRunnable(RecommendCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.recommendListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }
}
