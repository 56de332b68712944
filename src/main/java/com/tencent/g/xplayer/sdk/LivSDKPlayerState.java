/*
 * Buffering-state codes that LiveSDKPlayer's timer and event handling switch between.
 */
package com.tencent.g.xplayer.sdk;

public class LivSDKPlayerState {
	public static final int PLAYER_BUFFER = 1;
	public static final int PLAYER_NO_BUFFER = 2;
	public static final int PLAYER_FLV_ERROR = 3;
}
