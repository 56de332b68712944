/*
 * Share popup whose click handler dismisses it and reports interaction end with false, meaning the
 * popup was hidden.
 */
package com.tencent.tgaapp.video.ui;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 分享控制器界面
 */
public class ShareWindow extends PopupWindow implements View.OnClickListener{
	private PopupWindow popupWindow;
	private PopWinListener listener;

	@Override
	public void onClick(View v) {
		dismiss();
		if(listener!=null)
		{
			listener.onInteractionEnd(false);
		}
		switch(v.getId())
		{
		
		}
	}

}
