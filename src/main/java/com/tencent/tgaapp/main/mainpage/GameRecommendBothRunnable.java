/*
 * Posted to the root view after new games arrive, setting the game list back to BOTH so pull-up
 * paging works again.
 */
package com.tencent.tgaapp.main.mainpage;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GameRecommendBothRunnable implements Runnable {

    final GameRecommendCallback callback;

    GameRecommendBothRunnable(GameRecommendCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.listView.setMode(PullToRefreshBase.Mode.BOTH);
    }
}
