/*
 * Turns a list of streamers into rows that show an avatar, name, subscriber count, live tag and
 * subscribe button. An empty but non-null list yields one row that fills most of the screen with
 * emptyText, and a null list yields no rows. Each bind gives the row and its button new click
 * listeners that carry the row's position. The image loader gets a callback with the same
 * position. setData keeps the caller's list reference.
 */
package com.tencent.tgaapp.main.myinfo.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.common.util.DeviceUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.base.TGAApplication;
import com.tencent.tgaapp.bean.AnchorItemBean;
import com.tencent.tgaapp.uitl.DigitalFormatUtil;
import com.tencent.tgaapp.uitl.SafeAdapter;

import java.util.List;

public class MyFellowListAdapter extends SafeAdapter<Object> {

	List<AnchorItemBean> items;
	Context context;

	public MyFellowListAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		// Null gives 0 rows, an empty list gives 1 for the empty row, and 5 items give 5.
		if (items != null) {
			if (items != null && items.size() == 0) {
				return 1;
			} else {
				return items != null ? items.size() : 0;
			}
		} else {
			return 0;
		}
	}

	/**
	 * Text of the empty row; it stays empty until setEmptyText is called.
	 */
	private String emptyText = "";

	ClickListener clickListener;

	public void setClickListener(ClickListener listener) {
		this.clickListener = listener;
	}

	public interface ClickListener {
		public void onFellowClick(int index, String anchorId);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (items != null && items.size() == 0) {
			// An empty list shows a single item holding the empty text
			TextView emptyView = null;
			convertView = emptyView = new TextView(context);
			// The empty row spans the width, and its height is the screen height minus dip2px of
			// 200.
			emptyView.setLayoutParams(new AbsListView.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					(DeviceUtils.getScreenHeight(context)) - DeviceUtils.dip2px(context, 200)));
			emptyView.setTextColor(Color.parseColor("#808080"));
			emptyView.setGravity(Gravity.CENTER);
			emptyView.setText(emptyText);
		} else {
			ViewHolder holder = null;
			// A recycled view reuses its holder, so any field not set on every bind keeps the
			// previous row's value. The empty-list row has no holder and is not reused.
			if (convertView == null || convertView.getTag() == null) {
				convertView = LayoutInflater.from(context).inflate(
						R.layout.item_fellow_author, null);

				holder = new ViewHolder();
				holder.icon = (ImageView) convertView
						.findViewById(R.id.fellow_author_icon);
				holder.nameView = (TextView) convertView
						.findViewById(R.id.fellow_author_name);
				holder.fellowCountView = (TextView) convertView
						.findViewById(R.id.fellow_author_fellownum);
				holder.fellowButton = (Button) convertView
						.findViewById(R.id.fellow_author_fellowbtn);
				holder.liveTag = convertView.findViewById(R.id.fellow_live_tag);

				// Both colors are read once per inflated view and kept in the holder, so binding
				// does no resource lookups.
				holder.liveNameColor = context.getResources().getColor(
						R.color.c1);
				holder.normalNameColor = context.getResources().getColor(
						R.color.c5);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// A null name clears the text and uses the normal color, so nothing is kept from the
			// row that last used this view.
			if (items.get(position).name != null) {
				holder.nameView.setText(items.get(position).name);
				// liveState 1 colors the name and, further down, shows the live tag; other values
				// use the normal color and hide the tag.
				if (items.get(position).liveState == 1) {
					holder.nameView.setTextColor(holder.liveNameColor);
				} else {
					holder.nameView.setTextColor(holder.normalNameColor);
				}
			} else {
				holder.nameView.setText("");
				holder.nameView.setTextColor(holder.normalNameColor);
			}

			// Listeners are replaced on every bind, so a recycled view reports its current
			// position rather than the one it was inflated for.
			convertView.setOnClickListener(new FellowItemClickListener(this,
					position));

			if (items.get(position).liveState == 1) {
				holder.liveTag.setVisibility(View.VISIBLE);
			} else {
				holder.liveTag.setVisibility(View.GONE);
			}

			holder.fellowCountView.setText("订阅数："
					+ DigitalFormatUtil.formatCount(items.get(position).fellowCount));
			holder.fellowButton
					.setOnClickListener(new FellowFollowClickListener(this,
							position));

			// subscribeState 1 shows the subscribed icon; any other value shows the subscribe
			// button.
			if (items.get(position).subscribeState == 1) {
				holder.fellowButton
						.setBackgroundResource(R.drawable.icon_fellowed_n);
			} else {
				holder.fellowButton
						.setBackgroundResource(R.drawable.ic_fellow_btn);
			}

			// The load callback gets this adapter and the row's position.
			ImageLoader.getInstance().displayImage(items.get(position).iconUrl, holder.icon,
					TGAApplication.option,
					new FellowImageLoadCallback(this, position));
		}

		return convertView;
	}

	public static class ViewHolder {
		ImageView icon;
		TextView nameView;
		TextView fellowCountView;
		Button fellowButton;
		View liveTag;
		int liveNameColor;
		int normalNameColor;
	}

	@Override
	public void setData(List items) {
		this.items = items;
	}

	public void setEmptyText(String s) {
		emptyText = s;
	}
}
