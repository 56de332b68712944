/*
 * Handles clicks on a MainPageGameVideo card: once the card holds a RecommendItem, it jumps to
 * that item's target through JumpUitl, using the item's jump_type and jump_mark.
 */
package com.tencent.tgaapp.main.mainpage.ui;

import android.view.View;

import com.tencent.tgaapp.report.ReportHelp;
import com.tencent.tgaapp.uitl.JumpUitl;
import com.tencent.tgaapp.uitl.PBDataUtils;

class GameVideoClickListener implements View.OnClickListener{

		final MainPageGameVideo gameVideo;
		
		GameVideoClickListener(MainPageGameVideo gameVideo) {
			this.gameVideo = gameVideo;
		}

		@Override
		public void onClick(View v) {
			if(gameVideo.item!=null){
				// Only cards whose sourceId is 100101 report the click before jumping; other cards
				// jump without reporting.
				if("100101".equals(gameVideo.sourceId)){
					ReportHelp.reportUserAction("100101", "3", PBDataUtils.toUtf8String(gameVideo.item.jump_mark), "1", "200");
				}	
				JumpUitl.jump(gameVideo.context, gameVideo.item.jump_type, PBDataUtils.toUtf8String(gameVideo.item.jump_mark));
			}
		}
	}
