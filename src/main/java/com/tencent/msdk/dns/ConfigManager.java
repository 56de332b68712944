/*
 * Reads a single key from a properties file in the app's assets and returns its trimmed value, or
 * an empty string when nothing usable is found.
 */
package com.tencent.msdk.dns;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ConfigManager {

	private static String logTag = "WGGetHostByName";
	public static String configFileName = "dnsconfig.ini";
	
	public static String readAssetProperty(Context				context, 
											String				fileName, 
											String				key)
	{
		// A missing key, a blank value and an IOException all end as an empty string, so a
		// returned value is never null.
		String	value = "";
		
		InputStream	inputStream = null;
		try {
			inputStream = context.getResources().getAssets().open(fileName);
			Properties		properties	= new Properties();
			
			properties.load(inputStream);
			
			value = properties.getProperty(key,"");
			
			
			if (null == value || 0 == value.length()) {
				Log.d(logTag, "no key: " + key);
				value = "";
			} else {
				value = value.trim();
			}
		} catch (IOException e) {
			e.printStackTrace();
			value = "";
			
			Log.w(logTag, "Please check your " + fileName + " file under /assets/");
		} finally {
			if (null != inputStream) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		return value;
	}
}
