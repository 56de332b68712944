/*
 * Routes a jump type code to a destination: the two list types post a TabJump event with a tab
 * index, while the detail, URL and live types open their screen with the detail string, showing a
 * short toast instead when that string is null or empty. A type matching none of the branches does
 * nothing.
 */
package com.tencent.tgaapp.uitl;

import android.content.Context;
import android.widget.Toast;

import com.tencent.protocol.tga.common.JUMP_TYPE;
import com.tencent.tgaapp.common.notification.NotificationCenter;
import com.tencent.tgaapp.live.LiveActivity;
import com.tencent.tgaapp.main.MainEvent;
import com.tencent.tgaapp.main.game.GameDetailActivity;
import com.tencent.tgaapp.main.infomation.InfoContentActivity;
import com.tencent.tgaapp.video.VideoPlayerActivity;

/**
 *跳转详情控制类
 * 
 * 
 */
public class JumpUitl {
	/*** 跳转 */
	public static void jump(Context context, int mJumpType, String mJumpDetail) {
		if (mJumpType == JUMP_TYPE.JUMP_TYPE_GAME_LIST.getValue()) {// 游戏列表
			// Posts an event instead of starting an Activity, so this branch never uses the
			// Context.
			NotificationCenter.getInstance().post(new MainEvent.TabJump(1));
		} else if (mJumpType == JUMP_TYPE.JUMP_TYPE_GAME_DETAILS.getValue()) {// 游戏详情
			// The same null-or-empty guard precedes every launch below, and each failure shows the
			// same toast text.
			if (mJumpDetail != null && !"".equals(mJumpDetail)) {
				GameDetailActivity.launch(context, mJumpDetail);
			} else {
				Toast.makeText(context, "\u6570\u636e\u5f02\u5e38", Toast.LENGTH_SHORT).show();
			}
		} else if (mJumpType == JUMP_TYPE.JUMP_TYPE_INFO_LIST.getValue()) {// 资讯列表
			NotificationCenter.getInstance().post(new MainEvent.TabJump(2));
		} else if (mJumpType == JUMP_TYPE.JUMP_TYPE_INFO_DETAILS.getValue()) {// 资讯详情
			if (mJumpDetail != null && !"".equals(mJumpDetail)) {
				InfoContentActivity.launch(context, mJumpDetail);
			} else {
				Toast.makeText(context, "\u6570\u636e\u5f02\u5e38", Toast.LENGTH_SHORT).show();
			}
		} else if (mJumpType == JUMP_TYPE.JUMP_TYPE_VIDEO_DETAILS.getValue()) {// 视频详情
			if (mJumpDetail != null && !"".equals(mJumpDetail)) {
				VideoPlayerActivity.launch(context, mJumpDetail);
			} else {
				Toast.makeText(context, "\u6570\u636e\u5f02\u5e38", Toast.LENGTH_SHORT).show();
			}
		} else if (mJumpType == JUMP_TYPE.JUMP_TYPE_URL.getValue()) {// URL
			if (mJumpDetail != null && !"".equals(mJumpDetail)) {
				// The URL type reuses InfoContentActivity through its launchUrl entry rather than
				// launch.
				InfoContentActivity.launchUrl(context, mJumpDetail);
			} else {
				Toast.makeText(context, "\u6570\u636e\u5f02\u5e38", Toast.LENGTH_SHORT).show();
			}
		} else if (mJumpType == JUMP_TYPE.JUMP_TYPE_LIVE.getValue()) {// 直播
			if (mJumpDetail != null && !"".equals(mJumpDetail)) {
				LiveActivity.luanch(context, mJumpDetail);
			} else {
				Toast.makeText(context, "\u6570\u636e\u5f02\u5e38", Toast.LENGTH_SHORT).show();
			}
		}

	}
}
