/*
 * Shows ad images in a ViewPager with one indicator dot per ad, and can wrap around and scroll by
 * itself. setData swaps in the page views and ads and selects the first real page; onCreateView
 * must run before it. PageListener keeps currentIndex and the dots in step with the pager. When a
 * swipe settles on an edge copy, it jumps without animation to the matching real page. start posts
 * autoScrollTask on the handler after scrollInterval; reset, also run from onDestroy, cancels that
 * post and empties both lists.
 */
package com.tencent.tgaapp.main.mainpage.ui;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tencent.tgaapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner pager of the home page. In cycle mode the page list holds one extra page at each end (a copy
 * of the last ad first, a copy of the first ad last); landing on one of them moves to the real page, so
 * currentIndex is always 1..adItems.size() and currentIndex - 1 indexes adItems.
 */
public class CycleViewPager extends Fragment {

	/** Called with the tapped ad and its page position (1-based). */
	public interface ImageCycleViewListener {
		void onCycleItemClick(ADInfo info, int position, View view);
	}

	final int MSG_AUTO_SCROLL = 100;
	final int MSG_RESET_TIMER = 101;

	/**
	 * adItems holds only the real ads, while views holds the page images, including the two edge
	 * copies in cycle mode.
	 */
	List<ADInfo> adItems = new ArrayList<ADInfo>();
	List<ImageView> views = new ArrayList<ImageView>();
	ImageCycleViewListener adClickListener;
	ViewPager viewPager;
	private LinearLayout indicatorLayout;
	private View noDataView;
	private ViewPagerAdapter adapter;
	boolean touching;
	/**
	 * Pager position of the page shown, moved off any edge copy: with 3 ads in cycle mode it stays
	 * within 1..3.
	 */
	int currentIndex;
	long lastTouchTime;
	Handler handler;
	Runnable autoScrollTask = new AutoScrollTask(this);
	int scrollInterval = 5000;
	boolean isRunning;
	private boolean cycle;
	private boolean autoScroll;
	private boolean itemClickEnabled;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.view_cycle_viewpager, container, false);
		viewPager = (ViewPager) view.findViewById(R.id.cycle_viewpager);
		indicatorLayout = (LinearLayout) view.findViewById(R.id.cycle_indicator);
		noDataView = view.findViewById(R.id.cycle_no_data);
		handler = new AutoScrollHandler(this, getActivity());
		adapter = new ViewPagerAdapter(this);
		viewPager.setAdapter(adapter);
		// Keeps currentIndex and the dots in step with swipes and performs the wrap-around jump.
		viewPager.addOnPageChangeListener(new PageListener());
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels any pending auto-scroll post so it cannot run after the fragment is gone.
		reset();
	}

	public void setCycle(boolean cycle) {
		this.cycle = cycle;
	}

	public void setAutoScroll(boolean autoScroll) {
		this.autoScroll = autoScroll;
	}

	public void setInterval(int interval) {
		this.scrollInterval = interval;
	}

	public boolean isItemClickEnabled() {
		return itemClickEnabled;
	}

	/**
	 * views are the pages (in cycle mode infos.size() + 2 of them), infos the ads they show.
	 */
	public void setData(Activity activity, List<ImageView> views, List<ADInfo> infos, ImageCycleViewListener listener) {
		this.views = new ArrayList<ImageView>(views);
		this.adItems = new ArrayList<ADInfo>(infos);
		this.adClickListener = listener;
		indicatorLayout.removeAllViews();
		// One dot per ad, with none for the edge copies.
		for (int i = 0; i < infos.size(); i++) {
			ImageView dot = new ImageView(activity);
			dot.setImageResource(R.drawable.dot_normal);
			indicatorLayout.addView(dot);
		}
		noDataView.setVisibility(View.GONE);
		viewPager.setVisibility(View.VISIBLE);
		indicatorLayout.setVisibility(View.VISIBLE);
		itemClickEnabled = true;
		// Tells the adapter about the new pages before the pager is moved onto one of them.
		adapter.notifyDataSetChanged();
		// Cycle mode starts on page 1, the first real ad, because page 0 is the copy of the last.
		currentIndex = cycle ? 1 : 0;
		viewPager.setCurrentItem(currentIndex, false);
		selectDot();
	}

	public void start() {
		// Does nothing without auto scroll or with no ads. Removing the task first keeps a single
		// post pending however often start is called.
		if (autoScroll && adItems.size() > 0) {
			isRunning = true;
			lastTouchTime = System.currentTimeMillis();
			handler.removeCallbacks(autoScrollTask);
			handler.postDelayed(autoScrollTask, scrollInterval);
		}
	}

	/** Stops the auto scroll and empties the pager. */
	public void reset() {
		isRunning = false;
		if (handler != null) {
			handler.removeCallbacks(autoScrollTask);
		}
		views.clear();
		adItems.clear();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	public void showNoData() {
		reset();
		itemClickEnabled = false;
		noDataView.setVisibility(View.VISIBLE);
		viewPager.setVisibility(View.GONE);
		indicatorLayout.setVisibility(View.GONE);
	}

	private void selectDot() {
		// In cycle mode page 1 lights dot 0; otherwise page and dot numbers match.
		int selected = cycle ? currentIndex - 1 : currentIndex;
		for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
			((ImageView) indicatorLayout.getChildAt(i)).setImageResource(i == selected ? R.drawable.dot_selected : R.drawable.dot_normal);
		}
	}

	private class PageListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageSelected(int position) {
			// With 3 ads there are 5 pages and last is 4: landing on page 0 sets currentIndex 3,
			// the real last ad, and landing on page 4 sets 1.
			int last = views.size() - 1;
			currentIndex = position;
			if (cycle && position == 0) {
				currentIndex = last - 1;
			} else if (cycle && position == last) {
				currentIndex = 1;
			}
			selectDot();
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			// touching is true only while a finger is dragging the pager.
			touching = state == ViewPager.SCROLL_STATE_DRAGGING;
			if (state == ViewPager.SCROLL_STATE_IDLE) {
				lastTouchTime = System.currentTimeMillis();
				// After settling, a pager left on an edge copy moves to the matching real page
				// without animation.
				if (viewPager.getCurrentItem() != currentIndex) {
					viewPager.setCurrentItem(currentIndex, false);
				}
			}
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}
	}

	static class ViewPagerAdapter extends PagerAdapter {
		final CycleViewPager pager;

		ViewPagerAdapter(CycleViewPager pager) {
			this.pager = pager;
		}

		@Override
		public int getCount() {
			return pager.views.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The page view itself is the key object, which isViewFromObject compares against.
			ImageView view = pager.views.get(position);
			view.setOnClickListener(new AdClickListener(this));
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes notifyDataSetChanged rebuild every page, since setData and reset
			// replace the views.
			return POSITION_NONE;
		}
	}
}
