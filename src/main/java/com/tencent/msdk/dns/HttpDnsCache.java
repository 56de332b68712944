/*
 * Holds the record type the resolver uses both as its long-lived cache and as a per-call result.
 * It also builds a key describing the current network and resets the resolver's cached entry. The
 * broadcast receiver and refreshCacheOnTtl perform the same reset on the singleton's cacheEntry.
 * Each sets netChanged and zeroes the TTL, so the next lookup bypasses the cache and goes to the
 * network. getNetworkKey joins the Wi-Fi SSID, or a five-character subscriber prefix, with a
 * suffix naming the link type or mobile generation; the resolver stores the result as the entry's
 * network type.
 */
package com.tencent.msdk.dns;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.Log;

public class HttpDnsCache {

	/**
	 * Static nested class, so the system can create the receiver without an enclosing HttpDnsCache
	 * instance.
	 */
	public static class ConnectivityChangeReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			Log.d("WGGetHostByName", "Connectivity changed clean cache");

			// Does nothing before init has created the entry. A true netChanged and a zero TTL
			// each make resolveWithCache's cache check fail; lastDomain, lastRequestTime and
			// domain are left as they were.
			if (null != MSDKDnsResolver.getInstance().cacheEntry) {
				MSDKDnsResolver.getInstance().cacheEntry.netChanged = true;
				MSDKDnsResolver.getInstance().cacheEntry.setTtl(0);
				MSDKDnsResolver.getInstance().cacheEntry.setDns(null);
				MSDKDnsResolver.getInstance().cacheEntry.setNetType(null);
				MSDKDnsResolver.getInstance().cacheEntry.userId 	= null;
				MSDKDnsResolver.getInstance().cacheEntry.appId 		= null;
				MSDKDnsResolver.getInstance().cacheEntry.openId 	= null;
				MSDKDnsResolver.getInstance().cacheEntry.sdkVersion = null;
				MSDKDnsResolver.getInstance().cacheEntry.isCache 	= false;
				MSDKDnsResolver.getInstance().cacheEntry.hdnsIp 	= null;
				MSDKDnsResolver.getInstance().cacheEntry.ldnsIp 	= null;
				MSDKDnsResolver.getInstance().cacheEntry.clientIp 	= null;
				
				MSDKDnsResolver.getInstance().cacheEntry.setHdnsTime(0);
				MSDKDnsResolver.getInstance().cacheEntry.setLdnsTime(0);
			} 
		}
		
	}
	
	/**
	 * Inner class, so each instance needs an HttpDnsCache, as in httpDnsCache.new CacheEntry().
	 * Fields are public and are written from worker threads and read on the handler thread.
	 */
	class CacheEntry {
		/**
		 * Set by the resets in this class; resolveWithCache clears it when it falls through to the
		 * network, so a reset forces exactly one network lookup.
		 */
		public boolean netChanged;				

		public String  domain;			
		public String  netType;			
		public String  dns;				
		/**
		 * Wall-clock milliseconds of the last accepted HTTP answer; resolveWithCache divides the
		 * elapsed time by 1000 before comparing it with ttl.
		 */
		public long lastRequestTime;
		/**
		 * Seconds as parsed from the server reply; zero means the answer is never served from
		 * cache and no refresh is scheduled.
		 */
		public long ttl;      	
		/**
		 * Start of the HTTP task, used for hdnsTime and as the base of the reported elapsed time.
		 */
		public long startTime;	

		public String  appId   		= null;
		public String  openId		= null;
		public String  userId;
		public String  sdkVersion;
		/**
		 * True when the answer came from cacheEntry instead of a fresh HTTP request.
		 */
		public boolean isCache;
		public String  hdnsIp;
		public String  ldnsIp;	
		public String  clientIp;
		/**
		 * Domain the cached dns belongs to; a cache hit requires the requested domain to equal it,
		 * so null always misses.
		 */
		public String  lastDomain;					
		/**
		 * hdnsTime and ldnsTime are lookup durations in milliseconds, or the configured timeout
		 * when that lookup produced no IP in time.
		 */
		public long    hdnsTime;		  
		public long    ldnsTime;

		/**
		 * Start of the system lookup, kept apart from startTime because the two lookups run on
		 * separate threads.
		 */
		public long localStartTime;			 

		public CacheEntry() {
		}

		public void setDomain(String domain) {
			this.domain = domain;
		}

		public String getDomain() {
			return domain;
		}
		
		public void setNetType(String netType) {
			this.netType = netType;
		}

		public String getNetType() {
			return netType;
		}
		
		public void setDns(String dns) {
			this.dns = dns;
		}

		public String getDns() {
			return dns;
		}
		
		public void setTtl(long ttl) {
			this.ttl = ttl;
		}

		public long getTtl() {
			return ttl;
		}
		
		public void setHdnsTime(long hdnsTime) {
			this.hdnsTime = hdnsTime;
		}

		public long getHdnsTime() {
			return this.hdnsTime;
		}
		
		public void setLdnsTime(long ldnsTime) {
			this.ldnsTime = ldnsTime;
		}

		public long getLdnsTime() {
			return this.ldnsTime;
		}

	}

	/**
	 * @function getNetworkKey
	 * @description 获取当前网络类型
	 * @param context
	 * @return String 当前网络类型
	 */
	public static String getNetworkKey(Context context) {
		// Without an active network the key stays empty, which is also the result for non-Wi-Fi,
		// non-mobile types and unrecognised mobile subtypes.
		ConnectivityManager 	connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo 			activeNetworkInfo	= connectivityManager.getActiveNetworkInfo();
		String 					networkKey 			= "";

		if (null == activeNetworkInfo) {
			networkKey = "";
		} else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
			WifiManager 	wifiManager 	= (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo 		wifiInfo 		= wifiManager.getConnectionInfo();
			// The SSID is used exactly as getSSID returns it, so the key is that text followed by
			// "_wifi".
			String 			wifiSSID 		= wifiInfo.getSSID();
			networkKey = wifiSSID + "_wifi";
		} else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
			int 					operatorType	= activeNetworkInfo.getSubtype();
			TelephonyManager 		telManager 		= (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String 					subscriberId 	= "";
			// Without phone-state permission getSubscriberId throws SecurityException; the prefix
			// then stays empty and the key starts with the underscore, such as "_3g".
			try {
				String 				fullSubscriberId = telManager.getSubscriberId();
				if (null != fullSubscriberId) {
					// Only the first five characters are kept; for example a subscriber id
					// "123456789" on LTE gives the key "12345_4g".
					subscriberId = fullSubscriberId.substring(0, 5);
				}
			} catch (SecurityException e) {
				Log.d("WGGetHostByName", "Subscriber id not available");
			}
			// An unknown subtype leaves the key empty rather than guessing a generation.
			if (operatorType == TelephonyManager.NETWORK_TYPE_UNKNOWN) {
			} else if (operatorType == TelephonyManager.NETWORK_TYPE_GPRS
					|| operatorType == TelephonyManager.NETWORK_TYPE_EDGE 
					|| operatorType == TelephonyManager.NETWORK_TYPE_CDMA
					|| operatorType == TelephonyManager.NETWORK_TYPE_1xRTT
					|| operatorType == TelephonyManager.NETWORK_TYPE_IDEN) {
				networkKey = subscriberId + "_2g";
			} else if (operatorType == TelephonyManager.NETWORK_TYPE_UMTS
					|| operatorType == TelephonyManager.NETWORK_TYPE_EVDO_0
					|| operatorType == TelephonyManager.NETWORK_TYPE_EVDO_A
					|| operatorType == TelephonyManager.NETWORK_TYPE_HSDPA
					|| operatorType == TelephonyManager.NETWORK_TYPE_HSUPA
					|| operatorType == TelephonyManager.NETWORK_TYPE_HSPA
					|| operatorType == TelephonyManager.NETWORK_TYPE_EVDO_B
					|| operatorType == TelephonyManager.NETWORK_TYPE_EHRPD
					|| operatorType == TelephonyManager.NETWORK_TYPE_HSPAP) {
				networkKey = subscriberId + "_3g";
			} else if (operatorType == TelephonyManager.NETWORK_TYPE_LTE) {
				networkKey = subscriberId + "_4g";
			}
		}
		return networkKey;
	}

		/** 
		 * @function refreshCacheOnTtl
		 * @description 按TTL刷新缓存
		 */
		public static void refreshCacheOnTtl() {

			Log.d("WGGetHostByName", "TTL delay refresh cache");

			// Scheduled by the resolver at three quarters of the TTL via CacheRefreshTask; it
			// applies the same reset as the connectivity receiver, so the next call refetches
			// before the server TTL runs out.
			if (null != MSDKDnsResolver.getInstance().cacheEntry) {
				MSDKDnsResolver.getInstance().cacheEntry.netChanged = true;
				MSDKDnsResolver.getInstance().cacheEntry.setTtl(0);
				MSDKDnsResolver.getInstance().cacheEntry.setDns(null);
				MSDKDnsResolver.getInstance().cacheEntry.setNetType(null);
				MSDKDnsResolver.getInstance().cacheEntry.userId 	= null;
				MSDKDnsResolver.getInstance().cacheEntry.appId 		= null;
				MSDKDnsResolver.getInstance().cacheEntry.openId 	= null;
				MSDKDnsResolver.getInstance().cacheEntry.sdkVersion = null;
				MSDKDnsResolver.getInstance().cacheEntry.isCache 	= false;
				MSDKDnsResolver.getInstance().cacheEntry.hdnsIp 	= null;
				MSDKDnsResolver.getInstance().cacheEntry.ldnsIp 	= null;
				
				MSDKDnsResolver.getInstance().cacheEntry.clientIp 	= null;
				
				MSDKDnsResolver.getInstance().cacheEntry.setHdnsTime(0);
				MSDKDnsResolver.getInstance().cacheEntry.setLdnsTime(0);
			} 
		}
}
