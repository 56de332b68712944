/*
 * Parses a JSON description of a media stream into fields and exposes them through getters;
 * isInited reports whether a parse has ever succeeded.
 */
package com.tencent.g.xplayer;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class StreamInfo {
	
	private final static String TAG="PlayerCore";
	
	private boolean inited=false;
	private int	islive=0;
	private long duration=0;
	private long start=0;
	
	//video parameters
	private int	havevideo=0;
	private int width=0;
	private int height=0;
	private int framerate=0;
	
	//audio parameters
	private int	haveaudio=0;
	private int	channels=0;
	private int bitspersample=0;
	private int	samplerate=0;
	
	public boolean  setAVParams(String jsonstr)
	{
		try
		{
		  // Missing or non-numeric keys raise JSONException and return false; fields read before
		  // the failure keep their new values, and inited is not reset.
		  JSONObject jobj=new JSONObject(jsonstr);
		  
		  this.islive=jobj.getInt("islive");
		  
		  this.duration=jobj.getLong("duration");
		  
		  this.start=jobj.getLong("start");
		  
		  this.havevideo=jobj.getInt("havevideo");
		  this.haveaudio=jobj.getInt("haveaudio");
		  
		  // When neither stream is present the call fails, yet islive, duration, start and both
		  // flags are already overwritten.
		  if(0==this.havevideo&&0==this.haveaudio)
			  return false;
		  
		  // Video and audio keys are read only when their flag is nonzero, so the other side keeps
		  // its earlier values. A flag of 2 reads the keys, yet getHavevideo or getHaveaudio still
		  // returns false, since they test for exactly 1.
		  if(0!=this.havevideo)
		  {
			this.width=jobj.getInt("width");
		    this.height=jobj.getInt("height");
		    this.framerate=jobj.getInt("framerate");
		  
		  }
		  
		  if(0!=this.haveaudio)
		  {
		    this.channels=jobj.getInt("channels");
		    this.bitspersample=jobj.getInt("bitspersample");
		    this.samplerate=jobj.getInt("samplerate");
		  }
			
		}
		catch(JSONException e)
		{
			Log.d(TAG, "invalid AV params: "+jsonstr);
			return false;
		}
		
		Log.d(TAG, "Stream params: "+"islive:"+this.islive+",duration:"+this.duration+",start:"+this.start);
		Log.d(TAG,"Video params: ["+this.width+"x"+this.height+"]"+",frame rate:"+this.framerate );
		Log.d(TAG,"Audio params: sample rate:"+this.samplerate+",channels:"+this.channels+",bits:"+this.bitspersample);
		
		this.inited=true;
		return true;
	}
	
	
	public boolean 	isInited()	{	return  this.inited;	}
	/**
	 * Only a value of exactly 1 counts as live.
	 */
	public boolean	getIslive() {	return (1==this.islive);	}
	public long 	getDuration() {	return this.duration;	}
	public long 	getStart() {	return this.start;	}
	
	//video
	public boolean	getHavevideo()
	{
		return (1==this.havevideo);
	}
	
	public int getWidth()
	{
		return this.width;
	}
	
	public int getHeight()
	{
		return this.height;
	}
	
	public int	getFramerate()
	{
		return this.framerate;
	}
	
	//audio
	public boolean	getHaveaudio()
	{
		return (1==this.haveaudio);
	}
	public int	getChannels() 
	{	
		return this.channels;
	}
	
	public int	getBitspersample()
	{
		return	this.bitspersample;
	}
	
	public int	getSamplerate()
	{	
		return this.samplerate;		
	}
	
	
	
	
}
