/*
 * Paces video frames against audio and frame timing by sleeping the calling thread, with all times
 * in microseconds. setmAudioPts records the latest audio pts, and setmVideoPts compares each video
 * pts with it and with the previous frame, then returns 0 to render or -1 to drop. setmStreamInfo
 * resets the clocks, reSync clears both pts and arms dropping, and stop ends any wait.
 */
package com.tencent.g.xplayer;

import android.util.Log;


public class AVSync {

	private static final String	TAG	= "PlayerCore_AVSync";
	boolean						_haveAudio		=false;
	boolean						_haveVideo		=false;
	long						_audioPlayingPts		=-1;
	long						_videoPlayingPts		=-1;
	
	long						_prevVideoRenderTime	=-1;
	
	boolean						_stopped		=false;
	
	StreamInfo					mStreamInfo;
	protected final Object		mSync=new Object();
	
	long 	_videoFrameInterval=40000;  //40ms = 1/25s
	                                              				   
	/********************************************************************************************************/
	private final static int NEED_SYNC_TIME=50000;//50ms
	
	//如果视频需要等待音频，最多等500ms
	private final static int MAX_WAIT_TIME=500000;
	boolean _bNeedDropVideo=false;
	
	/******************************************************************************************************/
	
	public void setmStreamInfo(StreamInfo streamInfo)
	{
		synchronized(mSync)
		{
			this.mStreamInfo=streamInfo;
			
			if(0!=this.mStreamInfo.getFramerate())
			{
				this._videoFrameInterval=(1000000*5)/(this.mStreamInfo.getFramerate()); //us
			}
			
			
			this._haveVideo=this.mStreamInfo.getHavevideo();
			this._prevVideoRenderTime=-1;
			this._audioPlayingPts=-1;
			this._videoPlayingPts=-1;
			this._stopped=false;
		}
		
	}
	
	//返回值：0-渲染该帧，-1-丢弃该帧
	//pts[us]
	public long setmVideoPts(long pts)
	{
		if(_stopped)
		{
			return 0;
		}
		
		// The first frame after a reset only stores its pts and renders at once;
		// _prevVideoRenderTime stays -1, so the next frame's pacing starts from its own arrival.
		if(_videoPlayingPts==-1)
		{
			_videoPlayingPts=pts;
			return 0;  //即时退出
		}
		
		if(_haveAudio)
	    {
			
		   if(_audioPlayingPts==-1)
		   {
			   this.waitAudioStart(); //wait for audio start.//
		   }
		   
		 {
		   // A positive diff means video is ahead: pts 1,200,000 against audio 1,000,000 gives
		   // 200000, so it sleeps about 200 ms before the pacing step below.
		   long diff=pts-_audioPlayingPts;
		   if(diff>NEED_SYNC_TIME)
		   {
			   this.waitTimeUS(diff);
		   }
		   else if(diff<-NEED_SYNC_TIME)
		   {
			   // Video late by more than 50 ms: after reSync such frames are dropped until one
			   // lands within the window, which clears the flag; otherwise the frame renders at
			   // once without pacing.
			   if(_bNeedDropVideo)
			   {
				   _prevVideoRenderTime=getSystemNowUS();
				   _videoPlayingPts=pts;
				   return -1;
			   }
			   else
			   {
				   //start rendering...
				   this._prevVideoRenderTime=getSystemNowUS();
				   _videoPlayingPts=pts;
				   return 0;
			   }
			   
		   }
		   else if(_bNeedDropVideo)
		   {
			   _bNeedDropVideo=false;
		   }
		
		 }
	    }
   
		
		//start rendering...
        final long now_us=getSystemNowUS();
		//同树时间为空，记录
		if(this._prevVideoRenderTime==-1)
		{
		    this._prevVideoRenderTime=now_us;
		}
		
		final long have_render_us=now_us-this._prevVideoRenderTime;
		
		// The wait is the pts step minus the time already spent since the last render: a step of
		// 40000 with 10000 elapsed sleeps 30000.
		final long need_wait_us=(pts-_videoPlayingPts)-have_render_us;
		if(need_wait_us>0)
		{
			//还要继续等待..
			this.waitTimeUS(need_wait_us);
		}
		
		
		//正在开始render，更新相应值。
		this._prevVideoRenderTime=this.getSystemNowUS();
		_videoPlayingPts=pts;
		
							
		return 0;
	}

	public long setmAudioPts(long pts)
	{
		this._haveAudio=true;
		this._audioPlayingPts=pts;
		
		
		return 0;
	}
    //pts reset,
	public void reSync()
	{
		this._audioPlayingPts=-1;
		this._videoPlayingPts=-1;
		
		// With both pts cleared, the next video frame takes the first-frame path and later frames
		// wait for a fresh audio pts.
		this._bNeedDropVideo=true;
	}
	
	//停止播放，结所有相关的等待。
	public void stop()
	{
		this._stopped=true;
	}
	
	private void waitAudioStart()
	{
	   Log.d(TAG, "Waiting Audio start...");	
	   while(this._audioPlayingPts==-1)
	   {
		 try {
			Thread.sleep(5);
		} catch (InterruptedException e) {
			e.printStackTrace();
		} 
		 if(this._stopped)
			 break;
	   }
	   Log.d(TAG, "Waiting Audio start Ok.");
	}
	
	private void waitTimeUS(long waitUS)
	{
		
		//如果正在等待中，最多只能等5ms
		long cntMax= ( (waitUS>MAX_WAIT_TIME) ? MAX_WAIT_TIME : waitUS )   /1000;
		
		long cntwait=cntMax;
		
		while(cntwait>0)
		{
			long sleepns=cntwait>5? 5 : cntwait;
			if(sleepns>0)
			{
				try {
				Thread.sleep(sleepns);
				} catch (InterruptedException e) {
				e.printStackTrace();
				}
			}
			
			cntwait-=sleepns;
			if(cntwait<=0||this._stopped)
			{
				break;
			}
				
			
		} 
	}
	
	private  long getSystemNowUS()
	{
		return  System.nanoTime()/1000;
	}
	
	
}
