/*
 * Builds a row of tab headers, one per article column, and highlights one of them. setList
 * inflates the container into this frame. For each column it then inflates a header item sized to
 * an equal share of the given width and tags the item with its index. It keeps each item's label
 * and bottom indicator in two lists that share that index. setCheck walks those lists to color the
 * chosen label and show only its indicator, and setList calls it with 0 once at least one tab
 * exists.
 */
package com.tencent.tgaapp.main.infomation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.protocol.article.GetArticleColumnRsp;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.uitl.PBDataUtils;

import java.util.ArrayList;
import java.util.List;

public class InfoTabListView extends FrameLayout
{
	private LinearLayout headerView;

	public int currentIndex = 0;
	private Context context;

	// At most this many tabs share the given width
	private int visibleCount = 4;

	/**
	 * Label of each tab in column order, with the same indexes as tabIndicatorViews, which
	 * setCheck relies on.
	 */
	private ArrayList<TextView> tabTextViews = new ArrayList<TextView>();

	private ArrayList<View> tabIndicatorViews = new ArrayList<View>();

	public InfoTabListView(Context context)
	{
		super(context);
		this.context = context;
	}

	public InfoTabListView(Context context, AttributeSet view)
	{
		super(context, view);
		this.context = context;
	}

	public void setList(List<GetArticleColumnRsp.Column> list, int screenWidth)
	{
		// With fewer columns than the cap, the columns spread over the full width: 3 columns on a
		// 1080 width get 360 each. With 6 columns the cap of 4 holds, so each gets 270 and the row
		// is 1620 wide, more than the width given.
		if (list.size() < visibleCount)
		{
			visibleCount = list.size();
		}

		LayoutInflater.from(context).inflate(R.layout.infotab_listview_layout, this);

		headerView = (LinearLayout) findViewById(R.id.mHeaderView);
		for (int i = 0; i < list.size(); i++)
		{
			int width = screenWidth / visibleCount;
			View view = LayoutInflater.from(context).inflate(R.layout.infotab_listview_header_item, null);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.gravity = Gravity.CENTER;
			view.setLayoutParams(layoutParams);
			view.setTag(Integer.valueOf(i));
			view.setOnClickListener(new TabClickListener(this));

			TextView tv = (TextView) view.findViewById(R.id.mTvContent);
			View mViewTabBottom = view.findViewById(R.id.mViewTabBottom);
			tv.setText(PBDataUtils.toUtf8String(list.get(i).column_name));
			headerView.addView(view);
			tabTextViews.add(tv);
			tabIndicatorViews.add(mViewTabBottom);
		}

		// An empty list sets visibleCount to 0, but the loop body never runs, so nothing divides
		// by it, and this guard skips setCheck.
		if (tabIndicatorViews.size() > 0)
		{
			setCheck(0);
		}
	}

	public void setCheck(int index)
	{
		for (int i = 0; i < tabIndicatorViews.size(); i++)
		{
			if (index == i)
			{
				tabTextViews.get(i).setTextColor(Color.parseColor("#0eaede"));
				tabIndicatorViews.get(i).setVisibility(View.VISIBLE);
			}
			else
			{
				tabTextViews.get(i).setTextColor(Color.parseColor("#808080"));
				tabIndicatorViews.get(i).setVisibility(View.GONE);
			}
		}
	}
	
	HorizontalListViewCallback tabCallback;
	
	public void setHorizontalListViewCallback(HorizontalListViewCallback cb)
	{
		this.tabCallback = cb;
	}
	
	public interface HorizontalListViewCallback
	{
		public void onTabSelected(int index);
	}
}
