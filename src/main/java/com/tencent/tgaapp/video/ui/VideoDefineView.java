/*
 * Popup menu listing a video's definitions. The constructor sorts the given list in place with
 * DefnInfoComparator, inflates a list into an inner PopupWindow and wires item clicks to
 * DefineItemClickListener with the current definition and the DefineChecked callback. showMenu
 * places that window near the anchor and reports onInteractionStart, and dismiss closes it. The
 * adapter colours blue the definition whose name matches the selected one.
 */
package com.tencent.tgaapp.video.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.qqlive.mediaplayer.api.TVK_NetVideoInfo;
import com.tencent.common.util.DeviceUtils;
import com.tencent.tgaapp.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 清晰度控制弹出框
 */
public class VideoDefineView extends PopupWindow
{
	ArrayList<TVK_NetVideoInfo.DefnInfo> definitions;
	private TVK_NetVideoInfo.DefnInfo selectedDefinition;
	PopWinListener listener;
	private ListView listView;
	protected final View anchor;
	private final Context context;
	private final LayoutInflater inflater;
	private PopupWindow menuWindow;
	private final View contentView;

	/**
	 * Callback through which a picked definition is handed back to the caller.
	 */
	public interface DefineChecked
	{
		public void onDefineChecked(TVK_NetVideoInfo.DefnInfo definition);
	}

	@SuppressLint("InflateParams")
	public VideoDefineView(View anchor, ArrayList<TVK_NetVideoInfo.DefnInfo> def, TVK_NetVideoInfo.DefnInfo curDefn, DefineChecked l)
	{
		super(anchor);
		this.anchor = anchor;
		definitions = def;
		DefnInfoComparator comparator = new DefnInfoComparator(this);
		// Sorting changes the caller's own list, so any other holder of it sees the new order. def
		// must be non-null here, because the sort runs before the null check below.
		Collections.sort(definitions, comparator);
		selectedDefinition = curDefn;
		context = anchor.getContext();
		inflater = LayoutInflater.from(context);
		contentView = inflater.inflate(R.layout.controller_definition_menu, null);
		menuWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		menuWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		menuWindow.update();
		menuWindow.setTouchable(true);
		menuWindow.setOutsideTouchable(true);
		menuWindow.setOnDismissListener(new DefineViewDismissListener(this));
		menuWindow.setFocusable(true);
		menuWindow.setTouchInterceptor(new DefineViewTouchListener(this));

		listView = (ListView)contentView.findViewById(R.id.lv_definition);
		// With a null or empty list no adapter is set, so the menu shows no rows.
		if(definitions != null && definitions.size()>0)
			listView.setAdapter(new DefinitionItemAdapter());
		listView.setOnItemClickListener(new DefineItemClickListener(this,curDefn, l));
	}
	

	public void setListener(PopWinListener l)
	{
		listener = l;
	}
	/**
	 * 隐藏
	 */
	@Override
	public void dismiss()
	{
		// Closes the inner menu window, which is the one showMenu displays.
		if (menuWindow != null)
			menuWindow.dismiss();
	}

	/**
	 * 显示
	 */
	public void showMenu()
	{
		int[] anchorPos = new int[2];
		anchor.getLocationInWindow(anchorPos);

		// Offset from the right edge puts the menu near the anchor's centre: on a 1920px-wide
		// screen with the anchor at x 1700, width 100 and 35dp = 105px, the offset is
		// 1920-1700-50-105 = 65px. The vertical offset lifts the menu one title-bar height above
		// the bottom.
		int screenRight = DeviceUtils.getScreenWidth(context) - anchorPos[0] - anchor.getWidth() / 2
				- DeviceUtils.dip2px(context, 35);

		menuWindow.showAtLocation(anchor, Gravity.BOTTOM | Gravity.RIGHT, screenRight, (int) context.getResources()
				.getDimension(R.dimen.video_title_height));

		if (listener != null)
		{
			listener.onInteractionStart();
		}

	}

	
	/**
	 * 列表适配器
	 */
	public class DefinitionItemAdapter extends BaseAdapter
	{
		@Override
		public int getCount()
		{
			return definitions != null ? definitions.size() : 0;
		}

		@Override
		public Object getItem(int position)
		{
			// Returns the position, not the DefnInfo; callers that need the item must index
			// definitions themselves.
			return position;
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			TVK_NetVideoInfo.DefnInfo definition = definitions.get(position);
			// A new TextView is made on each call; convertView is not reused.
			TextView textView = new TextView(context);
			textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
			textView.setPadding(0, DeviceUtils.dip2px(context, 15), 0, DeviceUtils.dip2px(context, 15));
			textView.setGravity(Gravity.CENTER);
			textView.setTextColor(context.getResources().getColor(R.color.white));
			textView.setTextSize(14);
			textView.setSelected(false);
			
			if (definition == null)
				return textView;
						
			// Matching is by definition name only.
			if (selectedDefinition != null && !TextUtils.isEmpty(definition.getmDefnName())
					&& definition.getmDefnName().equals(selectedDefinition.getmDefnName()))
			{
				textView.setTextColor(context.getResources().getColor(R.color.blue));
			}

			if (definition.getmDefnName() != null && !"".equals(definition.getmDefnName()))
				textView.setText(definition.getmDefnName().trim().substring(0, 2));
			
			return textView;
		}

	}
}
