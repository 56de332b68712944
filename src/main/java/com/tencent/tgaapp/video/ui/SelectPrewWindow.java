/*
 * Full-screen episode picker shown below an anchor view. The album title, episode count and a grid
 * of the album's videos are built from the AblumItem, and the current vid and play callback are
 * passed into the grid adapter. The window actually shown is an inner PopupWindow built around
 * that content, not this object. Its touch interception, dismissal and close button are handled by
 * small listener classes that receive this instance.
 */
package com.tencent.tgaapp.video.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.tencent.protocol.tga.common.AblumItem;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.uitl.PBDataUtils;

/**
 * 选集弹出框
 */
public class SelectPrewWindow extends PopupWindow
{
	private LayoutInflater inflater;
	private View contentView;
	private PullToRefreshGridView gridView;
	private TextView albumNameView;
	private TextView albumNumView;
	private Context context;
	private View anchor;
	private AblumItem albumItem;
	private OnPlayListener playListener;
	private String currentVid;
	PopWinListener listener;
	
	PopupWindow popupWindow;

	/**
	 * 构造函数
	 */
	public SelectPrewWindow(View v, AblumItem ablum, String vid, OnPlayListener play)
	{
		super(v);
		anchor = v;
		albumItem = ablum;
		context = anchor.getContext();
		playListener = play;
		currentVid = vid;
		// Content must be built first, because the inner window is created around contentView.
		buildContent();
		// MATCH_PARENT in both directions makes the picker fill the screen. The transparent
		// background together with the outside-touch and focus settings lets touches outside or
		// the back key dismiss it.
		popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
				
		ColorDrawable colord = new ColorDrawable(Color.TRANSPARENT);
		popupWindow.setBackgroundDrawable(colord);
		popupWindow.update();
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setAnimationStyle(R.style.player_popwindow_anim_style);
		popupWindow.setTouchInterceptor(new PrewWindowTouchListener(this));
		popupWindow.setOnDismissListener(new PrewWindowDismissListener(this));
	}

	private void buildContent()
	{
		inflater = LayoutInflater.from(context);
		contentView = inflater.inflate(R.layout.video_prew_select_layout, null);
		gridView = (PullToRefreshGridView) contentView.findViewById(R.id.listview);
		albumNameView = (TextView) contentView.findViewById(R.id.album_name);
		albumNameView.setText(PBDataUtils.toUtf8String(albumItem.title));
		albumNumView = (TextView) contentView.findViewById(R.id.album_num);
		// Requires albumItem.video_list to be non-null; the label shows its size, e.g. 12 videos
		// give a count of 12.
		albumNumView.setText("(共" + albumItem.video_list.size() + "集）");
		contentView.findViewById(R.id.album_colse).setOnClickListener(new PrewWindowCloseListener(this));
		
		// Pull-to-refresh is disabled, so the grid only scrolls.
		gridView.setMode(PullToRefreshBase.Mode.DISABLED);
		loadAdapter();
	}
	
	/**
	 * 展示弹出框
	 */
	public void show() {
		popupWindow.showAsDropDown(anchor);
		// onInteractionStart fires only when a listener has been assigned.
		if(listener!= null){
			listener.onInteractionStart();
		}
	}

	private void loadAdapter()
	{
		VideoPreSelectAdapter adapter = new VideoPreSelectAdapter(context, currentVid, playListener, new PreSelectWindowListener(this));
		adapter.setData(albumItem.video_list);
		gridView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}
}
