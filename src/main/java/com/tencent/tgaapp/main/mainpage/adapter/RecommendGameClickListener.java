/*
 * Opens the game detail screen for one GameItem, passing its id, name, icon and description as
 * UTF-8 strings. It then reports the click through ReportHelp with fixed arguments. The adapter is
 * held only to reach its context.
 */
package com.tencent.tgaapp.main.mainpage.adapter;

import android.view.View;

import com.tencent.protocol.tga.home_page.GameItem;
import com.tencent.tgaapp.main.game.GameDetailActivity;
import com.tencent.tgaapp.report.ReportHelp;
import com.tencent.tgaapp.uitl.PBDataUtils;

class RecommendGameClickListener implements View.OnClickListener {

	final RecommendGameAdapter adapter;
	final GameItem item;

	RecommendGameClickListener(RecommendGameAdapter adapter, GameItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		GameDetailActivity.launch(adapter.context, PBDataUtils.toUtf8String(item.game_id),
				PBDataUtils.toUtf8String(item.game_name), PBDataUtils.toUtf8String(item.game_icon),
				PBDataUtils.toUtf8String(item.description));
		ReportHelp.reportUserAction("100101", "3", "", "2", "200");
	}

}
