/*
 * Keeps one playback state for the whole process; setState and getState only write and read it.
 */
package com.tencent.g.xplayer.sdk;

/**
 * LiveSDKPlayer状态<br>
 */
public class LivSDKState {
	
	public static final int PLAY_STATE_NOINTIAL = 0;
	public static final int PLAY_STATE_INITIAL = 1;
	public static final int PLAY_STATE_PLAYING = 2;
	public static final int PLAY_STATE_PAUSING = 3;
	public static final int PLAY_STATE_END = 4;
	/**
	 * Static and volatile, so every player instance shares one value and the timer thread sees
	 * each write.
	 */
	private static volatile int state = PLAY_STATE_NOINTIAL;

	/**
	 * 设置当前状态
	 * @param s 状态值
	 */
	public static void setState(int s) {
		state = s;
	}
	
	/**
	 * 获取当前状态
	 * @return 当前状态
	 */
	public static int getState() {
		return state;
	}
}
