/*
 * A Handler built with no Looper argument runs on the thread that created it. Messages other than
 * 1 are ignored, and a null header is skipped.
 */
package com.tencent.tgaapp.live.ui;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Message 1 hides the chat page's anchor header.
 */
class ChatHandler extends Handler {
    final ChatFragment fragment;

    ChatHandler(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1 && fragment.authorInfo != null) {
            fragment.authorInfo.setVisibility(View.GONE);
        }
    }
}
