/*
 * Adds one chat message on the UI thread. The entity goes to the player overlay and to the
 * activity's chat list. The list view is then pinned to scroll to its bottom row, and the adapter
 * is told that the data changed.
 */
package com.tencent.tgaapp.live;

import android.widget.ListView;

import com.tencent.tgaapp.live.bean.ChatMsgEntity;

class  AddChatMessageTask implements Runnable
{
    final ChatMsgEntity entity;
    final LiveActivity activity;

    AddChatMessageTask(LiveActivity activity, ChatMsgEntity entity)
    {
        this.activity = activity;
        this.entity = entity;
    }

    @Override
    public void run()
    {
        // A task posted earlier can run after the activity has begun finishing, so its views are
        // left alone in that case.
        if (this.activity.isFinishing()) {
            return;
        }
        try
        {
            activity.playerStateView.addChatMessage(entity);
            this.activity.chatMsgList.add(this.entity);
            this.activity.chatListView.getRefreshableView().setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
            this.activity.chatListView.getRefreshableView().setSelection(this.activity.chatListView.getRefreshableView().getCount() - 1);
            this.activity.chatListView.getRefreshableView().smoothScrollToPosition(this.activity.chatListView.getRefreshableView().getCount() - 1);
            this.activity.chatAdapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
            // Any exception during the update is printed and swallowed, so one bad message does
            // not stop the run.
            e.printStackTrace();
        }
    }
}
