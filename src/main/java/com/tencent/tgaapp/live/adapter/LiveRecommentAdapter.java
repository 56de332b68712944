/*
 * Lays out live items two per list row, with at most five rows, and shows one placeholder text row
 * when there is no data. getCount and getView share the pairing rule: row n shows items 2n and
 * 2n+1, and the right slot is empty when the list length is odd. A click on either slot opens that
 * item's live detail page and reports the click with the item's index.
 */
package com.tencent.tgaapp.live.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.tencent.common.util.DeviceUtils;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.bean.LiveItemBean;
import com.tencent.tgaapp.live.LivePageOpen;
import com.tencent.tgaapp.main.mainpage.ui.MainPageLive;
import com.tencent.tgaapp.report.ReportId;
import com.tencent.tgaapp.uitl.SafeAdapter;
import com.tencent.tgaapp.uitl.TGAUtils;

import java.util.List;

public class LiveRecommentAdapter extends SafeAdapter<Object> {
  private Context context;
  List<LiveItemBean> items;
  /**
   * Text of the placeholder row shown when the list is null or empty.
   */
  private String emptyText = "当前游戏没有其它直播";

  public LiveRecommentAdapter(Context context) {
    this.context = context;
  }

  public static class ViewHolder {
    MainPageLive liveView;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    // A null or empty list shows one placeholder row, matching the count of 1 returned by
    // getCount.
    if (items == null || items.size() == 0) {
      TextView textView = new TextView(context);
      convertView = textView;
      // The row height is the screen height less 400 dp converted to pixels.
      textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DeviceUtils.getScreenHeight
        (context) - DeviceUtils.dip2px(context, 400)));
      textView.setTextColor(Color.parseColor("#808080"));
      textView.setGravity(Gravity.CENTER);
      textView.setText(emptyText);
    } else {
      ViewHolder holder;
      // A recycled placeholder TextView has no tag, so a null tag forces a fresh inflate instead
      // of a cast of the wrong view type.
      if (convertView == null || convertView.getTag() == null) {
        convertView = LayoutInflater.from(context).inflate(R.layout.item_live_recoment_info, null);
        holder = new ViewHolder();
        holder.liveView = (MainPageLive) convertView.findViewById(R.id.game_video_item);
        holder.liveView.pageId = "100107";
        convertView.setTag(holder);
      } else {
        holder = (ViewHolder) convertView.getTag();
      }
      // each row shows two lives
      int positionLive = position * 2;
      // With 5 items, row 2 starts at index 4; since 5 <= 5, the right slot gets null.
      holder.liveView.setData(items.get(positionLive), items.size() <= positionLive + 1 ? null : items.get(positionLive + 1));
      // Listeners are set again on every bind, so a recycled row always acts on its current
      // position.
      holder.liveView.getLeftItem().setOnClickListener(new View.OnClickListener() { // 跳转到直播详情界面
        @Override
        public void onClick(View v) {
          LiveItemBean curData = items.get(position * 2);
          LivePageOpen.openLiveDetail(context, curData);
          TGAUtils.reportNewsList(ReportId.find_news_live_listview_data_click, curData.cmsId,
              position * 2 + 0, curData.bAPP ? "2" : "1", "0");

        }
      });

      holder.liveView.getRightItem().setOnClickListener(new View.OnClickListener() { // 跳转到直播详情界面
        @Override
        public void onClick(View v) {
          // Covers an odd-length list, for example row 2 of 5 items, where the right slot has no
          // item.
          if (items.size() <= position * 2 + 1) {
            return;
          }
          LiveItemBean curData = items.get(position * 2 + 1);
          LivePageOpen.openLiveDetail(context, curData);
          TGAUtils.reportNewsList(ReportId.find_news_live_listview_data_click, curData.cmsId,
              position * 2 + 1, curData.bAPP ? "2" : "1", "0");
        }
      });

    }
    return convertView;
  }

  @Override
  public void setData(List items) {
    this.items = items;
  }

  @Override
  public int getCount() {
    int count = 0;
    if (items != null && items.size() != 0) {
      // Pairs round up: 5 items give ceil(2.5) = 3 rows.
      count = (int) Math.ceil(items.size() / 2.0);
    } else {
      count = 1;
    }
    // The cap of five rows means only the first ten items are ever shown.
    count = count > 5 ? 5 : count;
    return count;
  }
}
