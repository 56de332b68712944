/*
 * Records in isEnd whether the live list is finished and sets the pull mode to match. An is_finish
 * of 1 sets isEnd to 1 and allows only pull-down; otherwise isEnd is 0 and both directions work.
 * RefreshListener reads isEnd to stop load-more.
 */
package com.tencent.tgaapp.main.game;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class LiveListRefreshTask implements Runnable {
    final LiveListCallback holder;

    LiveListRefreshTask(LiveListCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (holder.activity.liveProxy.param.rsp.is_finish != null && holder.activity.liveProxy.param.rsp.is_finish == 1) {
            holder.activity.isEnd = 1;
            holder.activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            holder.activity.isEnd = 0;
            holder.activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
        }
    }
}
