package com.tencent.tgaapp.live.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * While the user's finger is on the chat list, new messages do not scroll it.
 */
class ChatListTouchListener implements View.OnTouchListener {
    final ChatFragment fragment;

    ChatListTouchListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            fragment.autoScroll = false;
        } else {
            fragment.autoScroll = true;
        }
        return false;
    }
}
