/*
 * Posted to the list view after a page is applied, this sets the pull mode: is_finish of 1 allows
 * only pull-down, while null or any other value keeps pull-up for the next page.
 */
package com.tencent.tgaapp.main.infomation;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshModeUpdater implements Runnable {
    final InfoListCallback callback;

    RefreshModeUpdater(InfoListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.fragment.requests.param.response.is_finish == null || callback.fragment.requests.param.response.is_finish.intValue() != 1) {
            callback.fragment.listView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            callback.fragment.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }
}
