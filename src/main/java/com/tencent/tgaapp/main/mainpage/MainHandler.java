/*
 * Runs MainFragment's online-count refresh when a message with what 1 arrives. OnlineNumCallback
 * sends that message with a delay, so the pair polls repeatedly.
 */
package com.tencent.tgaapp.main.mainpage;

import android.os.Handler;
import android.os.Message;

class MainHandler extends Handler {
    final MainFragment fragment;

    MainHandler(MainFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 1:
                fragment.loadLiveOnlineNum();
            default:
                break;
        }
    }
}
