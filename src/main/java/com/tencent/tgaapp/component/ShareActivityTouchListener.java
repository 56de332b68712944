/*
 * Closes the share activity on any touch and returns true, so the event is consumed.
 */
package com.tencent.tgaapp.component;

import android.view.MotionEvent;
import android.view.View;

class ShareActivityTouchListener implements View.OnTouchListener {
	private final TGAShareActivity activity;
	
	ShareActivityTouchListener( TGAShareActivity activity ){
		this.activity=activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.finish();
		return true;
	}

}
