/*
 * Codes sent as the what argument of OnInfoListener.onInfo when buffering starts or ends.
 */
package com.tencent.g.xplayer.sdk;

public class LiveMsg {
	/**
	 * 缓冲提醒
	 */
	public static final int PLAYER_INFO_START_BUFFERING = 0x01;
	/**
	 * 缓冲结束
	 */
	public static final int PLAYER_INFO_ENDOF_BUFFERING = 0x02;
}
