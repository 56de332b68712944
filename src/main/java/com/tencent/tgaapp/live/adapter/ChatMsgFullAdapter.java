/*
 * Binds chat messages for the fullscreen chat view in the same way as ChatMsgAdapter, but with the
 * fullscreen row layout and a different colour int. Unlike ChatMsgAdapter it keeps no reference to
 * its parent list, so it offers no bottom check.
 */
package com.tencent.tgaapp.live.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tencent.tgaapp.R;
import com.tencent.tgaapp.component.editinput.Util;
import com.tencent.tgaapp.live.bean.ChatMsgEntity;

import java.util.List;

public class ChatMsgFullAdapter extends BaseAdapter {
  /**
   * The caller's list is kept by reference, so changes to it appear on the next refresh.
   */
  private List<ChatMsgEntity> messages = null;
  private LayoutInflater inflater;
  private Context mContext;

  public ChatMsgFullAdapter(Context context, List<ChatMsgEntity> entity) {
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

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder = null;
    ChatMsgEntity entity = messages.get(position);

    // A new row is inflated only without a recycled view; reused views bring their holder back
    // from the tag.
    if (convertView == null) {
      holder = new ViewHolder();

      convertView = inflater.inflate(
          R.layout.chatting_item_msg_text_left_fullscreen, null);
      holder.content = (TextView) convertView.findViewById(R.id.tv_chatcontent);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    // The colour differs from ChatMsgAdapter's; the text is rebuilt on every bind.
    SpannableStringBuilder ssb = Util.buildChatSpannable(mContext, entity.sender, entity.content,
        -13054472);
    holder.content.setText(ssb);
    return convertView;
  }

  class ViewHolder {
    public TextView content;
  }
}
