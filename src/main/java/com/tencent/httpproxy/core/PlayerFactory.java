/*
 * Hands out process-wide single instances of the play manager, download manager and cache info
 * manager, each created on first request under the class lock. getPlayer decides once which play
 * manager to use and keeps that choice for the life of the process, so later config changes do not
 * switch it.
 */
package com.tencent.httpproxy.core;

import com.tencent.httpproxy.CacheInfoManager;
import com.tencent.httpproxy.DownloadManager;
import com.tencent.httpproxy.FacadeFactory;
import com.tencent.httpproxy.HttpProxyPlayer;
import com.tencent.httpproxy.api.ICacheInfoManager;
import com.tencent.httpproxy.api.IDownloadManager;
import com.tencent.qqlive.mediaplayer.config.AppHolder;
import com.tencent.qqlive.mediaplayer.config.ConfigStore;
import com.tencent.qqlive.mediaplayer.config.MediaPlayerConfig;
import com.tencent.qqlive.mediaplayer.direct.DirectPlayManager;
import com.tencent.qqlive.mediaplayer.utils.Logger;
import com.tencent.qqlive.mediaplayer.utils.StringParser;
import com.tencent.qqlive.mediaplayer.logic.ChannelInfo;
import com.tencent.qqlive.mediaplayer.logic.PlayerQualityReport;

public class PlayerFactory {
	
	private static IPlayManager proxyPlayer;

    private static IPlayManager defaultPlayer;
	
	private static IDownloadManager downloadManager;
	
	private static ICacheInfoManager cacheInfoManager;

	public static synchronized IPlayManager getPlayer(){
		if(proxyPlayer == null){
			Logger.print("FactoryManager", "MediaPlayerConfig.PlayerConfig.use_proxy = "+ MediaPlayerConfig.PlayerConfig.use_proxy);
			Logger.print("FactoryManager", "FacadeFactory.isExistP2pOrNonp2pproxy() = "+ FacadeFactory.isExistP2pOrNonp2pproxy());
			// The proxy player is chosen only when the proxy is enabled in config and
			// FacadeFactory reports a proxy library present. With retry limiting on, the stored
			// proxy_retry_times, parsed with 0 as default, must also not exceed
			// use_proxy_max_retry: with a max of 3, a stored 3 still picks the proxy but 4 falls
			// back to the DirectPlayManager singleton.
			if(MediaPlayerConfig.PlayerConfig.use_proxy && FacadeFactory.isExistP2pOrNonp2pproxy()){
				if (ChannelInfo.limitProxyRetry) {
					int proxyTimes = StringParser.parseInt(ConfigStore.getString(AppHolder.getContext(), "proxy_retry_times"), 0);
					Logger.print("FactoryManager", "proxyTImes = "+ proxyTimes);
					Logger.print("FactoryManager", "MediaPlayerConfig.PlayerConfig.use_proxy_max_retry = "+ MediaPlayerConfig.PlayerConfig.use_proxy_max_retry);
					if (proxyTimes <= MediaPlayerConfig.PlayerConfig.use_proxy_max_retry) {
						proxyPlayer = new HttpProxyPlayer();
					} else{
						proxyPlayer = DirectPlayManager.getInstance();
					}
				} else {
					proxyPlayer = new HttpProxyPlayer();
				}
			}else{
				proxyPlayer = DirectPlayManager.getInstance();
			}
		}
		return proxyPlayer;
	}
	
	public static synchronized IDownloadManager getDownloadManager(){
		if(downloadManager == null){
			downloadManager = new DownloadManager();
		}
		return downloadManager;
	}
	
	public static synchronized ICacheInfoManager getCacheInfoManager(){
		if(cacheInfoManager == null){
			cacheInfoManager = new CacheInfoManager();
		}
		return cacheInfoManager;
	}

    /**
     * Always the DirectPlayManager singleton regardless of proxy config, so it may be the same
     * object getPlayer returned.
     */
    public static synchronized IPlayManager getDefaultPlayer(){
        if(defaultPlayer == null){
            defaultPlayer = DirectPlayManager.getInstance();
        }
        return defaultPlayer;
    }

    /**
     * The report is ignored; this returns the same instance as getPlayer.
     */
    public static synchronized IPlayManager getPlayerWithReport(PlayerQualityReport report){
	    return getPlayer();
    }
}
