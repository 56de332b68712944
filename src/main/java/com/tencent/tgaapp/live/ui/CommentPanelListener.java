package com.tencent.tgaapp.live.ui;

import com.tencent.tgaapp.common.notification.NotificationCenter;
import com.tencent.tgaapp.component.editinput.GameJoyCommentPanel;
import com.tencent.tgaapp.live.LiveEvent;

/**
 * The chat page's input: a comment goes to the room screen as LiveEvent.SendMsg.
 */
class CommentPanelListener implements GameJoyCommentPanel.CommentPanelListener {
    final ChatFragment fragment;

    CommentPanelListener(ChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCommentSend(String content) {
        NotificationCenter.getInstance().post(new LiveEvent.SendMsg(content));
    }

    @Override
    public void onPanelHidden() {
    }
}
