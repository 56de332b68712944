/*
 * Reads the player_sdk_config.ini asset as Java properties and rewrites the endpoint fields of
 * HostConfig from the host names it holds, using a built-in host name for each missing key.
 * applyFileConfig gets its Properties from loadConfigFile. It builds primary and backup CGI URLs
 * from VIDEO_HOST, the ad and update endpoints from V_HOST, and the zb info URLs from their own
 * keys. It then passes a non-empty AD_DOMAIN to the ad SDK's config singleton by reflection.
 */
package com.tencent.qqlive.mediaplayer.config;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.tencent.qqlive.mediaplayer.logging.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Properties;

public class FileConfig {

	public static void applyFileConfig(Context context){
		// loadConfigFile never returns null; when the asset is missing or unreadable the
		// Properties are empty and every getProperty below returns its default.
		Properties configProperties = loadConfigFile(context);
		Logger.log("FileConfig.java", 0x0, 0x28, "MediaPlayerMgr", "[FileConfig] "	+ configProperties.toString());
		
		//video host
		String videoHost = configProperties.getProperty("VIDEO_HOST",	"video.vendor.example");
		// A VIDEO_HOST of h yields vv.h for the primary time, vinfo and vkey URLs and bkvv.h for
		// their backups.
		HostConfig.timeCheckUrl = "http://vv." + videoHost + "/checktime";
		HostConfig.timeCheckUrlBk = "http://bkvv." + videoHost	+ "/checktime";
		HostConfig.vinfoUrl = "http://vv." + videoHost + "/getvinfo";
		HostConfig.vinfoUrlBk = "http://bkvv." + videoHost + "/getvinfo";
		HostConfig.vkeyUrl = "http://vv." + videoHost + "/getvkey";
		HostConfig.vkeyUrlBk = "http://bkvv." + videoHost + "/getvkey";
		HostConfig.sdkConfigUrl = "http://sdkconfig." + videoHost
				+ "/getmfomat";
		
		//v host
		String vHost = configProperties.getProperty("V_HOST", "v.vendor.example");
		HostConfig.adConfigUrl = "http://mcgi." + vHost	+ "/commdatav2";
		HostConfig.updateHost = "mcgi." + vHost;

		//info host
		HostConfig.zbInfoUrl = "http://" + configProperties.getProperty("INFO_ZB_HOST", "info.zb.vendor.example") + "/";
		HostConfig.zbInfoUrlBk = "http://" + configProperties.getProperty("INFO_ZB_BK_HOST", "bk.info.zb.vendor.example") + "/";

		// ad domain config
		String ad_domain = configProperties.getProperty("AD_DOMAIN", "");
		
		// An absent or empty AD_DOMAIN skips the reflective call entirely.
		if (!TextUtils.isEmpty(ad_domain)) {
			// Reflection keeps the ad SDK optional: if the class or its methods are absent, the
			// Throwable is only logged and the HostConfig fields already written stay in place.
			try {
				Class<?> c = Class.forName("com.tencent.ads.service.AppAdConfig");
				Method m_getInstance = c.getMethod("getInstance", new Class[] {});
				Object appConfig = m_getInstance.invoke(null, new Object[] {});
				Method m_setDomain = c.getMethod("setDomain", new Class[] { String.class });
				m_setDomain.invoke(appConfig, new Object[] { ad_domain });
			} catch (Throwable e) {
				Logger.log("FileConfig.java", 0x0, 0x14, "MediaPlayerMgr", "reflection:" + e.toString());
			}
		}
	}
	
	private static Properties loadConfigFile(Context context) {
		Properties configProperties = new Properties();
		InputStream inputStream = null;

		try {
			AssetManager assetManager = context.getAssets();
			inputStream = assetManager.open("player_sdk_config.ini");
			configProperties.load(inputStream);


		} catch (Exception e) {
			Logger.log("FileConfig.java", 0x0, 0x14, "MediaPlayerMgr", "");
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return configProperties;
	}
}
