/*
 * Hosts one centered ScaleTextureView inside a FrameLayout and exposes its SurfaceTexture for
 * video output, drawing YUV frames through a lazily created GlRenderer. A single surface listener
 * shared by every texture view records surfaceReady and surfaceTexture and notifies the registered
 * callbacks. chooseDisplayView sets the aspect mode, stops the renderer and marks the view for
 * reset. drawFrame builds a new renderer once the surface is ready and the view has a positive
 * size. resetView may then swap in a fresh texture view, so callers wait for onSurfaceCreated
 * again.
 */
package com.tencent.qqlive.mediaplayer.display;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.qqlive.mediaplayer.config.MediaPlayerConfig;
import com.tencent.qqlive.mediaplayer.utils.Logger;
import com.tencent.qqlive.mediaplayer.utils.TaskExecutor;
import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public class TextureVideoViewAlt extends FrameLayout implements
		IVideoViewBase {

	/**
	 * Created on first addViewCallBack; being copy-on-write, the listener can iterate it while
	 * callbacks are added or removed elsewhere.
	 */
	List<IVideoViewCallBack> viewCallbacks;
	ScaleTextureView textureView = null;
	SurfaceTexture surfaceTexture;
	/**
	 * Previous texture view left attached by resetView when reset_del_view is false; it is removed
	 * on the next reset or chooseDisplayView, so at most one stale view remains.
	 */
	private ScaleTextureView oldView = null;
	/**
	 * Set by onSurfaceTextureAvailable and cleared on destroy or reset; it gates getRenderObject
	 * and renderer creation.
	 */
	boolean surfaceReady = false;
	/**
	 * Random per-instance number that appears in the logs and is returned as text by
	 * getSeriableNO.
	 */
	int viewNo = 0;
	// 1 = normal, 2 = full screen, 3 = blend view
	private int displayMode = 1;
	/**
	 * Set by chooseDisplayView and cleared by resetView; a reset replaces the texture view only
	 * while this is true.
	 */
	private boolean needReset = false;
	
	@SuppressLint("NewApi")
	public TextureVideoViewAlt(Context context) {
		super(context.getApplicationContext());
		this.context = context.getApplicationContext();
		viewNo=new Random().nextInt();
		// On SDK versions below 14 no child is added and textureView stays null.
		if (Build.VERSION.SDK_INT >= 14) {
			FrameLayout.LayoutParams parentParam = new FrameLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			param.gravity = Gravity.CENTER;
			setLayoutParams(parentParam);
			textureView = new ScaleTextureView(this.context);
			// Every texture view created here gets the same surfaceListener, so all of them write
			// the same fields.
			textureView.setSurfaceTextureListener(surfaceListener);
			addView(textureView, param);
		}
	}

	public void onPaused() {
	}

	public void onResume() {
	}

	public void addViewCallBack(IVideoViewCallBack callback) {

		if (viewCallbacks == null) {
			viewCallbacks = new CopyOnWriteArrayList<IVideoViewCallBack>();
		}

		// A callback already in the list is not added twice, so each surface event reaches it
		// once.
		if (!viewCallbacks.contains(callback)) {
			viewCallbacks.add(callback);
		}

	}

	public void removeViewCallBack(IVideoViewCallBack callback) {
		if (viewCallbacks != null && viewCallbacks.contains(callback)) {
			viewCallbacks.remove(callback);
		}
	}

	public boolean isSurfaceReady() {
		return surfaceReady;
	}

	@SuppressLint("NewApi")
	public synchronized void chooseDisplayView(int viewID) throws Exception {

		Logger.log("TVK_PlayerVideoView_Scroll_T.java",
				0, 40,
				"MediaPlayerMgr",
				"chooseDisplayView, viewID: "+viewID+", NO: "+viewNo+", w: "+ textureView.getWidth()+", h: "+textureView.getHeight()+", pw: "+getWidth()+", ph: "+getHeight());
		// With reset_del_view set, resetView has already removed the old view, so only the
		// reference is dropped; otherwise the view kept by the last reset is detached now.
		if (MediaPlayerConfig.PlayerConfig.reset_del_view) {
			oldView = null;
		} else {
			if (oldView != null) {
				removeView(oldView);
			}
			oldView = null;
		}
		needReset = true;

		textureView.setVisibility(VISIBLE);
		
		// Both sizes are zero until the texture view has been laid out.
		int viewWidth = textureView.getWidth();
		int viewHeight = textureView.getHeight();
		// 如果宽度异常
		if (viewWidth <= 0 || viewHeight <= 0) {
			Logger.log("TVK_PlayerVideoView_Scroll_T.java",
					0, 10,
					"MediaPlayerMgr",
					"chooseDisplayView, view size is error, w: " + viewWidth
							+ ", h: " + viewHeight);

			// 使用LayoutParams重新设置宽度
			FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			param.gravity = Gravity.CENTER;

			// The listener is cleared before removal because the destroy callback would then go to
			// no listener; surfaceReady and surfaceTexture are reset by hand for the same reason.
			textureView.setSurfaceTextureListener(null);
			removeView(textureView);
			surfaceReady = false;
			surfaceTexture = null;
			textureView = null;

			// create ScaleTextureView object
			textureView = new ScaleTextureView(context);
			textureView.setSurfaceTextureListener(surfaceListener);
			textureView.setVisibility(VISIBLE);
			addView(textureView, param);
			requestLayout();

			// IDs 1 and 2 still throw after the view is rebuilt, so the caller sees a failure
			// while the fresh view waits for layout; ID 3 carries on with it.
			if (viewID != 3) {
				throw new Exception("chooseView failed, view size error");
			}
		}

		textureView.setOpaque(true);
		textureView.setAlpha(1.0f);
		textureView.requestFocus();
		
		// IDs 1 and 2 behave identically here and only 3 fixes the aspect; any other ID throws
		// before displayMode is recorded.
		if (viewID == 1) {
			textureView.setFixedAspect(false);
		} else if (viewID == 2) {
			textureView.setFixedAspect(false);
		} else if (viewID == 3) {
			textureView.setFixedAspect(true);
		} else {
			// 走到这里，表示没有创建正确的子view，主要是为了排查bug
			throw new Exception("chooseView failed, not contain this view");
		}

		// 记录当前的视图模式
		displayMode = viewID;

		// Exceptions from stop are only logged and glRenderer is cleared anyway, so the next
		// drawFrame builds a renderer against the current surface.
		try {
			if (glRenderer != null) {
				Logger.log("TVK_PlayerVideoView_Scroll_T.java",
						0, 40,
						"MediaPlayerMgr",
						"chooseDisplayView, stop glrender, NO: "+viewNo);
				glRenderer.stop();
			}
		} catch (Exception ex) {
			Logger.logException("MediaPlayerMgr", ex);
		}
		glRenderer = null;

	}

	public void setFixedSize(int vW, int vH) {
		Logger.log("TVK_PlayerVideoView_Scroll_T.java",
				0, 40,
				"MediaPlayerMgr",
				"setFixedSize, vW: " + vW + ", vH: " + vH + ", NO: "+viewNo);
		// A non-positive dimension is ignored; for example, (1280, 0) leaves the previous fixed
		// size in place.
		if (vW > 0 && vH > 0) {
			textureView.setFixedSize(vW, vH);
			textureView.requestLayout();
		}
	}

	/**
	 * Does nothing until drawFrame has created a renderer.
	 */
	public void prepareRender() {
		try {
			if (glRenderer != null) {
				glRenderer.prepare();
			}
		} catch (Exception ex) {
			Logger.logException("MediaPlayerMgr", ex);
		}
	}
	
	// 停止GL渲染，释放GL资源
	public synchronized void stopRender() {
		try {
			if (glRenderer != null) {
				Logger.log("TVK_PlayerVideoView_Scroll_T.java", 0, 40, "MediaPlayerMgr", "stopRender, stop glrender, NO: "+viewNo);
				glRenderer.stop();
			}
		} catch (Exception ex) {
			Logger.logException("MediaPlayerMgr", ex);
		}
		glRenderer = null;
	}
	
	/**
	 * Null before the first onSurfaceTextureAvailable and after a destroy or reset.
	 */
	public Object getRenderObject() {
		// 返回渲染窗口句柄
		if (surfaceReady) {
			return surfaceTexture;
		}

		return null;
	}

	public int getViewWidth() {
		// 返回视图宽度
		return textureView.getWidth();
	}

	public int getViewHeight() {
		// 返回视图高度
		return textureView.getHeight();
	}

	/**
	 * Reports the container's size, not the texture view's; it can differ from getViewHeight.
	 */
	public int getViewGroupHeith() {
		// 返回视图高度
		return getHeight();
	}

	public int getViewGroupWidth() {
		// 返回视图宽度
		return getWidth();
	}

	public void setXYaxis(int xyaxis) {
		textureView.setXYAxis(xyaxis);
		textureView.requestLayout();
	}

	public void setScaleParam(int surW, int surH, float scale) {
		// 用于设置视频宽度和缩放系数
		textureView.setScale(surW, surH, scale);
	}

	public void setSubtitleString(String strText) {

	}

	// GLRender以其方式显示
	public synchronized void drawFrame(byte[] y, byte[] u, byte[] v, int strideY,
			int strideUV, int sliceHeight, int cropBottom, float cutX,
			boolean mirror) {

		// The renderer is built on the first frame after the surface is ready. If the width is 0,
		// a relayout is posted, this frame is dropped, and a later call retries.
		if (glRenderer == null && surfaceReady) {
			// create GLRenderer
			Logger.log("TVK_PlayerVideoView_Scroll_T.java",
					0, 40,
					"MediaPlayerMgr",
					"-------------drawFrame, create glRender-------------, w: "+ textureView.getWidth()+", h: "+textureView.getHeight()+", pw: "+getWidth()+", ph: "+getHeight());

			int vW = textureView.getWidth();
			int vH = textureView.getHeight();
			// 如果宽度异常
			if (vW <= 0 || vH <= 0) {

				// The posted task forces MATCH_PARENT on the texture view and requests layout on
				// both it and this container, so a later frame sees a real size.
				TaskExecutor.post(new Runnable() {
					@Override
					public void run() {
						Logger.log("TVK_PlayerVideoView_Scroll_T.java", 0, 10,
								"MediaPlayerMgr",
								"-------------drawFrame, request layout ");
						
						ViewGroup.LayoutParams params = textureView.getLayoutParams();
						params.width = LayoutParams.MATCH_PARENT;
						params.height= LayoutParams.MATCH_PARENT;

						textureView.setLayoutParams(params);
						textureView.requestLayout();
						textureView.requestFocus();
						requestLayout();
					}
				});

				Logger.log("TVK_PlayerVideoView_Scroll_T.java",
						0, 10,
						"MediaPlayerMgr",
						"-------------drawFrame, view size is error, w: " + vW
								+ ", h: " + vH);
				return;
			}
			// The sizes were already checked to be positive, so only a null surfaceTexture can
			// reach the else branch.
			if (surfaceTexture != null && vW > 0 && vH > 0) {
				glRenderer = new GlRenderer(surfaceTexture, vW, vH);
			} else {
				Logger.log("TVK_PlayerVideoView_Scroll_T.java",
						0, 10,
						"MediaPlayerMgr", "drawFrame, surfaceTexture is null");
			}
		}

		// Without a renderer the frame is skipped silently.
		if (glRenderer != null) {
			glRenderer.drawFrame(y, u, v, strideY, strideUV, sliceHeight,
					cropBottom, cutX, mirror);
		}
	}

	// 视图重置
	public synchronized void resetView() {
		// The renderer is stopped on every reset, whether or not the view is replaced.
		try {
			if (glRenderer != null) {
				Logger.log("TVK_PlayerVideoView_Scroll_T.java",
						0, 40,
						"MediaPlayerMgr",
						"resetView, stop glrender, NO: "+viewNo);
				glRenderer.stop();
			}
		} catch (Exception ex) {
			Logger.logException("MediaPlayerMgr", ex);
		}
		
		// The new view is added before the old one loses its listener, so only the new surface
		// updates the shared fields. For example, chooseDisplayView followed by resetView while
		// the surface is ready gives a fresh view and surfaceReady false until
		// onSurfaceTextureAvailable.
		if (surfaceReady && needReset) {
			// create ScaleTextureView object
			FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			param.gravity = Gravity.CENTER;
			surfaceReady = false;
			surfaceTexture = null;
			glRenderer = null;
			textureView.setSurfaceTextureListener(null);
			ScaleTextureView newtextureView = new ScaleTextureView(context);
			newtextureView.setSurfaceTextureListener(surfaceListener);
			newtextureView.setVisibility(VISIBLE);
			addView(newtextureView, param);
			// With reset_del_view the old view goes at once; otherwise it is kept as oldView and
			// any earlier oldView is removed.
			if (MediaPlayerConfig.PlayerConfig.reset_del_view) {
				removeView(textureView);
				oldView = null;
			} else {
				if (oldView != null) {
					removeView(oldView);
				}
				oldView = textureView;
			}
			textureView = newtextureView;
		}
		else {
			glRenderer = null;
		}
		// Cleared in both branches, so a second reset without chooseDisplayView only stops the
		// renderer.
		needReset = false;
		Logger.log("TVK_PlayerVideoView_Scroll_T.java", 0, 40, "MediaPlayerMgr", "resetView , NO: "+viewNo);
	}
	
	@Override
	public View getCurrentDisplayView() {
		return textureView;
	}

	@Override
	public String getSeriableNO() {
		return String.valueOf(viewNo);
	}

	private Context context;
	GlRenderer glRenderer = null;

	/**
	 * Shared by all texture views this class creates, so the shared fields always follow the last
	 * view that reported.
	 */
	private TextureView.SurfaceTextureListener surfaceListener = new TextureView.SurfaceTextureListener() {

		public void onSurfaceTextureAvailable(SurfaceTexture surface, int width,
				int height) {
			// Callbacks receive null rather than the surface and are expected to fetch it through
			// getRenderObject.
			surfaceReady = true;

			Logger.log("TVK_PlayerVideoView_Scroll_T.java", 0,
					40, "MediaPlayerMgr",
					"TextureView surfaceCreate, NO: "+viewNo+", w: "+ width+", h: "+height+", pw: "+getWidth()+", ph: "+getHeight());
			surfaceTexture = surface;
			if (viewCallbacks != null) {
				for (IVideoViewCallBack callback : viewCallbacks) {
					if (callback != null) {
						callback.onSurfaceCreated(null);
					}
				}
			}
		}

		public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
			surfaceReady = false;

			Logger.log("TVK_PlayerVideoView_Scroll_T.java", 0,
					40, "MediaPlayerMgr",
					"TextureView surfaceDestoryed, NO: "+viewNo);
			if (viewCallbacks != null) {
				for (IVideoViewCallBack callback : viewCallbacks) {
					if (callback != null) {
						callback.onSurfaceDestory(null);
					}
				}
			}
			// Returning false tells TextureView not to release the SurfaceTexture itself.
			return false;
		}

		public void onSurfaceTextureSizeChanged(SurfaceTexture surface,
				int width, int height) {

			Logger.log("TVK_PlayerVideoView_Scroll_T.java", 0,
					40, "MediaPlayerMgr",
					"TextureView onSurfaceTextureSizeChanged, NO: "+viewNo+", w: "+ width+", h: "+height+", pw: "+getWidth()+", ph: "+getHeight());
			// The live renderer is resized to the new dimensions instead of being rebuilt.
			surfaceTexture = surface;

			if (glRenderer != null) {
				glRenderer.onSizeChanged(width, height);
			}
		}

		// Refreshed on each frame update so getRenderObject returns the latest surface reference.
		public void onSurfaceTextureUpdated(SurfaceTexture surface) {
			surfaceTexture = surface;
		}
	};
}
