package com.tencent.g.xplayer;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class VideoSurfaceView extends GLSurfaceView {
	private final VideoRender	mRenderer;

	public VideoSurfaceView(Context context) {
		super(context);

		// Create an OpenGL ES 2.0 context.
		try {

			// GLSurfaceView requires the client version to be set before setRenderer.
			setEGLContextClientVersion(2);
		}

		catch (Exception e) {
			e.printStackTrace();

		}

		// Set the Renderer for drawing on the GLSurfaceView
		mRenderer = new VideoRender();
		setRenderer(mRenderer);

		// Render the view only when there is a change in the drawing data
		setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
	}

	public void DrawFrame(byte[] yData, byte[] uData, byte[] vData, int srcWidth, int srcHeight, int dstWidth,
			int dstHeight, float degree, boolean isFull) {
		mRenderer.CopyFrame2Render(yData, uData, vData, srcWidth, srcHeight, dstWidth, dstHeight, degree, isFull);
		requestRender();
	}
}
