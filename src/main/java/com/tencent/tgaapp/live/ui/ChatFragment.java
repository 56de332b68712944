/*
 * Live-room chat tab: a pull-to-refresh list with pulling disabled, fed by addMessage, plus a
 * comment input panel, an AuthorInfo header and a ban notice inflated on demand. The view tree,
 * list and adapter are built once in onCreateView and reused afterwards. The adapter shares the
 * messages list, so addMessage and clearMessages both follow their changes with
 * notifyDataSetChanged. A Handler receives message 1 four seconds after setup; hideNow sends it
 * immediately and restartHideTimer sends it again after four seconds, and ChatHandler decides what
 * it does.
 */
package com.tencent.tgaapp.live.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.component.TGAPullToRefreshListView;
import com.tencent.tgaapp.component.editinput.GameJoyCommentPanel;
import com.tencent.tgaapp.live.adapter.ChatMsgAdapter;
import com.tencent.tgaapp.live.bean.ChatMsgEntity;

import java.util.ArrayList;
import java.util.List;

public class ChatFragment extends Fragment {


    private View rootView;
    private TGAPullToRefreshListView listView;
    private ChatMsgAdapter adapter;
    public GameJoyCommentPanel commentPanel;
    public AuthorInfo authorInfo;
    private List<ChatMsgEntity> messages = new ArrayList<ChatMsgEntity>();
    private ViewStub forbidStub;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views and adapter are created only on the first call; later calls return the same tree
        // with the same messages.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_live_chat, container, false);
            initViews();
            initAdapter();
        }
        return rootView;
    }

    /**
     * While false, addMessage leaves the list where it is.
     */
    boolean autoScroll = true;

    public void initViews() {
        listView = (TGAPullToRefreshListView) rootView.findViewById(R.id.chat_listview);
        listView.getRefreshableView().setOnTouchListener(new ChatListTouchListener(this));
        listView.setMode(PullToRefreshBase.Mode.DISABLED);

        commentPanel = (GameJoyCommentPanel)rootView.findViewById(R.id.edit_panel);
        // Caps the chat input length at 50.
        commentPanel.setMaxLength(50);
        commentPanel.listener = new CommentPanelListener(this);

        authorInfo = (AuthorInfo)rootView.findViewById(R.id.author_info);
        // Starts the first four-second countdown as soon as the views exist.
        scheduleHide();
        authorInfo.listener = new AuthorActionListener(this);
    }

    public void initAdapter() {
        adapter = new ChatMsgAdapter(getActivity(), messages);
        listView.setAdapter(adapter);
    }

    public void addMessage(ChatMsgEntity msg) {
        messages.add(msg);
        // Follows new messages only when auto-scroll is on, the list is not mid-scroll and it is
        // already at the bottom. Otherwise transcript mode is turned off so a user reading older
        // messages is not pulled down.
        if(autoScroll && !adapter.isScrolling() && adapter.isAtBottom()){
            listView.getRefreshableView().setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
            // Issues both an immediate jump and a smooth scroll to the last row.
            listView.getRefreshableView().setSelection(listView.getRefreshableView().getCount() - 1);
            listView.getRefreshableView().smoothScrollToPosition(listView.getRefreshableView().getCount() - 1);
        }
        else{
            //We're not scrolling so make sure transcript mode is disabled.
            listView.getRefreshableView().setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
        }
        // messages is the list the adapter was built with, so adding to it and then notifying
        // the change refreshes the list.
        adapter.notifyDataSetChanged();
    }

    public void scrollToBottom(){
        listView.getRefreshableView().setSelection(listView.getRefreshableView().getCount() - 1);
        listView.getRefreshableView().smoothScrollToPosition(listView.getRefreshableView().getCount() - 1);
    }

    /**
     * Skips empty lists. The adapter is notified whenever messages are cleared.
     */
    public void clearMessages()
    {
        if( messages != null && messages.size() > 0 )
        {
            messages.clear();
            if( adapter != null )
            {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 这个界面里面有个setVisibility
     * 防止UI没有被初始化的时候调用到，所以外面方法加上rootView!= null判断
     */
    public void showForbidView(String reson, String time) {
        if (rootView != null){
            if (forbidStub == null) {
                forbidStub = (ViewStub) rootView.findViewById(R.id.vs_live_forbid);
                forbidStub.inflate();
            }
            else
            {
                forbidStub.setVisibility(View.VISIBLE);
            }

            ((TextView)rootView.findViewById(R.id.iv_live_forbid_reson)).setText("封停原因：" + reson);
            ((TextView)rootView.findViewById(R.id.iv_live_forbid_time)).setText("封停时间：" + time);
            // Showing the ban notice also hides the comment panel, and setForbidVisibility does
            // not bring the panel back.
            commentPanel.setVisibility(View.GONE);
        }
    }

    /**
     * 设置禁言窗口可见性
     */
    public void setForbidVisibility(int visibility) {
        // Ignored until showForbidView has inflated the stub; after that, the visibility goes to
        // the inflated notice.
        if (forbidStub != null) {
            forbidStub.setVisibility(visibility);
        }
    }

    public void resetPanel( )
    {
        if(commentPanel!=null)
        {
            commentPanel.hidePanel();
        }
    }

    public  float getPanelTop()
    {
        float top = 0;
        if( commentPanel == null )
        {
            return 0;
        }
        int[] location = new int[2];
        commentPanel.getLocationOnScreen(location);
        // The panel's on-screen y position in pixels; the method returns 0 when there is no panel.
        top = location[1];
        return top;
    }

    Handler handler = new ChatHandler(this);

    private void scheduleHide() {
        handler.sendEmptyMessageDelayed(1, 4000);
    }

    public void hideNow(){
        handler.sendEmptyMessage(1);
    }

   public void restartHideTimer()
    {
        // Removing pending messages of type 1 first leaves only this new countdown, so repeated
        // calls push the deadline back instead of stacking.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 4000);
    }
}
