/*
 * Holds the player's endpoint addresses as static fields seeded with defaults, which FileConfig
 * and parseHostConfig overwrite. parseHostConfig takes a JSON document and replaces each field
 * whose key appears under player_host_config. It can also hand an ad host to the ad SDK by
 * reflection, and then passes the whole document to CKeyFacade.SetConf. parseLicenceConfig
 * separately reads the LicenceHost.json asset and keeps the object under a given key as a JSON
 * string in licenceConfig. The fields are plain unsynchronized statics, so whichever writer runs
 * last decides each value.
 */
package com.tencent.qqlive.mediaplayer.config;

import android.text.TextUtils;

import com.tencent.httpproxy.CKeyFacade;
import com.tencent.qqlive.mediaplayer.logging.Logger;

import java.io.InputStream;
import java.lang.reflect.Method;

import org.apache.http.util.EncodingUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class HostConfig {
	
	private static String perservHost = "https://perserv.cert-vendor.example:8080";
	private static String perservHostBk = "https://perserv.cert-vendor.example:8080";
	private static String configTokenUrl = "http://mbs.video.vendor.example/ws/ConfigurationToken.jsp";
	private static String configTokenUrlBk = "http://mbs.video.vendor.example/ws/ConfigurationToken.jsp";
	
	public static String vinfoUrl = "http://vv.video.vendor.example/getvinfo";
	public static String vinfoUrlBk = "http://bkvv.video.vendor.example/getvinfo";
	public static String vkeyUrl = "http://vv.video.vendor.example/getvkey";
	public static String vkeyUrlBk = "http://bkvv.video.vendor.example/getvkey";
	public static String timeCheckUrl = "http://vv.video.vendor.example/checktime";
	public static String timeCheckUrlBk = "http://bkvv.video.vendor.example/checktime";
	public static String openVinfoUrl = "https://graph.vendor.example/v3/video/get_v_info";
	public static String openVkeyUrl = "https://graph.vendor.example/v3/video/get_v_key";
	public static String adConfigUrl = "http://mcgi.v.vendor.example/commdatav2";
	public static String sdkConfigUrl = "http://sdkconfig.video.vendor.example/getmfomat";
	
	public static String vbkeyUrl = "http://vv.video.vendor.example/getvbkey";
	public static String vbkeyUrlBk = "http://bkvv.video.vendor.example/getvbkey";
	
	public static String mdevstatHost = "mdevstat.live.vendor.example";
	public static String mdevstatHostBk = "bkmdevstat.live.vendor.example";
	
	/**
	 * Ports are shorts here, so parseHostConfig narrows incoming integers before storing them.
	 */
	public static short mdevstatPort = 1863;
	public static short mdevstatPortBk = 1863;
	
	public static String zbInfoUrl = "http://info.zb.video.vendor.example/";
	public static String zbInfoUrlBk = "http://bk.info.zb.video.vendor.example/";
	
	public static String updateHost = "mcgi.v.vendor.example";
	public static int updatePort = 80;
	public static String updatePath = "/commdatav2?cmd=51";
	
	public static String licenceConfig = "";
	
	/**
	 * An empty or null string is only logged; no field changes and CKeyFacade receives nothing.
	 */
	public static void parseHostConfig(String json){
		if(TextUtils.isEmpty(json)){
			Logger.log("ConfigUrl.java", 0x0, 0x14, "MediaPlayerMgr", "parseHostConfig ");
		}else{
			Logger.log("ConfigUrl.java", 0x0, 0x28, "MediaPlayerMgr", "parseHostConfig +" + json);
			try{
				JSONObject jsonObject = new JSONObject(json);
				if(jsonObject.has("player_host_config"))
				{
					try{
						// Every key below is optional and, when present, replaces the whole field
						// value as given, so the *_cgi_host keys carry full URLs, unlike
						// FileConfig, which builds URLs from bare host names.
						jsonObject = jsonObject.getJSONObject("player_host_config");
						
						if(jsonObject.has("time_cgi_host"))
							timeCheckUrl = jsonObject.getString("time_cgi_host");
						
						if(jsonObject.has("time_cgi_host_bk"))
							timeCheckUrlBk = jsonObject.getString("time_cgi_host_bk");
												
						if(jsonObject.has("vinfo_cgi_host"))
							vinfoUrl = jsonObject.getString("vinfo_cgi_host");
						
						if(jsonObject.has("vinfo_cgi_host_bk"))
							vinfoUrlBk = jsonObject.getString("vinfo_cgi_host_bk");
						
						if(jsonObject.has("vkey_cgi_host"))
							vkeyUrl = jsonObject.getString("vkey_cgi_host");
						
						if(jsonObject.has("vkey_cgi_host_bk"))
							vkeyUrlBk = jsonObject.getString("vkey_cgi_host_bk");
						
						if(jsonObject.has("open_vinfo_cgi_host"))
							openVinfoUrl = jsonObject.getString("open_vinfo_cgi_host");
						
						if(jsonObject.has("open_vkey_cgi_host"))
							openVkeyUrl = jsonObject.getString("open_vkey_cgi_host");
						
						if(jsonObject.has("ad_config_cgi_host"))
						{
							adConfigUrl = jsonObject.getString("ad_config_cgi_host");
						}
						
						if(jsonObject.has("sdk_config_cgi_host"))
						{
							sdkConfigUrl = jsonObject.getString("sdk_config_cgi_host");
						}
						
						if(jsonObject.has("zb_cgi_host"))
						{
							zbInfoUrl = jsonObject.getString("zb_cgi_host");
						}
						
						if(jsonObject.has("zb_cgi_host_bk"))
						{
							zbInfoUrlBk = jsonObject.getString("zb_cgi_host_bk");
						}
							
						if(jsonObject.has("mdevstat_address"))
							mdevstatHost = jsonObject.getString("mdevstat_address");
							
						if(jsonObject.has("mdevstat_address_bk"))
							mdevstatHostBk = jsonObject.getString("mdevstat_address_bk");	
						
						if(jsonObject.has("mdevstat_address_port"))
							mdevstatPort = (short)jsonObject.getInt("mdevstat_address_port");	
						
						if(jsonObject.has("mdevstat_address_port_bk"))
							mdevstatPortBk = (short)jsonObject.getInt("mdevstat_address_port_bk");
						
						if(jsonObject.has("update_host"))
							updateHost = jsonObject.getString("update_host");
						if(jsonObject.has("update_host_path"))
							updatePath = jsonObject.getString("update_host_path");
						if(jsonObject.has("update_host_port"))
							updatePort = jsonObject.getInt("update_host_port");
						
						if(jsonObject.has("ad_host"))
						{
							// hand the ad domain to the ad SDK via reflection, if it is present
							try {
								String ad_host = jsonObject.getString("ad_host");
								
								// A failure here is caught locally, so a missing ad SDK does not
								// stop the rest of the parse.
								Class<?> c = Class.forName("com.tencent.ads.service.AppAdConfig");
								Method m_getInstance = c.getMethod("getInstance", new Class[]{});
								Object appConfig = m_getInstance.invoke(null, new Object[]{});
								
								Method m_setDomain = c.getMethod("setDomain", new Class[]{String.class});
								m_setDomain.invoke(appConfig, new Object[]{ad_host});
								
							} catch (Throwable e) {
								Logger.log("ConfigUrl.java", 0x0, 0x14, "MediaPlayerMgr", "reflection:" + e.toString());
							}
						}
					}catch(Exception e){
						// A failure partway, such as a non-numeric port, leaves earlier fields
						// updated and later keys unread, but SetConf below still runs.
						Logger.log("ConfigUrl.java", 0x0, 0x14, "MediaPlayerMgr", "parseHostConfig exception: "+e.toString());
					}
				}
				
				// SetConf gets the complete original string, including parts outside
				// player_host_config, and is reached whenever the string parses as JSON, even if
				// player_host_config is absent.
				CKeyFacade.SetConf(json);
			}catch(Throwable t){
				// Invalid JSON lands here before SetConf is called; a Throwable thrown by SetConf
				// itself is also logged here.
				Logger.log("ConfigUrl.java", 0x0, 0x14, "MediaPlayerMgr", "parseHostConfig exception: "+t.toString());
			}
		}
	}

	/**
	 * The asset is read in 1024-byte chunks, each decoded as UTF-8 and appended, and the result is
	 * then parsed as a single JSON object.
	 */
	public static void parseLicenceConfig(String key) {
		JSONObject jsonObject;
		
		try {
			InputStream inputStream = AppHolder.getContext().getResources().getAssets().open("LicenceHost.json");
			byte[] bytes = new byte[1024];
			int readBytes = -1;
			String content = "";
			while ((readBytes = inputStream.read(bytes)) != -1) {  
				content += EncodingUtils.getString(bytes, 0, readBytes, "UTF-8");
			}
			jsonObject = new JSONObject(content);
		} catch (Exception e) {
			Logger.log("ConfigUrl.java", 0x0, 0xa, "MediaPlayerMgr", "parseLicenceConfig, read licence host json failed, " + e.toString());
			// If the asset cannot be read or parsed, licenceConfig keeps its previous value.
			return;
		} 
		
		try {
			// A missing key or a value that is not an object throws JSONException, which also
			// leaves licenceConfig unchanged.
			JSONObject object = jsonObject.getJSONObject(key);
			if (object != null) {
				// The stored form is the sub-object serialized again, not the original text of the
				// asset.
				licenceConfig = object.toString();
				Logger.log("ConfigUrl.java", 0x0, 0x28, "MediaPlayerMgr", "parseLicenceConfig, done");
			}
		} catch (JSONException e) {
			Logger.log("ConfigUrl.java", 0x0, 0xa, "MediaPlayerMgr", "parseLicenceConfig, parse json error, " + e.toString());
		}
	}

}
