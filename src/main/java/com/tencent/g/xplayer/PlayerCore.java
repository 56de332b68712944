/*
 * Java face of the native player: the static block loads the playercorejni library and runs
 * nativeinit once per class load, and each control method passes a player id to its matching
 * native call. OpenURL hands this object to native code as the callback. Its IPlayerCallback
 * methods forward to the callback stored by Init, except subtitles, which are only logged.
 */
package com.tencent.g.xplayer;

import android.util.Log;


public final class PlayerCore implements IPlayerCallback {

	private static final String	TAG	= "PlayerCore";
	private IPlayerCallback		mCallback	=null;
	
	static 
	{
     try
     {
     	System.loadLibrary("playercorejni");
     	nativeinit();
     }
     
     catch(Exception ex)
     {
     	ex.printStackTrace();
     }
    }
	
	
	
	/**
	 * Call this before OpenURL, because onVideoData and onEvent dereference mCallback without a
	 * check.
	 */
	public final void  Init(IPlayerCallback cb)
	{
		
		this.mCallback=cb;
	}

	/**
	 * The returned id is what pause, resume, GetAVParams, Start and Stop take.
	 */
	public final int OpenURL(String url)
	{
		Log.d(TAG,"OpenURL url =  "+url);
		int playerid=nativeOpenURL(this, url);
		return playerid;
	}
	
	public final int pause(int playerid)
	{
		int res=nativePause(playerid);
		return res;
	}
	
	public final int resume(int playerid)
	{
		int res=nativeResume(playerid);
		return res;
	}
	
	public final String GetAVParams(int playerid)
	{
		String res=nativeGetAVParams(playerid);
		return res;
	}
	
	public final void Start(int playerid)
	{
		Log.d(TAG,"Start........");
		nativeStart(playerid);
		
	}
	
	public final void Stop(int playerid)
	{
		Log.d(TAG,"Stop........");
		
		nativeStop(playerid);
		
    }
     /**
      * Runs when the collector reclaims this object and calls the static nativefinalize, which
      * takes no player id.
      */
     @Override
     protected void finalize()
     {
    	 Log.d(TAG,"finalizing........");
    	 nativefinalize();
     }

	@Override
	public void onVideoData(int playerid,byte[] yData,byte[] uData,byte[] vData,int srcWidth,
			int srcHeight,int dstWidth,int dstHeight,double pts)
	{
		this.mCallback.onVideoData(playerid,yData,uData,vData,srcWidth,srcHeight,dstWidth,dstHeight,pts);
	}

	
	@Override
	public void onAudioData(int playerid,byte []pcmdata,int pcmsize,double pts)
	{
		// Only this forwarder catches exceptions, a null callback included, so audio errors are
		// printed instead of thrown.
		try
		{
	      this.mCallback.onAudioData(playerid,pcmdata,pcmsize,pts);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	
	//not suport
	@Override
	public void onSubtitleData(int playerid,byte []data,int len)
	{
		Log.d(TAG,"onSubtitleData........");
		
		
	}
	
	
	@Override
	public void onEvent(int playerid,int event,int param1,int param2)
	{
		Log.d(TAG,"onEvent........");
		this.mCallback.onEvent(playerid, event, param1, param2);
		
	}
	
	/***************************************************** JNI*************************************************/
	private static native String nativeGetAVParams(int playerid);
	private static native int nativePause(int playerid);
	private static native int nativeResume(int playerid);
	private static native int nativeOpenURL(IPlayerCallback callback,String url);
	private static native int nativeStart(int playerid);
	private static native int nativeStop(int playerid);
	private static native int nativeinit();
	private static native void nativefinalize();
}
