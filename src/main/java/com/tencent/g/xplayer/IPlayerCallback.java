/*
 * Receiver for player output keyed by playerid: separate Y, U and V frame arrays with sizes, PCM
 * audio, subtitle bytes and events.
 */
package com.tencent.g.xplayer;

public interface IPlayerCallback {

	public void onVideoData(int playerid,byte []ydatas,byte []udatas,byte []vdatas,int srcWidth,int srcHeight,int dstWidth,int dstHeight,double pts);
	public void onAudioData(int playerid,byte []pcmdata,int pcmsize,double pts);
	public void onSubtitleData(int playerid,byte []data,int len);
	public void onEvent(int playerid,int event,int param1,int param2);
}
