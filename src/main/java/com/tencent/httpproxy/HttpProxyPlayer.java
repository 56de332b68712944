/*
 * Adapts the IPlayManager interface onto a download facade obtained from FacadeFactory, and passes
 * most calls straight through by player ID. startPlay has two routes. Normally the facade plays
 * the request itself. When DownloadBootstrap.enableExtendedPlay is set, a DirectPlayManager
 * fetches the video info, and its callback hands the returned XML, plus start, end and task-type
 * values read from the play parameters, to the facade's TV play call. Cookie, open-API values and
 * the play listener are kept in fields so that this per-call DirectPlayManager gets the same
 * settings already forwarded to the facade.
 */
package com.tencent.httpproxy;

import com.tencent.httpproxy.core.DownloadBootstrap;
import com.tencent.httpproxy.core.IAdvDownloadListener;
import com.tencent.httpproxy.core.IPlayListener;
import com.tencent.httpproxy.core.IPlayManager;
import com.tencent.httpproxy.core.TimecostReport;
import com.tencent.httpproxy.core.VideoInfo;
import com.tencent.qqlive.mediaplayer.direct.DirectPlayManager;
import com.tencent.qqlive.mediaplayer.utils.Logger;
import com.tencent.qqlive.mediaplayer.wrapper.MediaPlayerSdkManager;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class HttpProxyPlayer implements IPlayManager{

	private static String sourceFileName = "PlayManager.java";
	
	private static String logModule = "androidP2P";
	
	DownloadFacade proxyDelegate = null;
	
	private String cookie = "";
	private String openApiId = "";
	private String openApiToken = "";
	private String openApiSecret = "";
	private String openApiExtra = "";
	
	/**
	 * Read by the extended-play callback at the moment each event arrives, so a listener set after
	 * startPlay is still reached; events are dropped while it is null.
	 */
	IPlayListener playListener = null;
	
	/**
	 * Attempts bootstrap initialization before fetching the facade; initDownload returns early
	 * when it finds no context and leaves isInitialized false, so a later construction tries
	 * again.
	 */
	public HttpProxyPlayer(){

		if(!DownloadBootstrap.isInitialized()){
			DownloadBootstrap.initDownload();
		}
		proxyDelegate = FacadeFactory.getFacade();
		
	}
	
	@Override
	public int startPlay(int playerID, String url, String vid, String videoUrl, boolean nIsEncryptedUrl,
			boolean nIsVer5Protocol, String openIDs, int useCacheFlag, Map<String, String> playParams) throws Exception{
		// Callers without SDK authorization get a plain Exception with no message before any
		// playback work starts.
		if(!MediaPlayerSdkManager.isSdkAuthorized()) {
			throw new Exception();
		}
		if(DownloadBootstrap.enableExtendedPlay){
			// The video info is fetched by the direct player and then handed to the proxy for TV playback.
			DirectPlayManager player = new DirectPlayManager();
			// Only completion, error, prepared, download-status and download-finished events and
			// the four position and state queries reach the outer listener; the other callbacks
			// are ignored, and each query returns 0 when no listener is set.
			player.setPlayListener(new IPlayListener() {
				
				@Override
				public void onDownloadProgress(int arg0) {
						
				}
				
				@Override
				public void onDownloadInfo(String arg0) {
					
				}
				
				@Override
				public void onPlayCompleted(int arg0) {
					if(playListener != null){
						playListener.onPlayCompleted(arg0);
					}						
				}
				
				@Override
				public void onUrlUpdated(String arg0) {
						
				}
				
				@Override
				public void onPlayError(int arg0, int arg1) {
					if(playListener != null){
						playListener.onPlayError(arg0, arg1);
						// The error also goes to the facade, but reportPlayDataError passes it on
						// only while enableExtendedPlay is still true.
						reportPlayDataError(arg0, arg1);
					}	
				}
				
				@Override
				public void onPlayPrepared(int arg0) {
					if(playListener != null){
						playListener.onPlayPrepared(arg0);
					}						
				}
				
				@Override
				public void onExtraInfo(String arg0, String arg1) {
					
				}
				
				@Override
				public void onCdnInfoUpdated(String arg0) {
					
				}
				
				@Override
				public void onVideoInfoReceived(int arg0, VideoInfo videoInfo) {
					// A null or empty XML is passed on as an empty string.
					String xmlData = videoInfo.getXml();
					if(TextUtils.isEmpty(xmlData)){
						xmlData = "";
					}
					long startPos = 0;
					// Defaults are start 0, end -1 and task type 0; each value from playParams
					// replaces its default only when present and parseable, so play_start_time
					// "30" gives startPos 30 while a malformed play_end_time leaves endPos at -1.
					long endPos = -1;
					int tvTaskType = 0;
					if(playParams != null){
						String startPosStr = playParams.get("play_start_time");
						String endPosStr = playParams.get("play_end_time");
						String tvTaskTypeStr = playParams.get("tv_task_type");
						
						if(!TextUtils.isEmpty(startPosStr)){
							try{
								startPos = Long.parseLong(startPosStr);
							}catch(NumberFormatException e){
								e.printStackTrace();
							}
						}
						if(!TextUtils.isEmpty(endPosStr)){
							try{
								endPos = Long.parseLong(endPosStr);
							}catch(NumberFormatException e){
								e.printStackTrace();
							}
						}
						if(!TextUtils.isEmpty(tvTaskTypeStr)){
							try{
								tvTaskType = Integer.parseInt(tvTaskTypeStr);
							}catch(Exception e){
								e.printStackTrace();
							}
						}
						
					}
					proxyDelegate.startPlayTV(playerID, vid, videoUrl, nIsEncryptedUrl, xmlData, arg0, startPos, endPos, tvTaskType);
					
				}
				
				@Override
				public void onDownloadStatusChanged(int arg0, int arg1) {
					if(playListener != null){
						playListener.onDownloadStatusChanged(arg0, arg1);
					}						
				}
				
				@Override
				public void onDownloadFinished(int arg0) {
					if(playListener != null){
						playListener.onDownloadFinished(arg0);
					}						
				}
				
				@Override
				public long getCurrentPosition() {
					return playListener != null ? playListener.getCurrentPosition() : 0;
				}

                @Override
                public long getDuration() {
                    return playListener != null ? playListener.getDuration() : 0;
                }

                @Override
                public int getPlayerState() {
                    return playListener != null ? playListener.getPlayerState() : 0;
                }

                @Override
                public long getBufferedDuration() {
                    return playListener != null ? playListener.getBufferedDuration() : 0;
                }
			});
			
			player.setCookie(cookie);
			player.setOpenApi(openApiId, openApiToken, openApiSecret, openApiExtra);
			// The direct player is always asked for the XML form. A null map is replaced by a new
			// one holding only otype=xml, while a supplied map has otype written into it, so the
			// caller's map changes and the callback later reads that same map.
			if(playParams == null){
				Map<String, String> fakeTencentVideoParam = new HashMap<String, String>();
				fakeTencentVideoParam.put("otype", "xml");
				return player.startPlay(playerID, url, vid, videoUrl, nIsEncryptedUrl, nIsVer5Protocol, openIDs, useCacheFlag, fakeTencentVideoParam);
				
			}else{
				playParams.put("otype", "xml");
				return player.startPlay(playerID, url, vid, videoUrl, nIsEncryptedUrl, nIsVer5Protocol, openIDs, useCacheFlag, playParams);
			}
		}
		
		Logger.log(sourceFileName, 68, 40, logModule, "startPlay vid:" + vid + ", useCacheFlag:" + useCacheFlag);
		return proxyDelegate.startPlayEx_V5(playerID, url, vid, videoUrl, nIsEncryptedUrl, nIsVer5Protocol, openIDs, useCacheFlag, playParams);
		
	}

	@Override
	public String startMultiPlay(String url) throws Exception{
		if(!MediaPlayerSdkManager.isSdkAuthorized()) {
			throw new Exception();
		}
		return proxyDelegate.startPlayMutliPlay(url);
	}

	@Override
	public void stopPlay(int playerID) {
		proxyDelegate.stopPlay(playerID);
	}

	@Override
	public void prepare(int playerID){
		try{
			VideoInfo videoInfo = proxyDelegate.getVideoInfo(playerID);
			if(videoInfo != null){
				// Download types 1, 4 and 5 take the MP4 preparation and 3 takes HLS; any other
				// type or a missing video info does nothing, and any Throwable is printed and
				// swallowed.
				switch(videoInfo.getDownloadType()){
				case 1:
				case 4:
				case 5:
					proxyDelegate.prepareMP4(playerID);
					break;
				case 3:
					proxyDelegate.prepareHLS(playerID);
					break;
				}
			}
		} catch(Throwable e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public String buildPlayUrl(int nPlayerID, boolean nIsBackUrlEnabled) {
		// An empty string is returned when the facade throws.
		String url = ""; 
		try{
			url = proxyDelegate.buildPlayURLMP4(nPlayerID, nIsBackUrlEnabled);
		}catch(Exception e){
			e.printStackTrace();
		}
		return url;
	}
	
	@Override
	public String buildCaptureImageUrl(int nPlayerID, boolean nIsBackUrlEnabled){
		return proxyDelegate.buildCaptureImageURLMP4(nPlayerID, nIsBackUrlEnabled);
	}

	@Override
	public String[] buildBackupPlayUrls(int playerID) {
		// Same type mapping as prepare; null is returned when there is no video info or the type
		// matches neither branch, and unlike prepare, exceptions propagate.
		String[] backupUrls = null;
		VideoInfo videoInfo = proxyDelegate.getVideoInfo(playerID);
		if(videoInfo != null){
			switch (videoInfo.getDownloadType()) {
			case 1:
			case 4:
			case 5:
				backupUrls = proxyDelegate.buildPlayURLMP4Back(playerID);
				break;
			case 3:
				backupUrls = proxyDelegate.buildPlayURLHLSBack(playerID);
				break;
			}
		}
		return backupUrls;
	}

	@Override
	public int getErrorCode(int playerID) {
		return proxyDelegate.getErrorCode(playerID);
	}

	@Override
	public VideoInfo getVideoInfo(int playerID) {
		return proxyDelegate.getVideoInfo(playerID);
	}

	@Override
	public boolean isLocalVideo(int playerID) {
		return proxyDelegate.isLocalVideo(playerID);
	}
	
	@Override
	public long getCurrentOffset(int playerID) {
		return proxyDelegate.getCurrentOffset(playerID);
	}

	@Override	
	public long getTotalOffset(int playerID) {
		return proxyDelegate.getTotalOffset(playerID);
	}

	@Override
	public void setAdvDownloadListener(IAdvDownloadListener listener) {
		proxyDelegate.setAdvDownloadListener(listener);
	}

	@Override
	public void setPlayListener(IPlayListener listener) {
		// Stored as well as forwarded, because the extended-play callback relays to this field
		// rather than through the facade.
		this.playListener = listener;
		proxyDelegate.setPlayListener(listener);
	}

	@Override
	public TimecostReport getTimecostReport(int nPlayerID) {
		return proxyDelegate.getTimecostReport(nPlayerID);
	}
	
	@Override
	public void setCookie(String str){
		// Kept so the next extended-play DirectPlayManager receives it in startPlay; the open-API
		// values below are kept for the same reason.
		cookie = str;
		proxyDelegate.setCookie(cookie);
	}
	
	@Override
	public void setOpenApi(String openid, String openkey, String api, String pf){
		openApiId = openid;
		openApiToken = openkey;
		openApiSecret = api;
		openApiExtra = pf;
		proxyDelegate.setOpenApi(openApiId, openApiToken, openApiSecret, openApiExtra);
		
	}
	
	@Override
	public int getDwType() {
		return proxyDelegate.getDWType();
	}

	/**
	 * Always returns 0; failures are printed rather than thrown.
	 */
	public int reportPlayDataError(int playerId, int errCode){
		try{
			if(DownloadBootstrap.enableExtendedPlay){
				proxyDelegate.setPlayDataError(playerId, errCode);
			}
			
		} catch(Throwable e) {
			e.printStackTrace();
		}
		return 0;
	}

    @Override
    public int startLivePlay(String userId, String appId, String openId,
                 int nPlayerID, String url) {

        // Any Throwable yields 0 and is not logged.
        int ret = 0;
        try {
            ret = proxyDelegate.startLivePlay(userId, appId, openId, nPlayerID, url);
        } catch (Throwable e) {
        }

        return ret;
    }

    @Override
    public void stopLivePlay(int nPlayerID) {
        try {
            proxyDelegate.stopLivePlay(nPlayerID);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

	@Override
	public int startPlayByUrl(int fileId, int fileType, int fileSize, String fileName, String playURL,
			int partTime, boolean bIsCharged, String cookie, int nPlayTimeLen,
			int nFullPlayTimeLen, String fileFormat) {
		// The cookie parameter shadows the field and is passed to SetGuid for this file ID only.
		// Charge, GUID and play-time settings are applied after StartPlayByUrl, and a throw from
		// any of the four calls makes the result -1 even if the start call had already succeeded.
		int result = -1;
		try {			
			result = proxyDelegate.StartPlayByUrl(fileId, fileType, fileSize, fileName, playURL, partTime, fileFormat);
			proxyDelegate.SetIsCharge(fileId, bIsCharged);
			proxyDelegate.SetGuid(fileId, cookie);
			proxyDelegate.SetPlayTime(fileId, nPlayTimeLen, nFullPlayTimeLen);
		} catch (Throwable e) {
			result = -1;
		}

		return result;
	}
	@Override
	public int getDownloadSpeed(int fileId, int speedType) {
		// -1 is returned when the facade throws.
		int speed = -1;
		try {
			speed = proxyDelegate.GetDownloadSpeed(fileId, speedType);
			Logger.log(null, 30, 40, "PlayManager", "devuser GetDownloadSpeed dataid:" + fileId + ",type:" + speedType + ",speed:" + speed);
		} catch (Throwable e) {
			speed = -1;
		}
		
		return speed;
	}
}
