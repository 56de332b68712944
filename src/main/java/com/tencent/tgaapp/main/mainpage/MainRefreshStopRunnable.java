package com.tencent.tgaapp.main.mainpage;

/**
 * Posted so that listView.onRefreshComplete() runs on the list's message queue.
 */
class MainRefreshStopRunnable implements Runnable {
    final MainFragment fragment;

    MainRefreshStopRunnable(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.listView.onRefreshComplete();
    }
}
