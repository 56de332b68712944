/*
 * Binds chat messages to rows of the chat list. Each row inflates the left-aligned text layout
 * once, keeps its TextView in a ViewHolder tag, and on every bind sets a spannable built from
 * sender and content. While binding it records the list it draws into, so isAtBottom can tell
 * whether the newest rows are visible.
 */
package com.tencent.tgaapp.live.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tencent.tgaapp.R;
import com.tencent.tgaapp.component.editinput.Util;
import com.tencent.tgaapp.live.bean.ChatMsgEntity;

import java.util.List;

public class ChatMsgAdapter extends BaseAdapter {
  /**
   * The caller's list is kept by reference, so entries it adds show up on the next refresh of the
   * list.
   */
  private List<ChatMsgEntity> messages = null;
  private LayoutInflater inflater;
  private Context mContext;

  public ChatMsgAdapter(Context context, List<ChatMsgEntity> entity) {
    this.messages = entity;
    inflater = LayoutInflater.from(context);
    mContext = context;
  }

  @Override
  public int getCount() {
    return messages.size();
  }

  @Override
  public Object getItem(int position) {
    return messages.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public int getViewTypeCount() {
    /**
     * 这里有两种类型
     */
    return 2;
  }

  /** The list the rows were last bound for. */
  private AbsListView list;

  /**
   * Whether the list shows its last rows; the message just added to the list may not be bound yet.
   */
  public boolean isAtBottom() {
    // With 10 messages this holds once position 8 or later is visible, so a newest row not yet
    // laid out still counts as bottom; before any bind it returns true.
    return list == null || list.getLastVisiblePosition() >= getCount() - 2;
  }

  /**
   * Nothing reports the list's fling state here; a finger on the list is ChatFragment's own
   * autoScroll.
   */
  public boolean isScrolling() {
    return false;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // Recorded on each bind; isAtBottom reads its last visible position.
    if (parent instanceof AbsListView) {
      list = (AbsListView) parent;
    }
    ViewHolder holder = null;
    ChatMsgEntity entity = messages.get(position);

    // A new row is inflated only when no recycled view is given; a recycled view brings its holder
    // back from the tag.
    if (convertView == null) {
      holder = new ViewHolder();

      convertView = inflater.inflate(R.layout.chatting_item_msg_text_left,
          null);
      holder.content = (TextView) convertView.findViewById(R.id.tv_chatcontent);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    // The colour is passed as a signed ARGB int; the text is rebuilt on every bind, recycled or
    // not.
    SpannableStringBuilder ssb = Util.buildChatSpannable(mContext, entity.sender, entity.content,
        -4934476);
    holder.content.setText(ssb);
    return convertView;
  }

  class ViewHolder {
    public TextView content;
  }
}
