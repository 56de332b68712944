/*
 * Side-panel episode list for an album. The constructor builds a list of the album's videos with
 * the current vid, then wraps that content in an inner PopupWindow. show() places that window
 * against the right edge and reports onInteractionStart. Dismissal and item events go through
 * listener classes that receive this window.
 */
package com.tencent.tgaapp.video.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.protocol.tga.common.AblumItem;
import com.tencent.common.util.DeviceUtils;
import com.tencent.tgaapp.R;

/**
 * 选集弹出框
 */
public class SelectWindow extends PopupWindow
{
	private LayoutInflater inflater;
	private View contentView;
	private PullToRefreshListView listView;
	private Context context;
	private View anchor;
	private AblumItem albumItem;
	PopWinListener listener;
	
	private PopupWindow popupWindow;

	/**
	 * 构造函数
	 */
	public SelectWindow(View v, AblumItem ablum, String vid, PopWinListener l)
	{
		super(v);
		anchor = v;
		albumItem = ablum;
		context = anchor.getContext();
		listener = l;
		buildContent(vid);
	
		// Width is 220dp; height is the screen height minus two title-bar heights, e.g. a 1080px
		// screen with a 96px title gives 888px.
		popupWindow = new PopupWindow(contentView, DeviceUtils.dip2px(context, 220), (int)(DeviceUtils.getScreenHeight(context) - context.getResources().getDimension(R.dimen.video_title_height)*2));
		
		ColorDrawable colord = new ColorDrawable(Color.TRANSPARENT);
		popupWindow.setBackgroundDrawable(colord);
		popupWindow.update();
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setOnDismissListener(new SelectWindowDismissListener(this));
	}

	/**
	 * 展示弹出框
	 */
	public void show() {
		// Gravity.RIGHT with zero offsets pins the window to the right edge of the anchor's
		// window.
		popupWindow.showAtLocation(anchor, Gravity.RIGHT, 0, 0);
		if(listener!=null)
			listener.onInteractionStart();
	}
	
	private void buildContent(String vid)
	{
		inflater = LayoutInflater.from(context);
		contentView = inflater.inflate(R.layout.video_select_layout, null);
		listView = (PullToRefreshListView) contentView.findViewById(R.id.listview);

		listView.setMode(PullToRefreshBase.Mode.DISABLED);
		loadList(vid);
	}

	/**
	 * Each call creates a fresh adapter for vid over albumItem.video_list and sets it on the list,
	 * replacing any previous adapter.
	 */
	public void loadList(String vid)
	{
		VideoSelectAdapter adapter = new VideoSelectAdapter(context, vid, new SelectWindowPopListener(this));
		adapter.setData(albumItem.video_list);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}
}
