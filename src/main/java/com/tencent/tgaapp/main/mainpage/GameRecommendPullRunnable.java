/*
 * Posted once the server marks the last game page, limiting the game list to pull-down so pulling
 * up stops requesting pages.
 */
package com.tencent.tgaapp.main.mainpage;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GameRecommendPullRunnable implements Runnable {
    final GameRecommendCallback callback;

    GameRecommendPullRunnable(GameRecommendCallback _callback) {
        this.callback = _callback;
    }

    @Override
    public void run() {
        callback.fragment.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }
}
