/*
 * Binds a list of ArticleItem records to rows showing cover image, title, summary and relative
 * time, and gives each row a click listener that knows its position. setData stores the caller's
 * list object itself, so later changes to that list appear on the next refresh. Summaries pass
 * through toHalfWidth before display.
 */
package com.tencent.tgaapp.main.infomation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.protocol.tga.common.ArticleItem;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.base.TGAApplication;
import com.tencent.tgaapp.main.game.MyItemClick;
import com.tencent.tgaapp.uitl.PBDataUtils;
import com.tencent.tgaapp.uitl.SafeAdapter;
import com.tencent.tgaapp.uitl.TimeUtil;
import com.tencent.uicomponent.RoundedImage.AsyncRoundedImageView;

import java.util.List;

public class InfoListAdapter extends SafeAdapter<ArticleItem> {

	private Context context;
	private List<ArticleItem> articles;
	MyItemClick itemClickListener;

	public static class ViewHolder {
		AsyncRoundedImageView image;
		TextView name;
		TextView summary;
		TextView time;
	}

	public InfoListAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		// Zero for both a null and an empty list, so the adapter can be attached before setData is
		// called.
		return articles==null || articles.size()==0 ? 0 : articles.size();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Rows are recycled. A new row is inflated, and its views cached in a ViewHolder tag, only
		// when no old row is given; otherwise the cached holder is reused and every field is
		// rebound.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_information, null);
			holder =  new ViewHolder();
			holder.image = (AsyncRoundedImageView) convertView.findViewById(R.id.mRIvInfoBg);
			holder.name = (TextView) convertView.findViewById(R.id.mTvInfoName);
			holder.summary = (TextView) convertView.findViewById(R.id.mTvInfoSummary);
			holder.summary.setMaxLines(2);
			holder.time = (TextView) convertView.findViewById(R.id.mTvInfoTime);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}
		ImageLoader.getInstance().displayImage(PBDataUtils.toUtf8String(articles.get(position).cover_image), holder.image, TGAApplication.option);
		holder.name.setText(PBDataUtils.toUtf8String(articles.get(position).title));
		holder.summary.setText(toHalfWidth(PBDataUtils.toUtf8String(articles.get(position).description)));
		holder.time.setText(TimeUtil.formatTimeAgo(articles.get(position).create_time.intValue()));
		// A new listener is made on each bind, because a recycled row may now show a different
		// position.
		convertView.setOnClickListener(new InfoListClickListener(this, position));
		return convertView;
	}
	/**
	 * Maps full-width forms to ASCII: the ideographic space becomes a plain space, and characters
	 * from U+FF01 to U+FF5E shift down by 65248. For example, U+FF21 (65313) becomes 65, 'A'. The
	 * input must not be null.
	 */
	public String toHalfWidth(String originalStr) {//全角转半角
		char[] c = originalStr.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == '\u3000') {
				c[i] = ' ';
			} else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
				c[i] = (char) (c[i] - 65248);

			}
		}
		String returnString = new String(c);
		return returnString;
	}
	@Override
	public void setData(List articles) {
		this.articles = articles;
	}

	public void setItemClickListener(MyItemClick itemClickListener) {
		this.itemClickListener = itemClickListener;
	}


}
