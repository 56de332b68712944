/*
 * Horizontally scrolling strip of recommended live items. setData clears the gallery and, for a
 * non-empty list, renderItems inflates one view per item showing its cover image and user name.
 * Each view gets a LiveItemClickListener, which reports the click through the OnItemClickListener
 * set by setItemListener and then clears the strip.
 */
package com.tencent.tgaapp.live.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.protocol.tga.common.LiveItem;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.base.TGAApplication;
import com.tencent.tgaapp.uitl.PBDataUtils;
import com.tencent.uicomponent.RoundedImage.AsyncRoundedImageView;

import java.util.List;

public class LiveRecommendBar extends HorizontalScrollView
{

	private LinearLayout galleryLayout;
	private Context context;
	private View rootView;
	private boolean isFullScreen = false;
	private View[] itemViews;
	/**
	 * Package-private so LiveItemClickListener can read it; null means item clicks are ignored.
	 */
	OnItemClickListener itemClickListener;
	private List<LiveItem> items;

	public LiveRecommendBar(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		initViews();
	}

	public void setIsFullScreen(boolean flag)
	{
		isFullScreen = flag;
	}

	@SuppressLint("NewApi")
	private void initViews()
	{
		setHorizontalScrollBarEnabled(false);
		// Stretches the inflated content to the viewport width when the content is narrower.
		setFillViewport(true);
		// Attaches the layout as this scroll view's content; the lookups below search inside it.
		LayoutInflater.from(context).inflate(R.layout.live_recommend_bar,
				this, true);
		rootView = findViewById(R.id.root);
		galleryLayout = (LinearLayout) findViewById(R.id.ly_video_play_end_gallery);
	}

	public void setData(List<LiveItem> data)
	{
		// renderItems only appends views, so old ones are removed first; a null or empty list
		// leaves the strip empty and keeps the previous items reference.
		clearItems();
		if (data != null && data.size() > 0)
		{
			items = data;
			renderItems();
		}
	}

	@SuppressLint("NewApi")
	public void renderItems()
	{
		galleryLayout.setVisibility(VISIBLE);
		if (items != null && items.size() > 0)
		{
			setVisibility(VISIBLE);
			itemViews = new View[items.size()];

			for (int i = 0; i < items.size(); i++)
			{
				// Inflated with attachToRoot false so the gallery's layout params apply, then
				// added explicitly at the end of the loop.
				itemViews[i] = LayoutInflater.from(context).inflate(
						R.layout.live_recommend_bar_item, galleryLayout, false);

				final LiveItem item = items.get(i);

				// The loop index is passed along so the listener receives the item's position,
				// e.g. 0 for the first item.
				itemViews[i].setOnClickListener(new LiveItemClickListener(this, item, i));

				AsyncRoundedImageView imageview = (AsyncRoundedImageView) itemViews[i].findViewById(R.id.id_video_end_item_poster);
				TextView tv = (TextView) itemViews[i].findViewById(R.id.id_video_end_item_title);

				String cover_image = PBDataUtils.toUtf8String(item.cover_image);
				// The cover loads asynchronously into the image view through the shared
				// ImageLoader, using the app-wide display options.
				ImageLoader.getInstance().displayImage(cover_image, imageview,
						TGAApplication.option);
				String user_name = PBDataUtils.toUtf8String(item.user_name);
				tv.setText(user_name);
				galleryLayout.addView(itemViews[i]);
			}
			applyFullScreen(isFullScreen);
		}
	}

	@SuppressLint("NewApi")
	public void applyFullScreen(boolean flag)
	{
	}

	public void setItemListener(OnItemClickListener listener)
	{
		itemClickListener = listener;
	}

	public interface OnItemClickListener
	{
		void onItemClick(LiveItem item, int position);
	}

	public void clearItems()
	{
		if (galleryLayout != null)
		{
			galleryLayout.removeAllViews();
		}
		if (items != null)
		{
		}

	}

}
