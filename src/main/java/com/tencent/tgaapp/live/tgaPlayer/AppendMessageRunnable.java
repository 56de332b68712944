package com.tencent.tgaapp.live.tgaPlayer;

import android.view.View;
import com.tencent.tgaapp.live.bean.ChatMsgEntity;

/**
 * Adds a chat or card message to the chat page, and as danmu over the player in fullscreen.
 */
class AppendMessageRunnable implements Runnable {
    final TGAPlayerLiveActivity activity;
    final ChatMsgEntity msg;

    AppendMessageRunnable(TGAPlayerLiveActivity activity, ChatMsgEntity msg) {
        this.activity = activity;
        this.msg = msg;
    }

    @Override
    public void run() {
        activity.chatMessages.add(msg);
        if (activity.detailFragment != null && activity.detailFragment.pagerAdapter != null) {
            activity.detailFragment.pagerAdapter.getChatFragment().addMessage(msg);
        }
        if (activity.playerStateView != null && activity.mCurrentVideoMode == TGAPlayerLiveActivity.VIDEO_MODE_FULLSCREEN) {
            activity.playerStateView.addChatMessage(msg);
        }
    }
}