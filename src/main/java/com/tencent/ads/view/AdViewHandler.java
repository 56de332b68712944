/*
 * Performs AdView's UI changes on the handler's looper, picking the action by message code. The
 * actions show or hide the click tip, build the layout, toggle visibility, switch the web view
 * state, start or stop the media player, and fade out the loading view.
 */
package com.tencent.ads.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

class AdViewHandler extends Handler
{
	final AdView view;

	AdViewHandler(AdView view, Looper looper)
	{
		super(looper);
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg)
	{
		if (msg != null)
		{
			switch (msg.what)
			{
			case 1001:
				// The tip appears only when it is not disabled and its text view exists, fading
				// from 0 to 0.9 alpha over 800 ms.
				if (!view.clickTipDisabled && view.clickTipText != null)
				{
					view.clickTipShown = true;
					// 渐显动画
					Animation showAnimation = new AlphaAnimation(0.0F, 0.9F);
					showAnimation.setDuration(800L);

					view.clickTipText.setText(view.getClickTextDesc()); 
					view.clickTipText.startAnimation(showAnimation);
					view.clickTipText.setVisibility(View.VISIBLE);
				}
				break;
			case 1008:
				if (!view.clickTipDisabled)
				{
					view.clickTipShown = false;
					view.clickTipText.setVisibility(View.GONE);
				}
				break;
			case 1002:
				view.buildLayout();
				break;
			case 1003:
				view.setVisibility(View.VISIBLE);
				break;
			case 1004:
				view.setVisibility(View.GONE);
				break;
			case 1006:
				// 关闭载入动画
				view.stopLoadingAnimation();
				view.setVisibility(View.INVISIBLE);
				break;
			case 1011:
				view.setWebViewState(1);
				break;
			case 1010:
				view.setWebViewState(2);
				break;
			case 1005:
				view.startMediaPlayer();
				break;
			case 1012:
				if (view.mediaPlayer != null)
				{
					// The stop flag is true only when adContentType is 0.
					view.mediaPlayer.stop(view.adContentType == 0);
				}
				// 同时隐藏点击提示
				if (!view.clickTipDisabled)
				{
					view.clickTipShown = false;
					view.clickTipText.setVisibility(View.GONE);
				}
				break;
			case 1013:
				// Fades the loading view out over 500 ms, then queues 1014 after the same 500 ms
				// so the view turns GONE once the fade ends; both steps are skipped when the
				// AdView is destroyed.
				if (view.state != AdView.ViewState.DESTROYED)
				{
					AlphaAnimation loadingAnimation = new AlphaAnimation(1, 0);
					loadingAnimation.setDuration(500L);
					view.loadingView.startAnimation(loadingAnimation);
					sendEmptyMessageDelayed(1014,
							500L);
				}
				break;
			case 1014:
				if (view.state != AdView.ViewState.DESTROYED)
				{
					view.loadingView.setVisibility(View.GONE);
				}
				break;
			}
		}
	}

}
