/*
 * Receives clicks on a MainPageLive's root view and takes no action on them.
 */
package com.tencent.tgaapp.main.mainpage.ui;

import android.view.View;

class LiveClickListener implements View.OnClickListener {
		
		final MainPageLive liveView;
		
		LiveClickListener(MainPageLive liveView) {
			this.liveView = liveView;
		}

		@Override
		public void onClick(View v) {
		}
	}
