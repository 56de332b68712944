package com.tencent.tgaapp.live.txPlayer;

import com.tencent.tgaapp.live.bean.ChatMsgEntity;

/**
 * Adds a chat or card message to the chat page, and as danmu over the player in fullscreen.
 */
class AddChatMsgRunnable implements Runnable {
    final TxPlayerLiveActivity activity;
    final ChatMsgEntity msg;

    AddChatMsgRunnable(TxPlayerLiveActivity activity, ChatMsgEntity msg) {
        this.activity = activity;
        this.msg = msg;
    }

    @Override
    public void run() {
        activity.chatMessages.add(msg);
        if (activity.detailFragment != null && activity.detailFragment.pagerAdapter != null) {
            activity.detailFragment.pagerAdapter.getChatFragment().addMessage(msg);
        }
        if (activity.playerStateView != null && activity.mCurrentVideoMode == TxPlayerLiveActivity.VIDEO_MODE_FULLSCREEN) {
            activity.playerStateView.addChatMessage(msg);
        }
    }
}