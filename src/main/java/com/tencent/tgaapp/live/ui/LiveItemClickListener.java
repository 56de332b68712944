/*
 * Handles a click on one recommended item by passing the item and its list index to the bar's
 * listener, then clearing the bar's item views.
 */
package com.tencent.tgaapp.live.ui;

import android.view.View;

import com.tencent.protocol.tga.common.LiveItem;

class LiveItemClickListener implements View.OnClickListener
{
  final  LiveRecommendBar bar;
   final LiveItem item;
  final int position;

  LiveItemClickListener(LiveRecommendBar bar, LiveItem _item, int _position)
  {
    this.bar = bar;
    item = _item;
    position = _position;
  }
  @Override
  public void onClick(View v)
  {
    // Without a registered listener the click is ignored and the items stay shown.
    if (bar.itemClickListener != null)
    {
      bar.itemClickListener.onItemClick(item, position);
      bar.clearItems();
    }
  }
}
