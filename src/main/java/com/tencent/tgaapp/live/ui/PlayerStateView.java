/*
 * Transparent overlay on a LiveSDKPlayer that shows a buffering animation with download speed, a
 * scrolling chat (danmu) list and a panel of recommended live items. View tags act as flags:
 * loadingContainer's tag is 1 while loading, and recommendContainer's tag is 1 while
 * recommendations are shown. dispatchTouchEvent reads the recommend tag to decide whether touches
 * go to the registered TouchListener. The constructor runs initViews first, and the other methods
 * rely on the views it finds.
 */
package com.tencent.tgaapp.live.ui;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.tencent.g.xplayer.sdk.LiveSDKPlayer;
import com.tencent.protocol.tga.common.LiveItem;
import com.tencent.common.util.DeviceUtils;
import com.tencent.tgaapp.R;
import com.tencent.tgaapp.component.TGAPullToRefreshListView;
import com.tencent.tgaapp.live.adapter.ChatMsgFullAdapter;
import com.tencent.tgaapp.live.bean.ChatMsgEntity;
import com.tencent.tgaapp.live.uitl.SpeedUitl;

import java.util.ArrayList;
import java.util.List;

public class PlayerStateView extends RelativeLayout
{

	private Context context;
	private LiveSDKPlayer player;
	private boolean attached = false;
	public TGAPullToRefreshListView chatListView;
	private ChatMsgFullAdapter chatAdapter;
	private List<ChatMsgEntity> chatMessages = new ArrayList<ChatMsgEntity>();
	private AnimationDrawable loadingAnimation;
	private ImageView loadingImage;
	private View loadingContainer;
	private TextView loadingSpeedText;
	public LiveRecommendBar recommendBar;
	private View recommendContainer;

	public PlayerStateView(Context context, LiveSDKPlayer player)
	{
		super(context);
		setBackgroundColor(0x00000000);
		this.context = context;
		this.player = player;
		LayoutInflater.from(this.context).inflate(R.layout.live_controller_state, this);
		initViews();
	}

	public void attachToPlayer()
	{
		// Same one-shot attach as PlayerController: the flag is set even when the player has no
		// parent, so the view is then never added.
		if (!attached && player != null)
		{
			attached = true;
			if (((ViewGroup) player.getParent()) != null)
			{
				player.addView(this);
			}
		}
	}

	private void initViews()
	{
		chatListView = (TGAPullToRefreshListView) this.findViewById(R.id.chat_listview);
		RelativeLayout.LayoutParams chatListParams = (RelativeLayout.LayoutParams) chatListView.getLayoutParams();
		// Sizes the chat list to a third of the screen width and half its height, e.g. 360 by 320
		// on a 1080 by 640 screen.
		chatListParams.width = DeviceUtils.getScreenWidth(context)/3;
		chatListParams.height = DeviceUtils.getScreenHeight(context)/2;
		chatAdapter = new ChatMsgFullAdapter(context, chatMessages);
		chatListView.setAdapter(chatAdapter);
		chatListView.setMode(PullToRefreshBase.Mode.DISABLED);
		loadingImage = (ImageView) this.findViewById(R.id.anim_loading);
		loadingAnimation = (AnimationDrawable) this.getResources().getDrawable(R.drawable.tga_toast_loading);
		loadingImage.setImageDrawable(loadingAnimation);
		loadingContainer = this.findViewById(R.id.anim_loading_container);
		// Needs chatListView and chatAdapter, which are set above; the chat list starts hidden.
		setDanmuVisible(View.GONE);
		loadingSpeedText = (TextView) this.findViewById(R.id.anim_loading_speed);
		recommendBar = (LiveRecommendBar) this.findViewById(R.id.recommbar);
		recommendContainer = this.findViewById(R.id.recommed_container);
	}

	public void addChatMessage(ChatMsgEntity msg)
	{
		chatMessages.add(msg);
		// Always-scroll transcript mode plus selecting the last row keeps the newest message in
		// view.
		chatListView.getRefreshableView().setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
		chatListView.getRefreshableView().setSelection(chatListView.getRefreshableView().getCount() - 1);
		chatListView.getRefreshableView().smoothScrollToPosition(chatListView.getRefreshableView().getCount() - 1);
        chatAdapter.notifyDataSetChanged();
	}

	public void clearChatMessages()
	{
		if(chatMessages != null && chatMessages.size() > 0)
		{
			chatMessages.clear();
			// A hidden list is not notified here; setDanmuVisible(VISIBLE) calls
			// notifyDataSetChanged before showing it, which refreshes it then.
			if(chatAdapter != null && chatListView.getVisibility() == View.VISIBLE)
				chatAdapter.notifyDataSetInvalidated();
		}
	}

	public void showLoading()
	{
		this.setVisibility(View.VISIBLE);
		if (loadingAnimation != null)
		{
			loadingContainer.setVisibility(View.VISIBLE);
			// The tag marks loading in progress; hideLoading clears it.
			loadingContainer.setTag(1);
			loadingImage.setVisibility(View.VISIBLE);
			loadingAnimation.start();
		}
	}

	public void hideLoading()
	{
		if (loadingAnimation != null)
		{
			loadingContainer.setVisibility(View.GONE);
			loadingContainer.setTag(null);
			loadingImage.setVisibility(View.GONE);
			loadingAnimation.stop();
			// Resets the speed readout so the next showLoading starts from zero instead of the
			// last measured speed.
			loadingSpeedText.setText("0.0KB/S");
		}
	}

	public void setmLoadingSpeed(int speed)
	{
		String ss = SpeedUitl.formatSpeed(speed);
		loadingSpeedText.setText(ss);
	}

	public void setDanmuVisible(int visible)
	{
		if (visible == View.VISIBLE)
		{
			chatAdapter.notifyDataSetChanged();
		}
		chatListView.setVisibility(visible);
	}

	public void showRecommend(List<LiveItem> items, boolean isFullScreen)
	{
		recommendContainer.setVisibility(View.VISIBLE);
		// isRecommendShown and dispatchTouchEvent test this tag, and hideRecommend clears it.
		recommendContainer.setTag(1);
		setRecommendData(items);
	}

	public boolean isRecommendShown()
	{
		if(recommendContainer.getTag() != null)
		{
			return true;
		}
		return false;
	}

	public void hideRecommend()
	{
		recommendContainer.setTag(null);
		recommendContainer.setVisibility(View.GONE);
	}

	public void setRecommendData(List<LiveItem> items)
	{
		recommendBar.setData(items);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
        return super.onTouchEvent(event);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event)
	{
		// touches go to the listener unless the recommend panel or a populated chat list is showing
		if(touchListener != null && recommendContainer.getTag() == null)
		{
			// Touches also go to the listener when the chat list is missing, hidden or has no rows
			// laid out. The listener's return value then replaces normal dispatch, so child views
			// do not get the event.
			if(chatListView == null || chatListView.getVisibility() != View.VISIBLE
					|| chatListView.getChildCount() < 1)
			{
				return touchListener.handleTouch(event);
			}
		}
		return super.dispatchTouchEvent(event);
	}

	public interface TouchListener
	{
		public boolean handleTouch(MotionEvent event);
	}

	/**
	 * When null, every touch follows normal view dispatch.
	 */
	public TouchListener touchListener;

}
