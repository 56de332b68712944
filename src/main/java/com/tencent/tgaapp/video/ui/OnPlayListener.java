/*
 * Callback that receives the vid of the video to start playing.
 */
package com.tencent.tgaapp.video.ui;

public interface OnPlayListener {
	public void onPlay(String vid);
}
