/*
 * Captures a bitmap directly from a display view on a dedicated background thread.
 * captureImageWithPosition numbers each request with an increasing counter, wraps the arguments in
 * a CaptureTask, posts it to CaptureHandler and returns that number immediately. The result
 * arrives later through the task's callback, on the capture thread. The handler reads a
 * TextureVideoView through getBitmap at the requested size, or draws a QQLiveSurfaceView into a
 * bitmap of the view's own size. It reports failure with code -1 when neither case applies or an
 * exception is thrown.
 */
package com.tencent.qqlive.mediaplayer.capture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.tencent.qqlive.mediaplayer.display.QQLiveSurfaceView;
import com.tencent.qqlive.mediaplayer.display.TextureVideoView;
import com.tencent.qqlive.mediaplayer.logging.Logger;

public class ViewImageCapture {

	private static ViewImageCapture instance = null;
	
	/**
	 * Worker thread whose looper drives handler; it is rebuilt in captureImageWithPosition if it
	 * is no longer alive.
	 */
	private HandlerThread	captureThread = null;
	private CaptureHandler	handler = null;
	
	/**
	 * Last request id handed out; the first request gets 1.
	 */
	private int requestCount = 0;
	
	/**
	 * The Context is accepted but not stored.
	 */
	private ViewImageCapture(Context context) {
		captureThread = new HandlerThread("ScreenshotThread");
		captureThread.start();
		handler = new CaptureHandler(captureThread.getLooper());
	}
	
	public static ViewImageCapture getInstance(Context context) {
		
		if (instance == null) {
			instance = new ViewImageCapture(context);
		}
		
		return instance;
	}

	public int captureImageWithPosition(ImageCapture.CaptureCallback callback, View mediaView,
			String tag, int type, long millisecond, int width, int height, int flag) {

		Logger.log("ViewImageCapture.java", 0, 40, LOGTAG,
				"CaptureImageWithPosition, position: " + millisecond + ", width: " + width + ", height: " + height);
		
        // Each task carries its own copy of the counter, so the handler never reads this field.
        requestCount +=1;
        
        CaptureTask task = new CaptureTask();
        task.requestId = requestCount;
        task.tag = tag;
        // Narrowed to int; the position is only echoed back in onCaptureSucceed and does not
        // choose which frame is read.
        task.position = (int)millisecond;
        task.width = width;
        task.height = height;
        task.callback = callback;
        task.view = mediaView;
        
        Message msg = new Message();
        msg.what = EV_CAP_IMAGE;
        msg.obj = task;

		// If the worker thread has ended, a new thread and handler are built before posting, so
		// the message does not go to a dead looper.
		if (!captureThread.isAlive()) {
			captureThread = new HandlerThread("ScreenshotThread");
			captureThread.start();
			handler = new CaptureHandler(captureThread.getLooper());
		}
        
        // A failed send is only logged; the caller still gets the id, but no callback will follow
        // for it.
        if (!handler.sendMessage(msg)) {
			Logger.log("ViewImageCapture.java", 0, 40, LOGTAG, "CaptureImageWithPosition, send msg failed ");
		}

		return requestCount;
	}
	
	/**
	 * 抓图任务
	 *
	 */
	
	class CaptureTask
	{
		/**
		 * Counter value at submission, reported back in both onCaptureSucceed and onCaptureFailed.
		 */
		protected int requestId;
		protected String tag;
		protected int position;
		protected int width;
		protected int height;
		protected ImageCapture.CaptureCallback callback;
		protected View view;
	}

	/**
	 * 事件处理Handler
	 *         
	 */
	private class CaptureHandler extends Handler {

		public CaptureHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case EV_CAP_IMAGE: {
                    Logger.log("ViewImageCapture.java", 0, 40, LOGTAG,
                        "eventHandler EV_CAP_IMAGE");
                    CaptureTask task = (CaptureTask)msg.obj;
                    try {
                        long timeStart = System.currentTimeMillis();
                        Bitmap bitmap = null;
                        // TextureView.getBitmap needs API 14 and scales the frame to task.width by
                        // task.height.
                        if (android.os.Build.VERSION.SDK_INT >= 14 &&
                                task.view instanceof TextureVideoView) {
                            bitmap = ((TextureVideoView)task.view).getBitmap(task.width, task.height);
                            Logger.log("ViewImageCapture.java", 0, 10, LOGTAG, "doRealCaptureImage, QQLiveTextureView ");
                        }
                        else if (task.view instanceof QQLiveSurfaceView) {
                            // Ignores the requested size: a 1280x720 view with a 320x180 request
                            // yields a 1280x720 bitmap, while onCaptureSucceed still reports
                            // 320x180.
                            bitmap = Bitmap.createBitmap(((QQLiveSurfaceView) task.view).getWidth(), ((QQLiveSurfaceView) task.view).getHeight(), Bitmap.Config.ARGB_8888);
                            Canvas c = new Canvas(bitmap);
                            ((QQLiveSurfaceView) task.view).draw(c);
                            Logger.log("ViewImageCapture.java", 0, 10, LOGTAG, "doRealCaptureImage, QQLiveSurfaceView");
                        }
                        // Elapsed capture time in milliseconds, passed to the callback as an int.
                        long timeSpan = System.currentTimeMillis() - timeStart;

                        if (bitmap != null) {
                            task.callback.onCaptureSucceed(task.requestId, task.position,
                                    task.width, task.height, bitmap, (int) timeSpan);
                        } else {
                            Logger.log("ViewImageCapture.java", 0, 10, LOGTAG, "doRealCaptureImage, bitmap == null ");
                            // Reached for any other view type, and also when getBitmap returns
                            // null.
                            task.callback.onCaptureFailed(task.requestId, -1);
                        }
                    }
                    catch (Exception ex) {
                        Logger.logException(LOGTAG, ex);
                        Logger.log("ViewImageCapture.java", 0, 10,
                            LOGTAG, "doRealCaptureImage, Exception: " + ex.toString());
                        // Exceptions, such as createBitmap rejecting a zero-sized view, become a
                        // failure callback instead of ending the worker thread.
                        task.callback.onCaptureFailed(task.requestId, -1);
                    }
				}
				break;
			default:
					Logger.log("ViewImageCapture.java", 0, 40, LOGTAG, "eventHandler unknow msg");
				break;
			}
		}
	}
	
	private final static int EV_CAP_IMAGE = 1;
	private static final String LOGTAG = "MediaPlayerMgr";
}
