package com.tencent.tgaapp.main.mainpage.adapter;

import android.view.View;

import com.tencent.protocol.tga.common.JUMP_TYPE;
import com.tencent.protocol.tga.home_page.GameItem;
import com.tencent.tgaapp.report.ReportHelp;
import com.tencent.tgaapp.uitl.JumpUitl;
import com.tencent.tgaapp.uitl.PBDataUtils;

/**
 * Opens the detail page for one game row and reports the click; the adapter is held only for its
 * context.
 */
class RecommendGameClickListener implements View.OnClickListener {

	final RecommendGameAdapter adapter;
	final GameItem item;

	RecommendGameClickListener(RecommendGameAdapter adapter, GameItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// The game id is decoded from protocol bytes to a UTF-8 string before the jump.
		JumpUitl.jump(adapter.context, JUMP_TYPE.JUMP_TYPE_GAME_DETAILS.getValue(), PBDataUtils.toUtf8String(item.game_id));
		ReportHelp.reportUserAction("100101", "3", "", "2", "200");
	}

}
