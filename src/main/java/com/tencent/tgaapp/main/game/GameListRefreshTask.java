/*
 * Sets the game grid's pull mode from the last response. An is_finish of 1 leaves only pull-down
 * refresh. A null or any other value enables pulling from both ends, so more pages can load.
 */
package com.tencent.tgaapp.main.game;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GameListRefreshTask implements Runnable {
    final GameListCallback holder;

    GameListRefreshTask(GameListCallback holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (holder.fragment.gameListProxy.param.rsp.is_finish != null && holder.fragment.gameListProxy.param.rsp.is_finish == 1) {
            holder.fragment.gridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            holder.fragment.gridView.setMode(PullToRefreshBase.Mode.BOTH);
        }
    }
}
