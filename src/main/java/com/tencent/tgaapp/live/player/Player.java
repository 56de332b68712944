/*
 * Puts two ways of showing video behind one API: a live-SDK player handed in, or a TVK media
 * player whose video view is built and inserted into a given container. The mode depends only on
 * whether livePlayer is non-null, and most methods branch on that, using the live player first and
 * the container or media player otherwise. Playback state is not kept per instance but in the
 * static LivSDKState, which both constructors reset to 0 and playback calls update, so every
 * Player shares it.
 */
package com.tencent.tgaapp.live.player;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.tencent.g.xplayer.sdk.LivSDKState;
import com.tencent.g.xplayer.sdk.LiveSDKListener;
import com.tencent.g.xplayer.sdk.LiveSDKPlayer;
import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;
import com.tencent.qqlive.mediaplayer.api.TVK_IProxyFactory;
import com.tencent.qqlive.mediaplayer.api.TVK_PlayerVideoInfo;
import com.tencent.qqlive.mediaplayer.api.TVK_SDKMgr;
import com.tencent.qqlive.mediaplayer.api.TVK_UserInfo;
import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;
import com.tencent.tgaapp.R;




public class Player {
	private TVK_IProxyFactory			proxyFactory	= null;
	private IVideoViewBase				videoView		= null;
	TVK_IMediaPlayer					mediaPlayer		= null;
	private TVK_UserInfo				userInfo		= null;
	private TVK_PlayerVideoInfo			videoInfo		= null;
	/**
	 * pendingState records which controller action last changed the orientation, and pendingFlags
	 * becomes 1 when that happens; both are package-private rather than private.
	 */
	int pendingState = 0;
	int pendingFlags = 0;
	ViewGroup container = null;
	private LiveSDKPlayer livePlayer = null;
	private Activity activity = null;
	
	
	
