/*
 * Forwards text sent from the comment panel to LiveActivity.sendDanmu for the same activity.
 * Hiding the panel triggers nothing.
 */
package com.tencent.tgaapp.live;

import com.tencent.tgaapp.component.editinput.GameJoyCommentPanel;

class  CommentPanelCallback implements GameJoyCommentPanel.CommentPanelListener
{
    final LiveActivity activity;

    CommentPanelCallback(LiveActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onCommentSend(String text)
    {
        LiveActivity.sendDanmu(activity, text);
    }

    @Override
    public void onPanelHidden() {}
}
