/*
 * A FrameLayout that stacks three full-size texture views (two TextureVideoView instances and one
 * GlTextureVideoView) and routes the IVideoViewBase operations to the one picked by displayViewId:
 * 1, 2 or 3. Each view has its own SurfaceTextureListener that sets or clears a readiness flag and
 * notifies the registered callbacks. Until chooseDisplayView is called, autoSelect is true and
 * onSurfaceCreated fires only on an availability event that leaves all three flags set; after
 * that, only the chosen view's events are forwarded. Size, render-object and layout queries act on
 * the chosen view and, where checked, only while its flag is set. resetView swaps the chosen view
 * for a new instance, which runs the listener flow again.
 */
package com.tencent.qqlive.mediaplayer.display;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.qqlive.mediaplayer.utils.Logger;
import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoViewContainer extends FrameLayout implements IVideoViewBase{
	/**
	 * Random per instance; it is returned as text by getSeriableNO and logged with every surface
	 * event to tell containers apart.
	 */
	int serialNo=0;
	private Context context;
	private TextureVideoView surfaceView = null;
	private TextureVideoView hwSurfaceView=null;
	GlTextureVideoView glSurfaceView=null;
	
	/**
	 * Each flag becomes true in its view's onSurfaceTextureAvailable and false in
	 * onSurfaceTextureDestroyed; the getters below return defaults while the chosen view's flag is
	 * false.
	 */
	boolean surfaceReady=false;
	boolean hwSurfaceReady=false;
	boolean glSurfaceReady=false;
	
	/**
	 * Stays null until the first addViewCallBack, so every notify loop checks for null; being
	 * copy-on-write, listeners can iterate it while callbacks are added or removed.
	 */
	List<IVideoViewCallBack> callBacks;
	/**
	 * True until chooseDisplayView runs; nothing sets it back, and resetView does nothing while it
	 * is true.
	 */
	boolean autoSelect=true;
	
	/** flag to choose display view*/
	int displayViewId=1;

	public VideoViewContainer(Context context) {
		super(context);
		this.context = context;
		serialNo=new Random().nextInt();
		// TextureView needs API 14, so below that no child views are created and the three view
		// fields stay null.
		if(Build.VERSION.SDK_INT>=14){
			android.widget.FrameLayout.LayoutParams para_wrap=new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
			android.widget.FrameLayout.LayoutParams para_wrap1=new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
			// para_wrap sizes the container itself, while para_wrap1 fills and centres each child.
			para_wrap1.gravity=Gravity.CENTER;
			this.setLayoutParams(para_wrap);
			surfaceView = new TextureVideoView(this.context);
			surfaceView.setSurfaceTextureListener(surfaceListener);
			hwSurfaceView=new TextureVideoView(this.context);
			hwSurfaceView.setSurfaceTextureListener(hwSurfaceListener);
			glSurfaceView=new GlTextureVideoView(this.context);
			glSurfaceView.setSurfaceTextureListener(glSurfaceListener);
			glSurfaceView.setVisibility(View.VISIBLE);
			// FrameLayout draws later children on top, so glSurfaceView sits above the other two.
			this.addView(surfaceView, para_wrap1);
			this.addView(hwSurfaceView, para_wrap1);
			this.addView(glSurfaceView, para_wrap1);
		}
	}
	
	@Override
	public void onPaused(){
		
	}
	@Override
	public void onResume(){

	}
	

	private TextureView.SurfaceTextureListener surfaceListener = new TextureView.SurfaceTextureListener() {
		/** SurfaceTexture解码视频图像层就绪 */
		@Override
		public void onSurfaceTextureAvailable(SurfaceTexture arg0, int arg1,
				int arg2) {
			surfaceReady=true;
			Logger.log("TVK_PlayerVideoView_Scroll.java", 0, 40, "MediaPlayerMgr",
					"TextureView surfaceCreate, dispView: " + displayViewId +", NO: "+serialNo);
			// Example in auto mode: if the hw and GL surfaces are already ready, this event
			// completes the set and each callback gets onSurfaceCreated(null); otherwise nothing
			// is sent. Once a view is chosen, only view 1 reports here.
			if(autoSelect){
			if(surfaceReady&&hwSurfaceReady&&glSurfaceReady){
				if (callBacks != null) {
					for (IVideoViewCallBack callBack : callBacks) {
						if (callBack != null) {
							callBack.onSurfaceCreated(null);
						}
					}
				}
			}}else{
				if(displayViewId==1){
					if (callBacks != null) {
						for (IVideoViewCallBack callBack : callBacks) {
							if (callBack != null) {
								callBack.onSurfaceCreated(null);
							}
						}
					}
				}
			}
		}

		@Override
		public void onSurfaceTextureSizeChanged(SurfaceTexture arg0, int arg1,
				int arg2) {
			
		}

		@Override
		public boolean onSurfaceTextureDestroyed(SurfaceTexture arg0) {
			surfaceReady=false;
			Logger.log("TVK_PlayerVideoView_Scroll.java", 0, 40, "MediaPlayerMgr",
					"TextureView surfaceDestoryed, dispView: " + displayViewId +", NO: "+serialNo);
			// Callbacks hear of the loss only when this is the chosen view, but the flag is
			// cleared in every case.
			if(displayViewId==1){
			if (callBacks != null) {
				for (IVideoViewCallBack callBack : callBacks) {
					if (callBack != null) {
						callBack.onSurfaceDestory(null);
					}
				}
			}}
			// Returning false tells TextureView not to release the SurfaceTexture, leaving its
			// release to the code that holds it.
			return false;
		}

		@Override
		public void onSurfaceTextureUpdated(SurfaceTexture arg0) {
			
		}
	};
	
	private TextureView.SurfaceTextureListener hwSurfaceListener = new TextureView.SurfaceTextureListener() {
		/** SurfaceTexture解码视频图像层就绪 */
		@Override
		public void onSurfaceTextureAvailable(SurfaceTexture surface, int width,
				int height) {
			hwSurfaceReady=true;
			Logger.log("TVK_PlayerVideoView_Scroll.java", 0, 40, "MediaPlayerMgr",
					"HWTextureView surfaceCreate, dispView: " + displayViewId +", NO: "+serialNo);
			if(autoSelect){
			if(surfaceReady&&hwSurfaceReady&&glSurfaceReady){
				if (callBacks != null) {
					for (IVideoViewCallBack callBack : callBacks) {
						if (callBack != null) {
							callBack.onSurfaceCreated(null);
						}
					}
				}
			}}else{
				if(displayViewId==2){
					if (callBacks != null) {
						for (IVideoViewCallBack callBack : callBacks) {
							if (callBack != null) {
								callBack.onSurfaceCreated(null);
							}
						}
					}
				}
			}
		}

		@Override
		public void onSurfaceTextureSizeChanged(SurfaceTexture arg0, int arg1,
				int arg2) {
			
		}

		@Override
		public boolean onSurfaceTextureDestroyed(SurfaceTexture arg0) {
			// Same flow as the first listener, keyed to view id 2.
			hwSurfaceReady=false;
			Logger.log("TVK_PlayerVideoView_Scroll.java", 0, 40, "MediaPlayerMgr",
					"HWTextureView surfaceDestoryed, dispView: " + displayViewId +", NO: "+serialNo);
			if(displayViewId==2){
			if (callBacks != null) {
				for (IVideoViewCallBack callBack : callBacks) {
					if (callBack != null) {
						callBack.onSurfaceDestory(null);
					}
				}
			}}
			return false;
		}

		@Override
		public void onSurfaceTextureUpdated(SurfaceTexture arg0) {
			
		}
	};
	
	private TextureView.SurfaceTextureListener glSurfaceListener=new TextureView.SurfaceTextureListener() {
		
		@Override
		public void onSurfaceTextureUpdated(SurfaceTexture surface) {

		}
		
		@Override
		public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width,
				int height) {
			// Forwards resizes so the GL view can follow the new surface size.
			glSurfaceView.onSurfaceTextureSizeChanged(surface, width, height);
		}
		
		@Override
		public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
			boolean result=false;
			glSurfaceReady=false;
			Logger.log("TVK_PlayerVideoView_Scroll.java", 0, 40, "MediaPlayerMgr",
					"GLTextureView surfaceDestoryed, dispView: " + displayViewId +", NO: "+serialNo);
			// The GL view is always told its surface is gone; callbacks are notified, and true is
			// returned so TextureView releases the texture, only when view 3 is the chosen one.
			if(displayViewId!=3){
				glSurfaceView.onSurfaceTextureDestroyed(surface);
			}else{
				if (callBacks != null) {
					for (IVideoViewCallBack callBack : callBacks) {
						if (callBack != null) {
							callBack.onSurfaceDestory(null);
						}
					}
				}
				glSurfaceView.onSurfaceTextureDestroyed(surface);
				result=true;
			}
			return result;
		}
		
		@Override
		public void onSurfaceTextureAvailable(SurfaceTexture surface, int width,
				int height) {
			glSurfaceReady=true;
			Logger.log("TVK_PlayerVideoView_Scroll.java", 0, 40, "MediaPlayerMgr",
					"GLTextureView surfaceCreated, dispView: " + displayViewId +", NO: "+serialNo);
			// The GL view receives the surface before any callback is told it exists.
			glSurfaceView.onSurfaceTextureAvailable(surface, width, height);
			if(autoSelect){
			if(surfaceReady&&hwSurfaceReady&&glSurfaceReady){
				if (callBacks != null) {
					for (IVideoViewCallBack callBack : callBacks) {
						if (callBack != null) {
							callBack.onSurfaceCreated(null);
						}
					}
				}
			}}else{
				if(displayViewId==3){
					if (callBacks != null) {
						for (IVideoViewCallBack callBack : callBacks) {
							if (callBack != null) {
								callBack.onSurfaceCreated(null);
							}
						}
					}
				}
			}
		}
	};

	@Override
	public void addViewCallBack(IVideoViewCallBack call) {
		if (callBacks == null) {
			callBacks = new CopyOnWriteArrayList<IVideoViewCallBack>();
		}
		// A callback already in the list is not added twice.
		if (!callBacks.contains(call)) {
			callBacks.add(call);
		}
	}
	@Override
	public void removeViewCallBack(IVideoViewCallBack call) {
		if (callBacks != null) {
			if (callBacks.contains(call)) {
				callBacks.remove(call);
			}
		}
	}

	@Override
	public boolean isSurfaceReady() {
		// Example: with displayViewId 2, only hwSurfaceReady matters; the other two flags are
		// ignored.
		return (displayViewId==1&&surfaceReady)||(displayViewId==2&&hwSurfaceReady)
				||(displayViewId==3&&glSurfaceReady);
	}
	@Override
	public void chooseDisplayView(int viewId) throws Exception{
		// The mode and id are stored before the id is checked, so an id outside 1 to 3 still ends
		// auto mode and changes displayViewId when the exception is thrown.
		autoSelect=false;
		this.displayViewId=viewId;
		Logger.log("TVK_PlayerVideoView_Scroll.java", 0, 40, "MediaPlayerMgr",
				"chooseDisplayView, viewID: " + viewId );
		if(viewId==1){
			// The chosen view is made visible, opaque and fully shown (resetView sets alpha 0 on
			// the view it removes); the other two become GONE.
			surfaceView.setVisibility(View.VISIBLE);
			surfaceView.setOpaque(true);
			surfaceView.setAlpha(1f);
			hwSurfaceView.setVisibility(View.GONE);
			glSurfaceView.setVisibility(View.GONE);
		}else if(viewId==2){
			hwSurfaceView.setVisibility(View.VISIBLE);
			hwSurfaceView.setOpaque(true);
			hwSurfaceView.setAlpha(1f);
			surfaceView.setVisibility(View.GONE);
			glSurfaceView.setVisibility(View.GONE);
		}else if(viewId==3){
			glSurfaceView.setVisibility(View.VISIBLE);
			glSurfaceView.setOpaque(true);
			glSurfaceView.setAlpha(1f);
			hwSurfaceView.setVisibility(View.GONE);
			surfaceView.setVisibility(View.GONE);
		}else{
			throw new Exception("chooseView failed, not contain this view");
		}
	}
	@Override
	public void setFixedSize(int width, int height) {
		// Non-positive sizes are ignored.
		if(width<=0||height<=0){
			return ;
		}
		if(displayViewId==1&&surfaceReady){
			surfaceView.setFixedSize(width,height);
			surfaceView.requestLayout();
			// The TextureVideoView paths also size the SurfaceTexture's buffers; getSurfaceTexture
			// is only reached while the ready flag is set.
			surfaceView.getSurfaceTexture().setDefaultBufferSize(width, height);
		}else if(displayViewId==2&&hwSurfaceReady){
			hwSurfaceView.setFixedSize(width,height);
			hwSurfaceView.requestLayout();
			hwSurfaceView.getSurfaceTexture().setDefaultBufferSize(width, height);
		}else if(displayViewId==3&&glSurfaceReady){
			glSurfaceView.setFixedSize(width, height);
			glSurfaceView.requestLayout();
		}
	}
	@Override
	public View getCurrentDisplayView() {
		// Returns null when displayViewId is not 1, 2 or 3.
		View view=null;
		if(displayViewId==1){
			view=surfaceView;
		}else if(displayViewId==2){
			view=hwSurfaceView;
		}else if(displayViewId==3){
			view=glSurfaceView;
		}
		return view;
	}

	@Override
	public void prepareRender() {
		// Only the GL view has a render start step; ids 1 and 2 do nothing here.
		if(displayViewId==1){

		}else if(displayViewId==2){

		}else if(displayViewId==3){
			glSurfaceView.prepareRender();
		}
	}
	@Override
	public void stopRender() {
		if(displayViewId==1){

		}else if(displayViewId==2){

		}else if(displayViewId==3){
			if(glSurfaceView!=null){
				glSurfaceView.stopRender();
			}
		}		
	}
	@Override
	public Object getRenderObject() {
		// Returns the chosen view's SurfaceTexture, or null if that surface is not ready.
		Object object=null;
		if(displayViewId==1&&surfaceReady){
			object=surfaceView.getSurfaceTexture();
		}else if(displayViewId==2&&hwSurfaceReady){
			object=hwSurfaceView.getSurfaceTexture();
		}else if(displayViewId==3&&glSurfaceReady){
			object=glSurfaceView.getSurfaceTexture();
		}
		return object;
	}
	@Override
	public void setSubtitleString(String captionString) {

	}
	@Override
	public int getViewWidth() {
		// Gives 0 until the chosen surface is ready.
		int width=0;
		if(displayViewId==1&&surfaceReady){
			width=surfaceView.getWidth();
		}else if(displayViewId==2&&hwSurfaceReady){
			width=hwSurfaceView.getWidth();
		}else if(displayViewId==3&&glSurfaceReady){
			width=glSurfaceView.getWidth();
		}
		return width;
	}
	@Override
	public int getViewHeight() {
		int height=0;
		if(displayViewId==1&&surfaceReady){
			height=surfaceView.getHeight();
		}else if(displayViewId==2&&hwSurfaceReady){
			height=hwSurfaceView.getHeight();
		}else if(displayViewId==3&&glSurfaceReady){
			height=glSurfaceView.getHeight();
		}
		return height;
	}
	@Override
	public String getSeriableNO() {
		return String.valueOf(serialNo);
	}
	@Override
	public int getViewGroupHeith() {
		return this.getHeight();
	}
	@Override
	public int getViewGroupWidth() {
		return this.getWidth();
	}
	
	@Override
	public void setXYaxis(int rotateAxis) {
		// Set on all three views so that switching views keeps the rotation; only the chosen view
		// is laid out again.
		surfaceView.setXYaxis(rotateAxis);
		hwSurfaceView.setXYaxis(rotateAxis);
		glSurfaceView.setXYaxis(rotateAxis);
		if(displayViewId==1)
			surfaceView.requestLayout();
		else if(displayViewId==2)
			hwSurfaceView.requestLayout();
		else if(displayViewId==3)
			glSurfaceView.requestLayout();
	}

	@Override
	public void setScaleParam(int w,int h,float scale){
		// Passed to every view, as with setXYaxis, so the values hold across a view switch.
		surfaceView.setScaleParam(w, h, scale);
		hwSurfaceView.setScaleParam(w, h, scale);
		glSurfaceView.setScaleParam(w, h, scale);
	}

	@Override
	public void drawFrame(byte[] Ybuf, byte[] Ubuf, byte[] Vbuf,
			int widthVal, int heightVal, int ystride, int stride, float degree,
			boolean bUVreverse) {
		// YUV planes are drawn only by the GL view; for ids 1 and 2 the frame is ignored.
		if(displayViewId==3){
			glSurfaceView.drawFrame(Ybuf, Ubuf, Vbuf, widthVal, heightVal, ystride, stride, degree, bUVreverse);
		}
	}
	
	@Override
	public void resetView() {
		android.widget.FrameLayout.LayoutParams layoutPara=new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
		layoutPara.gravity=Gravity.CENTER;
		// replace the chosen display view with a freshly created one
		if(displayViewId==1&&!autoSelect){
			// The old view is hidden before removal; its destroy callback clears the ready flag,
			// and the new instance reuses the same listener, so its availability sets the flag
			// again and, as autoSelect is false, notifies callbacks.
			surfaceView.setOpaque(false);
			surfaceView.setAlpha(0f);
			this.removeView(surfaceView);
			surfaceView = null;
			surfaceView=new TextureVideoView(context);
			surfaceView.setSurfaceTextureListener(surfaceListener);
			surfaceView.setVisibility(View.VISIBLE);
			this.addView(surfaceView,layoutPara);
			surfaceView.requestLayout();	
			// The other two views are made VISIBLE again, so all three show until
			// chooseDisplayView hides them.
			hwSurfaceView.setVisibility(View.VISIBLE);
			glSurfaceView.setVisibility(View.VISIBLE);
		}else if(displayViewId==2&&!autoSelect){
			hwSurfaceView.setOpaque(false);
			hwSurfaceView.setAlpha(0f);
			this.removeView(hwSurfaceView);
			hwSurfaceView = null;
			hwSurfaceView=new TextureVideoView(context);
			hwSurfaceView.setSurfaceTextureListener(hwSurfaceListener);
			hwSurfaceView.setVisibility(View.VISIBLE);
			this.addView(hwSurfaceView,layoutPara);
			hwSurfaceView.requestLayout();
			surfaceView.setVisibility(View.VISIBLE);
			glSurfaceView.setVisibility(View.VISIBLE);
		}else if(displayViewId==3&&!autoSelect){
			glSurfaceView.setOpaque(false);
			glSurfaceView.setAlpha(0f);
			this.removeView(glSurfaceView);
			glSurfaceView=null;
			glSurfaceView=new GlTextureVideoView(context);
			glSurfaceView.setSurfaceTextureListener(glSurfaceListener);
			glSurfaceView.setVisibility(View.VISIBLE);
			this.addView(glSurfaceView,layoutPara);
			surfaceView.setVisibility(View.VISIBLE);
			hwSurfaceView.setVisibility(View.VISIBLE);
		}
	}
}
