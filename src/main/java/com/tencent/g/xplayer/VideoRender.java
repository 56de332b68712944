/*
 * Renders the latest YUV frame with OpenGL ES. CopyFrame2Render stores the frame's array
 * references in a single VideoData slot, and onDrawFrame passes them to VideoDraw. Each
 * onDrawFrame call releases mBufFreeSem once, whether or not it drew anything.
 */
package com.tencent.g.xplayer;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.Log;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class VideoRender implements GLSurfaceView.Renderer {
	private static final String	TAG	= "PlayerCore";

	/**
	 * Created in onSurfaceCreated; until then onSurfaceChanged does nothing and onDrawFrame skips
	 * the draw.
	 */
	private VideoDraw			mVideoDraw	= null;
	/**
	 * A single slot: each new frame overwrites the previous one, and once set it is never cleared.
	 */
	private VideoData			mRenderData	= null;
	private GLSemaphore			mBufFreeSem	= null;

	@Override
	public void onSurfaceCreated(GL10 unused, EGLConfig config) {
		mVideoDraw = new VideoDraw();
		// Set the background frame color
		unused.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		unused.glEnable(GLES20.GL_TEXTURE_2D);
	}

	public void setSemaphore(GLSemaphore sem) {
		mBufFreeSem = sem;
	}

	@Override
	public void onDrawFrame(GL10 unused) {
		if (mRenderData == null) {
			if (mBufFreeSem != null)
				mBufFreeSem.sem_realse();
			return;
		}

		if (!mRenderData.isValid()) {
			if (mBufFreeSem != null)
				mBufFreeSem.sem_realse();
			return;
		}
		// Draw the current frame
		if (mVideoDraw != null)
			mVideoDraw.draw(unused, mRenderData._ydatas, mRenderData._udatas, mRenderData._vdatas,
					mRenderData._srcWidth, mRenderData._srcHeight, mRenderData._dstWidth, mRenderData._dstHeight,
					mRenderData._degree, mRenderData._isFull);

		if (mBufFreeSem != null)
			mBufFreeSem.sem_realse();
	}

	@Override
	public void onSurfaceChanged(GL10 unused, int width, int height) {
		if (this.mVideoDraw != null) {
			this.mVideoDraw.SetViewWidthAndHeight(width, height);
			unused.glViewport(0, 0, width, height);
		}

	}

	/**
	 * Returns the shader handle without checking compile status.
	 */
	public static int loadShader(int type, String shaderCode) {
		int shader = GLES20.glCreateShader(type);
		GLES20.glShaderSource(shader, shaderCode);
		GLES20.glCompileShader(shader);
		return shader;
	}

	/**
	 * Throws on the first error found, so the loop runs at most once and any later queued errors
	 * stay unread.
	 */
	public static void checkGlError(String glOperation) {
		int error;
		while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
			Log.e(TAG, glOperation + ": glError " + error);
			throw new RuntimeException(glOperation + ": glError " + error);
		}
	}

	// for data copy
	public void CopyFrame2Render(byte[] yData, byte[] uData, byte[] vData, int srcWidth, int srcHeight, int dstWidth,
			int dstHeight, float degree, boolean isFull) {

		if (mRenderData == null) {
			mRenderData = new VideoData();
		}

		mRenderData.CopyAllData(yData, uData, vData, srcWidth, srcHeight, dstWidth, dstHeight, degree, isFull);
	}

	// / private internal class ///
	private class VideoData {
		public VideoData() {
		}

		public byte[]	_ydatas		= null;
		public byte[]	_udatas		= null;
		public byte[]	_vdatas		= null;
		public int		_dstWidth	= 0;
		public int		_dstHeight	= 0;
		public int		_srcWidth	= 0;
		public int		_srcHeight	= 0;
		public float	_degree		= 0;
		public boolean	_isFull		= false;

		public void CopyAllData(byte[] yData, byte[] uData, byte[] vData, int srcWidth, int srcHeight, int dstWidth,
				int dstHeight, float degree, boolean isFull) {
			// A frame with any null plane is ignored and the previous frame stays; the arrays are
			// kept by reference, not copied, so later changes to them show in later draws.
			if (yData == null || uData == null || vData == null)
				return;

			this._ydatas = yData;
			this._udatas = uData;
			this._vdatas = vData;

			this._dstWidth = dstWidth;
			this._dstHeight = dstHeight;
			this._srcWidth = srcWidth;
			this._srcHeight = srcHeight;
			this._degree = degree;
			this._isFull = isFull;
		}

		/**
		 * Since no path clears the arrays, this is false only until the first complete frame
		 * arrives.
		 */
		public boolean isValid() {
			if (this._ydatas == null || this._udatas == null || this._vdatas == null)
				return false;

			return true;
		}
	}
}
