/*
 * Sets up the download facade once per process. It resolves an Android context, picks cache and
 * data directories, and loads server and P2P configuration. It then starts a background looper
 * thread for the facade's handler and registers device, network and app parameters through
 * initChannelInfo. initDownload and isInitialized share the class lock, so concurrent callers wait
 * and only the first successful run does the work; a run that finds no context returns without
 * setting the flag and can be retried. The enableExtendedPlay flag changes how initChannelInfo
 * builds the server configuration.
 */
package com.tencent.httpproxy.core;

import android.content.Context;
import android.content.res.Configuration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.HandlerThread;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import com.tencent.httpproxy.FacadeFactory;
import com.tencent.httpproxy.api.ProxyParam;
import com.tencent.moduleupdate.UpdateLibHelper;
import com.tencent.qqlive.mediaplayer.config.AppHolder;
import com.tencent.qqlive.mediaplayer.config.ConfigStore;
import com.tencent.qqlive.mediaplayer.config.MediaPlayerConfig;
import com.tencent.qqlive.mediaplayer.utils.Logger;
import com.tencent.qqlive.mediaplayer.utils.SystemUtils;
import com.tencent.qqlive.mediaplayer.logic.ChannelInfo;
import com.tencent.qqlive.mediaplayer.wrapper.MediaPlayerSdkManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadBootstrap {

    /**
     * Set only at the end of a run that got through initChannelInfo and the library path; guarded
     * by the class lock.
     */
    private static boolean initialized = false;
	
	public static String qqUin = "";
	
	/**
	 * Resolved in initDownload from setContextAndUin first, then AppHolder, then fallbackContext.
	 */
	private static Context appContext = null;
	
	public static boolean enableExtendedPlay = false;
	
	/**
	 * Static so the thread is started only once even if initialization runs again after an early
	 * return.
	 */
	private static HandlerThread downloadHandlerThread = null;
	
	private static Context fallbackContext = null;
	
	/**
	 * Not synchronized, and values set after initDownload has succeeded are never sent to the
	 * facade, so call this first.
	 */
	public static void setContextAndUin(Context context, String uin) {
		qqUin = uin;
		appContext = context;
	}
	
	public static synchronized void initDownload() {
		File cacheDirFile = null;
		if (!initialized) {
            if (appContext == null) {
	            appContext = AppHolder.getContext();
            }
            if (appContext == null) {
	            appContext = fallbackContext;
            }
			if (appContext == null) {
				Logger.log(null, 434, 30, "",
						"initDowload error context is null");
				return;
			}
			
			File dataDirFile;
			try {
				Context context = appContext;
				// The cache directory is "download" under the external cache when external storage
				// is mounted, otherwise under the internal cache; it stays null when the chosen
				// cache directory is unavailable.
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
					File cdir = context.getExternalCacheDir();
					if (cdir == null) {
						cacheDirFile = null;
					} else {
						String cachePath = cdir.getAbsolutePath() + File.separator + "download";
						cacheDirFile = new File(cachePath);
					}
				} else {
					File cdir = context.getCacheDir();
					if (cdir == null) {
						cacheDirFile = null;
					} else {
						String cachePath = cdir.getAbsolutePath() + File.separator + "download";
						cacheDirFile = new File(cachePath);
					}
				}
				// The data directory is "download" under the internal files directory. If anything
				// in this block throws, it becomes null while the cache directory keeps whatever
				// was set before the throw.
				File filesDir = appContext.getFilesDir();
				if (filesDir == null) {
					dataDirFile = null;
				} else {
					StringBuilder sb = new StringBuilder();
					sb.append(filesDir.getAbsolutePath()).append(File.separator).append("download");
					dataDirFile = new File(sb.toString());
				}
			} catch (Throwable e) {
				e.printStackTrace();
				dataDirFile = null;
			}
			
			String serverIp = ConfigStore.getVodConfig(appContext);

			String configString = ConfigStore.getP2pConfig(appContext);
			// A missing or blank P2P config is replaced by a default with both keys set to 0, then
			// read back so the facade gets exactly what was stored.
			if (configString == null || "".equals(configString.trim())) {
				ConfigStore.setP2pConfig(appContext, "{\"force_none_p2p\":0,\"use_new_p2p\":0}");
                configString = ConfigStore.getP2pConfig(appContext);
			}

			Logger.log(null, 434, 30, "",
					"download-->QQLiveDownloader::initDownloadDir()"
							+ cacheDirFile + dataDirFile + serverIp);
			// FacadeFactory.init runs before any getFacade call below.
			FacadeFactory.init(serverIp, configString, DownloadBootstrap.appContext);
			
			if(downloadHandlerThread == null){
				downloadHandlerThread = new HandlerThread("DownloadFacadeHandlerThread");
				downloadHandlerThread.setPriority(Thread.NORM_PRIORITY);
				downloadHandlerThread.start();
			}
			if(downloadHandlerThread != null){
				// getLooper waits for the started thread to prepare its looper and returns null if
				// the thread is no longer alive. In that case the main looper, then the calling
				// thread's looper, is used, and if none exists the facade gets no handler and only
				// a log line is written.
				Looper looper = downloadHandlerThread.getLooper();
				if(looper != null){
					FacadeFactory.getFacade().initHandler(looper);
				}else{
					looper = Looper.getMainLooper();
					if(looper != null){
						FacadeFactory.getFacade().initHandler(looper);
					}else{
						looper = Looper.myLooper();
						if(looper != null){
							FacadeFactory.getFacade().initHandler(looper);
						}else{
							Logger.log("DownloadConfig", 0 , 10, "", "Download init, handler is not init");
						}
					}
				}
			}else {
				Looper looper = Looper.getMainLooper();
				if(looper != null){
					FacadeFactory.getFacade().initHandler(looper);
				}else{
					looper = Looper.myLooper();
					if(looper != null){
						FacadeFactory.getFacade().initHandler(looper);
					}else{
						Logger.log("DownloadConfig", 0 , 10, "", "Download init, handler is not init");
					}
				}
			}
            if(appContext == null) {
                appContext =  AppHolder.getContext();
            }
            // An exception anywhere before the flag is set leaves it false, so the next call
            // repeats the whole setup.
            if (appContext != null) {
				initChannelInfo(cacheDirFile != null ? cacheDirFile.getAbsolutePath() : null,
						dataDirFile != null ? dataDirFile.getAbsolutePath() : null, serverIp,
						DownloadBootstrap.qqUin, appContext);
                UpdateLibHelper.getInstance();
                String so_path = UpdateLibHelper.getLibraryPath("p2p", "libp2plive.so");
                Logger.log("sopath ", 0, 40, "", "sopath : " + so_path);
                FacadeFactory.getFacade().setLiveLibraryPath(so_path);

                initialized = true;
            }
             
		}
	}
	public static synchronized boolean isInitialized() {
		return initialized;
	}
	
	/**
	 * Does nothing unless the JSON has an httpproxy_config key. It stores only that entry, wrapped
	 * in a new object under the same key, and when the proxy is enabled also hands the full JSON
	 * to the cache info manager. A parse error is logged and nothing is stored.
	 */
	public static void initHttpProxyConfig(String json, Context context) {
		try {
			JSONObject jobj = new JSONObject(json);
			if (jobj.has("httpproxy_config")) {
				String[] names = { "httpproxy_config" };
				JSONObject jobjProxy = new JSONObject(jobj, names);

				ConfigStore.setHttpProxyConfig(context, jobjProxy.toString());

				if (MediaPlayerConfig.PlayerConfig.use_proxy) {

					PlayerFactory.getCacheInfoManager().updateConfig(json, null, context);
				}

			}

		} catch (JSONException e) {
			Logger.log(null, 0, 10, "", e.getMessage());
			e.printStackTrace();

		}
	}
    
	private static void initChannelInfo(String cacheDir, String dataDir,
			String vodConfigs, String pid,
			Context context) {
		Logger.log("PlayerApplication.java", 68, 50,
				"", "InitChannelInfo.");
		// Each ProxyParam holds a numeric tag, a key and a string value; numeric values such as
		// MCC and the app version code are converted to strings first.
		ArrayList<ProxyParam> params = new ArrayList<ProxyParam>();
		params.add(new ProxyParam(0, "QQ", pid));
		Configuration cfg = context.getResources().getConfiguration();
		params.add(new ProxyParam(1, "MNC", Integer.toString(cfg.mnc)));
		params.add(new ProxyParam(1, "MCC", Integer.toString(cfg.mcc)));
		params.add(new ProxyParam(1, "platform", ChannelInfo.getPlatform()));
		params.add(new ProxyParam(0, "sdtfrom_online", ChannelInfo.getSdtfrom()));
		params.add(new ProxyParam(0, "app_private_key", ChannelInfo.getAppPrivateKey()));
		params.add(new ProxyParam(0, "device_id", Settings.System.getString(context.getContentResolver(), "android_id")));
		params.add(new ProxyParam(0, "os_version", Build.VERSION.RELEASE));
		params.add(new ProxyParam(0, "app_version_name", SystemUtils.getAppVersionName(context)));
		params.add(new ProxyParam(1, "app_version_code", Integer.toString(SystemUtils.getAppVersionCode(context, context.getPackageName()))));
		params.add(new ProxyParam(1, "network_type", Integer.toString(SystemUtils.getNetworkType(context))));
		params.add(new ProxyParam(0, "mac", SystemUtils.getMacAddress(context)));
		params.add(new ProxyParam(0, "device_model", Build.MODEL));
		params.add(new ProxyParam(1, "ckey_version", String.valueOf(MediaPlayerConfig.PlayerConfig.encrypt_ver)));
		// The GUID sent is the one AppHolder returns.
		String strGUID = "";
		if(TextUtils.isEmpty(strGUID)) {
		    strGUID = AppHolder.getGuid();
		}
		
		params.add(new ProxyParam(0, "GUID", strGUID));
		
		WifiManager wifiManager = null;
		WifiInfo wifiInfo = null;
		try{
			// If getSystemService or getConnectionInfo fails, wifiInfo stays null and no SSID or
			// BSSID entries are added.
			wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			wifiInfo = wifiManager.getConnectionInfo();
		}catch(Throwable e){
			e.printStackTrace();
		}
		if(wifiInfo != null) {
			params.add(new ProxyParam(0, "SSID", wifiInfo.getSSID()));
			params.add(new ProxyParam(0, "BSSID", wifiInfo.getBSSID()));			
		}
		// A configured device level above 0 is used as is; 0 or less falls back to
		// SystemUtils.getDeviceLevel. It is sent later through setUserData, not with the init
		// parameters.
		int playCapacityLevel = MediaPlayerConfig.PlayerConfig.vod_device_level;
		if(playCapacityLevel <= 0) {
			playCapacityLevel = SystemUtils.getDeviceLevel();
		}
		String serverConfigs = vodConfigs;
		
		// With extended play and a non-empty host config, the server config becomes an object
		// whose httpproxy_config is the host's section with the user's keys from vodConfigs added
		// by accumulate, which turns a key present in both into a JSON array of both values. A
		// host config without that section sends an empty string, a host JSON error keeps
		// vodConfigs, and unparseable vodConfigs means only the host section is used.
		if(enableExtendedPlay){
			String hostConfig = MediaPlayerSdkManager.getHostConfig();
			
			if(!TextUtils.isEmpty(hostConfig) ){
				JSONObject userHttpProxyConfig = null;
				if(!TextUtils.isEmpty(vodConfigs)){
					try{
						JSONObject push = new JSONObject(vodConfigs);
						if(push.has("httpproxy_config")){
							userHttpProxyConfig = 	push.getJSONObject("httpproxy_config");	
						}
					}catch(JSONException e){
						e.printStackTrace();
					}
				}
				
				// The host config's httpproxy_config is merged with the user's own settings.
				try{
					JSONObject jobj = new JSONObject(hostConfig);
					if(jobj.has("httpproxy_config")){
						JSONObject channelHttpProxyConfig = jobj.getJSONObject("httpproxy_config");
						if(userHttpProxyConfig != null){
							Iterator<String> configs = userHttpProxyConfig.keys();
							while(configs.hasNext()){
								String key = configs.next();
								channelHttpProxyConfig.accumulate(key, userHttpProxyConfig.getString(key));
							}
						}
						JSONObject finalHttpProxyConfig = new JSONObject();
						finalHttpProxyConfig.put("httpproxy_config", channelHttpProxyConfig);
						
						serverConfigs = finalHttpProxyConfig.toString();
					}else{
						serverConfigs = "";
					}
					
				}catch(JSONException e){
					e.printStackTrace();
				}
			}
		}
		// The directories, server config and parameter list go to init before setUserData adds the
		// play capacity level.
		FacadeFactory.getFacade().init(cacheDir, dataDir, serverConfigs, params);
		List<ProxyParam> userInfos = new ArrayList<ProxyParam>();
		userInfos.add(new ProxyParam(1, "play_capacity_level", Integer.toString(playCapacityLevel)));
		FacadeFactory.getFacade().setUserData(userInfos);
	}
}