	/**
	 * Container mode: builds the TVK view and player from the SDK proxy factory, stretches the
	 * view to fill the container, adds it at index 0 so it sits beneath the container's other
	 * children, and paints the container black.
	 */
	public Player(ViewGroup container, Activity activity) {
		
		releaseLive();
		LivSDKState.setState(0);
		this.container = container;
		this.activity = activity;
		livePlayer = null;
		
		proxyFactory	= TVK_SDKMgr.getProxyFactory();
		videoView		= proxyFactory.createVideoView(container.getContext());
		mediaPlayer		= proxyFactory.createMediaPlayer(container.getContext(), videoView);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		View v = (View) videoView;
		v.setLayoutParams(params);
		v.setVisibility(View.VISIBLE);
		container.addView(v, 0);
		container.setBackgroundColor(Color.BLACK);
		
		mediaPlayer.setOnAdClickedListener(new TVK_IMediaPlayer.OnAdClickedListener() {
            @Override
            public byte onAdClicked(String vid, TVK_IMediaPlayer.AdInfo adInfo) {
            	
                // With no ad info or no click URL there is nothing to open, so the no-URL code is
                // returned instead of the jump code.
                if(adInfo == null || adInfo.mAdClickUrl == null)
                    return TVK_IMediaPlayer.AdInfo.CLICK_NOURL_TOJUMP;

                return TVK_IMediaPlayer.AdInfo.CLICK_URL_TOJUMP;
            }
        });
		
		mediaPlayer.setOnControllerClickListener(new TVK_IMediaPlayer.OnControllerClickListener(){

			@Override
			public byte onControllerClicked(int action) { 
	            // Back switches landscape to portrait and forward switches portrait to landscape.
	            // Any other requested orientation is left alone but the action still reports
	            // success, and any other action reports failure.
	            if (action == TVK_IMediaPlayer.CONTROLLER_ACTION_BACKOFF)
	            {
	                if(activity != null)
	                {
	                    if(activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
	                    {
	                    	activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 
	                    	pendingState = TVK_IMediaPlayer.CONTROLLER_ACTION_BACKOFF;
	                    	pendingFlags = 1;
	                    }
	                }
	                return TVK_IMediaPlayer.CONTROLLER_RESULT_SUCCESS;
	            }
	            else if (action == TVK_IMediaPlayer.CONTROLLER_ACTION_FORWARD) {
	                if(activity != null)
	                {
	                    if(activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
	                    {
	                    	activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE); 
	                    	pendingState = TVK_IMediaPlayer.CONTROLLER_ACTION_FORWARD;
	                    	pendingFlags = 1;
	                    }
	                }
	                
	                return TVK_IMediaPlayer.CONTROLLER_RESULT_SUCCESS;
				}
	            
				
				return TVK_IMediaPlayer.CONTROLLER_RESULT_FAILED;
			}
        });
		
		mediaPlayer.setOnPreAdListener(new TVK_IMediaPlayer.OnPreAdListener() {
			
			@Override
			public void onPlayVideoAD(String vid, int duration, String tvid) {
				
			}
			
			@Override
			public void onPlayVideoAD(String vid, int duration, String jumpType,
					String linkContent, int linkID) {
				
			}
			
			@Override
			public void onCountTime(String vid, int countTime, int duration) {
				
			}
			
			@Override
			public boolean beginGetUrlList(String vid) {
				// Returns true only when vid is null, and false for any real vid.
				if(vid == null)
					return true;
				
				return false;
			}
		});
		
	}
	
	/**
	 * Live mode: no container and no media player are created, so the TVK-only methods further
	 * down must not be called on such an instance.
	 */
	public Player(LiveSDKPlayer livePlayer)
	{
		this.livePlayer = livePlayer;
		this.container = null;
		LivSDKState.setState(0);
	}
	
	public void detachView(LiveSDKPlayer p)
	{
		if(p != null && videoView != null)
			p.removeView((View)videoView);
	}
	
	public boolean isLiveMode()
	{
		if(livePlayer != null)
			return true;
		
		return false;
	}
	
	public void stopLive()
	{
		if(livePlayer != null)
		{
			livePlayer.onStop();
		}
	}
	
	/**
	 * Live mode sets the shared state to 2 before starting the URL. Container mode opens the URL
	 * with empty user credentials and fixed definition and position arguments, and leaves the
	 * shared state unchanged.
	 */
	public void startPlayback(String url) {
		if(livePlayer != null)
		{
			LivSDKState.setState(2);
			livePlayer.onStart(url);
		}
		else if(mediaPlayer != null)
		{
	        
			userInfo  = new TVK_UserInfo("", "");
			videoInfo = new TVK_PlayerVideoInfo(1, url, "");
			
			mediaPlayer.openMediaPlayer(container.getContext(), userInfo, videoInfo, "shd", 0L, 0L);

		}
	}
	
	/**
	 * Clears all five listeners before releasing, then nulls the field, so isLiveMode turns false
	 * and the mode-branching methods fall to their other branch, which does nothing here because
	 * container and mediaPlayer are null in live mode.
	 */
	public void releaseLive()
	{
		if(livePlayer != null)
		{
			livePlayer.setOnInfoListener(null);
			livePlayer.setOnActionListener(null);
			livePlayer.setOnVideoListener(null);
			livePlayer.setOnErrorListener(null);
			livePlayer.setOnSpeeDListener(null);
			livePlayer.onRelease();
			livePlayer.destroyDrawingCache();
			livePlayer = null;
		}
	}
	
	public ViewGroup getView()
	{
		ViewGroup v = null;
		
		if(livePlayer != null)
			v = livePlayer;
		else if(container != null)
			v = container;	
		
		return v;
	}
	
	/**
	 * Live mode reports the live view's current height and container mode the pre_video_height
	 * dimension truncated to whole pixels; an instance with neither returns 0.
	 */
	public int getViewHeight()
	{
		int h = 0;
		
		if(livePlayer != null)
			h = livePlayer.getHeight();
		else if(container != null)
            h = (int)activity.getResources().getDimension(R.dimen.pre_video_height);
		
		return h;
	}
	
	/**
	 * Only live mode tracks orientation; any other instance reports landscape.
	 */
	public boolean isLandscape()
	{
		if(livePlayer != null)
			return livePlayer.mIsLand;
		
		return true;
	}
	
	public void setLayoutParams(RelativeLayout.LayoutParams params)
	{
		if(livePlayer != null)
		{
			livePlayer.setLayoutParams(params);
		}
		else if(container != null)
		{
			container.setLayoutParams(params);
		}
	}
	
	/**
	 * Has no effect outside live mode.
	 */
	public void setSize(int width, int height)
	{
		if(livePlayer != null)
			livePlayer.setSize(width, height);
	}
	
	public void setOnTouchListener(View.OnTouchListener onTouchListener)
	{
		if(livePlayer != null)
			livePlayer.setOnTouchListener(onTouchListener);
		else if(container != null)
			container.setOnTouchListener(onTouchListener);	
		
	}
	
	/**
	 * The live-SDK listener setters do nothing in container mode; the TVK overloads at the end of
	 * the class cover that mode.
	 */
	public void setOnInfoListener(LiveSDKListener.OnInfoListener listener)
	{
		if(livePlayer != null)
			livePlayer.setOnInfoListener(listener);
	}
	
	public void setOnActionListener(LiveSDKListener.OnActionListener listener)
	{
		if(livePlayer != null)
			livePlayer.setOnActionListener(listener);
	}
	
	public void setOnVideoListener(LiveSDKListener.OnVideoListener listener)
	{
		if(livePlayer != null)
			livePlayer.setOnVideoListener(listener);
	}
	public void setOnErrorListener(LiveSDKListener.OnErrorListener listener)
	{
		if(livePlayer != null)
			livePlayer.setOnErrorListener(listener);
	}
	
	public void setOnSpeeDListener(LiveSDKListener.OnSpeeDListener listener)
	{
		if(livePlayer != null)
			livePlayer.setOnSpeeDListener(listener);
	}
	
	
	/**
	 * Reads the process-wide state that every Player shares, not a value held by this instance.
	 */
	public int getState()
	{
		return LivSDKState.getState();
	}
	
	public void setState(int state)
	{
		LivSDKState.setState(state);
	}
	
	/**
	 * Only container mode pauses, and only then is the shared state set to 3; live mode ignores
	 * pause.
	 */
	public void pause() {
		if(mediaPlayer != null){
			mediaPlayer.pause();
			LivSDKState.setState(3);
		}
	}

	public void start() {
		if(mediaPlayer != null)
			mediaPlayer.start();
	}
	
	/**
	 * Container mode stops and then releases the media player; live mode only stops the live
	 * player and leaves its release to releaseLive.
	 */
	public void stop() {
		if(mediaPlayer != null){
			mediaPlayer.stop();
			mediaPlayer.release();
		} else if(livePlayer != null) {
			livePlayer.onStop();
		}
	}

	/**
	 * Releases only the TVK player; the live player is freed through releaseLive.
	 */
	public void release() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
	}

	
	/**
	 * These setters call mediaPlayer with no null check, so they need an instance built with the
	 * container constructor.
	 */
	public void setOnVideoPreparedListener(TVK_IMediaPlayer.OnVideoPreparedListener mediaPreparedListener)
	{
		mediaPlayer.setOnVideoPreparedListener(mediaPreparedListener);
	}
	public void setOnCompletionListener(TVK_IMediaPlayer.OnCompletionListener mediaCompleteListener)
	{
		mediaPlayer.setOnCompletionListener(mediaCompleteListener);
	}
	public void setOnErrorListener(TVK_IMediaPlayer.OnErrorListener mediaErrorListener)
	{
		mediaPlayer.setOnErrorListener(mediaErrorListener);
	}
	public void setOnInfoListener(TVK_IMediaPlayer.OnInfoListener mediaInfoListener)
	{
		mediaPlayer.setOnInfoListener(mediaInfoListener);
	}
	
	
}
