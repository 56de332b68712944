package com.tencent.g.xplayer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the live player's YUV frame drawer (a GL renderer): it draws no picture, it only
 * clears the view to black; VideoRender calls it on the GL thread.
 */
public class VideoDraw {

	public void draw(GL10 gl, byte[] yData, byte[] uData, byte[] vData, int srcWidth, int srcHeight,
			int dstWidth, int dstHeight, float degree, boolean isFull) {
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
	}

	public void SetViewWidthAndHeight(int width, int height) {
	}
}
