/*
 * Opens the live room of a MainPageLive's left item when its left tile is clicked, and ignores
 * clicks until that item and its roomid are set.
 */
package com.tencent.tgaapp.main.mainpage.ui;

import android.view.View;

import com.tencent.tgaapp.uitl.PBDataUtils;

class LiveItemClickListener implements View.OnClickListener{

		final MainPageLive liveView;
		
		LiveItemClickListener(MainPageLive liveView) {
			this.liveView = liveView;
		}

		@Override
		public void onClick(View v) {
			if(liveView.leftItem!=null&&liveView.leftItem.roomid!=null){
				liveView.enterRoom(PBDataUtils.toUtf8String(liveView.leftItem.roomid));
			}
		}
	}
