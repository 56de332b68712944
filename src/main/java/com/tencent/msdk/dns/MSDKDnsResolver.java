/*
 * Resolves a domain by racing an HTTP DNS request against the system resolver, reusing one cached
 * answer while its TTL lasts. init must run first; resolve then starts one thread per lookup plus
 * a delayed timeout message and blocks on lock. Workers post message 1 (HTTP) or 2 (system), and
 * message 3 is the timeout. ResolverHandler merges these into the shared cacheEntry, picks the
 * answer, wakes the caller and starts a ReportTask. An HTTP IP wins as soon as it arrives; the
 * system answer is used only when HTTP yields none, after both finish or on timeout.
 */
package com.tencent.msdk.dns;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.tencent.beacon.event.UserAction;
import com.tencent.msdk.dns.HttpDnsCache.CacheEntry;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MSDKDnsResolver {

	/**
	 * Long-lived entry created by init; it holds the last answer, its TTL and timestamps, and is
	 * changed on the handler thread and by the resets in HttpDnsCache.
	 */
	public HttpDnsCache.CacheEntry  cacheEntry;
	public HttpDnsCache 			 		 httpDnsCache;

	/**
	 * Per-call progress flags, written on the handler thread and reset by resolve before new
	 * lookups start; once timedOut is set, the both-done branch stays off until the next call.
	 */
	private boolean 						httpDone		= false;
	private boolean 						localDone		= false;
	private boolean 						timedOut		= false;

	/**
	 * Raw strings from the assets config; timeout is parsed as integer milliseconds each time it
	 * is used.
	 */
	private String				isCooperator;
	private String				timeout;

	private String				encryptedKey;
	private String				encryptedId;

	private Context				context;
	/**
	 * Monitor that resolve waits on; the handler calls notifyAll on it to release the caller.
	 */
	private Object					lock;

	private Thread  				httpThread;
	private Thread  				localThread;

	private Runnable 	      		httpTask;
	private Runnable 	      		localTask;
	/**
	 * A single instance, so removeCallbacks can cancel a pending refresh before a new one is
	 * posted.
	 */
	private Runnable 	      		refreshTask 	= new CacheRefreshTask(this);

	private Handler					handler;
	/**
	 * Looper thread that runs ResolverHandler, so all result merging happens on one thread.
	 */
	private HandlerThread 		handlerThread = new HandlerThread("HandlerThread");

	private static volatile MSDKDnsResolver instance 		= null;

	/** 
	 * @function getInstance
	 * @description Singleton
	 * @return MSDKDnsResolver Singleton的{@link #instance}
	 */
	public static MSDKDnsResolver getInstance() {

		// double-checked locking
		if (null == instance) {
			// Because instance is volatile, threads that skip the lock still see a fully built
			// object.
			synchronized (MSDKDnsResolver.class) {

				if (null == instance) {
					instance = new MSDKDnsResolver();
				}
			}
		}

		return instance;
	}

	/**
	 * Threads are not interrupted; clearing the running flags means a task that checks its flag
	 * afterwards posts no result message.
	 */
	private void cancelRequests() {

		if (null != httpThread) {
			httpThread = null;
		}

		if (null != localThread) {

			localThread = null;
		}

		if (null != httpTask) {
			((HttpDnsTask) httpTask).setRunning(false);
		}

		if (null != localTask) {
			((LocalDnsTask) localTask).setRunning(false);
		}
	}

	private MSDKDnsResolver() {
		// getLooper waits for the started thread's looper, so the thread must be started first;
		// context, cacheEntry and timeout are only set later, by init.
		handlerThread.start();
		lock 				= new Object();
		handler 		= new ResolverHandler(handlerThread.getLooper());
	}

	/** 
	 * @function resolveWithCache
	 * @description 使用缓存
	 * @param domainEntry 待解析的条目
	 * @return String 域名对应的ip
	 */
	public String resolveWithCache(CacheEntry domainEntry) {

		long currentTime 	= System.currentTimeMillis();
		long ttl 				= cacheEntry.getTtl();
		// Whole seconds since the last accepted answer, by integer division; for example 59,999 ms
		// gives 59, still under a TTL of 60.
		long nextTime 	= (currentTime - cacheEntry.lastRequestTime) / 1000;
		String dnsIp=null;
		Log.i("WGGetHostByName", "Last request delay is " + nextTime
				+ " ttl is " + ttl + " isNetChanged is "
				+ cacheEntry.netChanged + " lastDomain is "
				+ cacheEntry.lastDomain);

		// A hit needs all three: elapsed seconds below the TTL, no reset since the last answer,
		// and the same domain as the cached one.
		if (nextTime < ttl && !cacheEntry.netChanged
				&& domainEntry.domain.equals(cacheEntry.lastDomain)) {
			Log.d("WGGetHostByName", "HttpDns get from cache ***");
			domainEntry.isCache = true;

			// Cached values are copied into the per-call entry, so the handler and the report
			// treat a hit like a fresh answer.
			dnsIp = cacheEntry.getDns();
			domainEntry.setTtl(cacheEntry.getTtl());
			domainEntry.setNetType(cacheEntry.getNetType());
			domainEntry.clientIp = cacheEntry.clientIp;
		} else {
			Log.d("WGGetHostByName", "HttpDns get from network ***");

			// Clearing the flag here limits a reset to one forced network lookup; after it the TTL
			// and domain checks decide again.
			if (cacheEntry.netChanged) {
				cacheEntry.netChanged = false;
			}
			domainEntry.isCache = false;

			// Any exception from the request, such as an unparsable timeout or TTL, yields null,
			// leaving the system lookup to supply the answer.
			try {
				dnsIp = requestHttpDns(domainEntry);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return dnsIp;
	}

	/** 
	 * @function requestHttpDns
	 * @description 从http dns获取ip、net、ttl
	 * @param entry Cache的名目
	 * @return String 域名对应的ip
	 */
	public String requestHttpDns(CacheEntry entry) {
		// The config is reread from assets on every request; the isCooperator value set here is
		// also what ReportTask reads.
		isCooperator 	= 		ConfigManager.readAssetProperty(context, ConfigManager.configFileName, "IS_COOPERATOR");
		encryptedKey 	= 		ConfigManager.readAssetProperty(context, ConfigManager.configFileName, "ENCRYPTED_KEY");
		encryptedId 	= 		ConfigManager.readAssetProperty(context, ConfigManager.configFileName, "ENCRYPTED_ID");
		String httpDnsServer 		=		"";
		String encryptedKeyStr 	= 		HttpDns.decrypt(encryptedKey, HttpDns.configKey);
		String encryptedIdStr 	= 		HttpDns.decrypt(encryptedId, HttpDns.configKey);
		String parameters		=		""; 

		// Cooperator mode reads HTTP_DNS_COOPERATOR and leaves out clientip=1; otherwise HTTP_DNS
		// is used. Both modes ask for ttl=1 and append the id.
		if (isCooperator.equals("true")) {
			httpDnsServer +=		ConfigManager.readAssetProperty(context, ConfigManager.configFileName, "HTTP_DNS_COOPERATOR");
			parameters	  +=		"&ttl=1&id=" + encryptedIdStr;

		} else {
			httpDnsServer +=		ConfigManager.readAssetProperty(context, ConfigManager.configFileName, "HTTP_DNS");
			parameters	  +=		"&clientip=1&ttl=1&id=" + encryptedIdStr;

		}
		// The domain passes through HttpDns.encrypt with encryptedKeyStr before it is placed in
		// the dn query parameter.
		String domainSecNd 	= HttpDns.encrypt(entry.domain, encryptedKeyStr); 
		String ret			=	null;				
		String netType		= 	"";					
		String clientIp 	= 	null;				
		String ip			=	null;				
		String dnsIp		=	null;
		String sttl			=	null;				
		long ttl 		= 	0;					
		String info			=	null;				
		// An empty server name skips the request entirely: entry is left untouched and null is
		// returned.
		if (null != httpDnsServer && 0 != httpDnsServer.length()) {
			netType = HttpDnsCache.getNetworkKey(context);
			URL url;
			BufferedReader in = null;
			try {
				url = new URL("http://" + httpDnsServer + "/d?dn=" + domainSecNd + parameters);
				Log.i("WGGetHostByName", "HttpDns URL: " + url);
				URLConnection conn = url.openConnection();
				// The same value bounds both connecting and reading, in milliseconds.
				conn.setConnectTimeout(Integer.valueOf(timeout).intValue());
				conn.setReadTimeout(Integer.valueOf(timeout).intValue());
				in = new BufferedReader(
						new InputStreamReader(conn.getInputStream()));
				String line;

				// lines are "ips|clientip,ttl" or "ips,ttl"; the last valid line wins
				while ((line = in.readLine()) != null) {
					ret = HttpDns.decrypt(line, encryptedKeyStr);
					Log.i("WGGetHostByName", "HttpDnsServer response ips are " + ret);

					// Pipe form: text before '|' is the IP list and the rest is "clientip,ttl".
					// For example "A;B|C,60" gives dnsIp "A;B", clientIp "C" and ttl 60, provided
					// A and B pass isValidIp.
					if (ret.contains("|")) {
						ip 		= ret.substring(0, ret.indexOf("|"));
						info 	= ret.substring(ret.indexOf("|") + 1, ret.length());
						if ((null != ip) && (0 != ip.length())) {
							boolean b = false;
							// Every semicolon-separated address must pass isValidIp; the loop
							// stops at the first failure with b false, and the line is ignored.
							if (ip.contains(";")) {
								String[] sp = ip.split(";");
								for (int i = 0; i < sp.length; i++) {
									b = HttpDns.isValidIp(sp[i]);
									if (!b) {
										break;
									}
								}
							} else {
								b = HttpDns.isValidIp(ip);
							}

							if (b) {
								// Without a comma after the pipe the IP is still accepted, but
								// clientIp and ttl keep the values from earlier lines, or null and
								// 0.
								if (null != info && info.contains(",")) {
									clientIp 	= info.substring(0, info.indexOf(","));
									sttl 		= info.substring(info.indexOf(",") + 1, info.length());
									if (sttl != null) {
										// A non-numeric TTL throws NumberFormatException; it is
										// not an IOException, so it leaves this method and reaches
										// the catch in resolveWithCache.
										ttl = Long.valueOf(sttl).longValue();
									}
								}
								dnsIp = ip;
							}
						}
					} else if (ret.contains(",")) {
						// Comma form: "A,60" gives dnsIp "A" and ttl 60; clientIp is not set by
						// this form.
						ip 		= ret.substring(0, ret.indexOf(","));
						sttl 	= ret.substring(ret.indexOf(",") + 1, ret.length());
						if ((null != ip) && (0 != ip.length())) {
							boolean b = false;
							if (ip.contains(";")) {
								String[] sp = ip.split(";");
								for (int i = 0; i < sp.length; i++) {
									b = HttpDns.isValidIp(sp[i]);
									if (!b) {
										break;
									}
								}
							} else {
								b = HttpDns.isValidIp(ip);
							}

							if (b) {
								ttl = Long.valueOf(sttl).longValue();
								dnsIp = ip;
							}
						}
					}

				}
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (null != in) {
					try {
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			// Written even after an IOException, so a failed request leaves entry with the current
			// network key and a ttl of 0 when no line was parsed.
			entry.setNetType(netType);
			entry.clientIp 	= clientIp;
			entry.setTtl(ttl);
			Log.i("WGGetHostByName", "getHttpDns network type is " + netType
					+ ", ttl is " + ttl 
					+ ", clientip is " + clientIp
					+ ", dns is " + dnsIp);
		}

		return dnsIp;
	}

	/** 
	 * @function resolveLocalDns
	 * @description 使用locldns 解析
	 * @param domainPart 待查域名
	 * @return String 域名对应的ip
	 */
	public String resolveLocalDns(String domainPart) {
		InetAddress 	inetAddress = null; 		
		String result 		= null;				

		try {		       
			// getByName returns one address, so at most one IP in text form comes back; an unknown
			// host gives null.
			inetAddress = InetAddress.getByName(domainPart);
			result 	= inetAddress.getHostAddress();
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}

		return result;
	}

	/**
	 * Messages whose entry domain differs from cacheEntry.domain come from an earlier resolve call
	 * and are dropped.
	 */
	class ResolverHandler extends Handler {

		public ResolverHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			Log.i("WGGetHostByName", "MainHandler receive message " + msg.what);
			HttpDnsCache.CacheEntry entry = (HttpDnsCache.CacheEntry) msg.obj;
			if ((null != entry) && (null != entry.domain) && entry.domain
					.equals(cacheEntry.domain)) {
				switch (msg.what) {
				case 1:
					processHttpDnsResult(entry);
					break;
				case 2:
					processLocalDnsResult(entry);
					break;
				case 3:
					processTimeout(entry);
					break;
				default:
					break;
				}

				// Runs once both lookups have reported before the timeout. If HTTP produced an IP,
				// the caller was already woken in processHttpDnsResult; otherwise the system
				// answer becomes the result here.
				if (httpDone && localDone && !timedOut) {
					handler.removeMessages(3);
					if (null != entry.hdnsIp) {
						Log.d("WGGetHostByName", "report at hdns and ldns back");
						if (entry.isCache) {
							handler.removeMessages(1);
							handler.removeMessages(2);
						}
					} else {
						Log.d("WGGetHostByName", "report at hdns is null and ldns back");
						cacheEntry.setDns(entry.ldnsIp);
						cacheEntry.hdnsIp 			= 	entry.hdnsIp;
						// A null lastDomain and a zero lastRequestTime make the next call miss the
						// cache, so a system answer is never served from it.
						cacheEntry.lastDomain 		= 	null;
						cacheEntry.lastRequestTime 	= 	0;
						entry.setDns(entry.ldnsIp);
						cancelRequests();
						synchronized (lock) {
							lock.notifyAll();
						}
					}

					// processTimeout starts its own report, and timedOut keeps this branch from
					// also reporting after a timeout.
					new Thread(new ReportTask(entry)).start();
					httpDone 	= false;
					localDone 	= false;
				}
			} 
		}
	}

	/**
	 * Timing is recorded even when HTTP failed; only a non-null IP updates the cached answer,
	 * stamps lastRequestTime, wakes the caller and reschedules the refresh.
	 */
	private void processHttpDnsResult(CacheEntry entry) {
		cacheEntry.startTime 	= entry.startTime;
		cacheEntry.hdnsIp 		= entry.hdnsIp;
		cacheEntry.setHdnsTime(entry.hdnsTime);
		httpDone 				= true;
		if (null != entry.hdnsIp) {
			Log.i("WGGetHostByName", "processHttpDnsResult isCache "
					+ entry.isCache);

			cacheEntry.setDns(entry.dns);
			cacheEntry.setTtl(entry.getTtl());
			cacheEntry.setNetType(entry.netType);
			cacheEntry.isCache 			= entry.isCache;
			cacheEntry.clientIp 		= entry.clientIp;
			cacheEntry.lastDomain 		= entry.getDomain();
			cacheEntry.lastRequestTime 	= System.currentTimeMillis();

			synchronized (lock) {
				lock.notifyAll();
			}

			long ttl = entry.getTtl();

			Log.i("WGGetHostByName", "httpDNSRefreshDelay clean cache, ttl is " + ttl);
			handler.removeCallbacks(refreshTask);
			if (0 != ttl) {
				// The refresh fires at 75 percent of the TTL; for example ttl 60 posts refreshTask
				// after 45,000 ms, after which the next call goes to the network.
				handler.postDelayed(refreshTask,
						(long) (0.75 * ttl * 1000));
			}
		}

		httpThread = null;
	}

	private void processLocalDnsResult(CacheEntry entry) {
		// Only records the system answer; the caller stays blocked until the both-done check or
		// the timeout wakes it.
		Log.i("WGGetHostByName", "processLocalDnsResult");
		localDone 			= true;
		cacheEntry.ldnsIp 	= entry.ldnsIp;
		cacheEntry.setLdnsTime(entry.ldnsTime);
		localThread 		= null;
	}

	private void processTimeout(CacheEntry entry) {
		Log.i("WGGetHostByName", "processTimeout mTimeOut is " + timeout);

		// Queued results 1 and 2 are discarded, and timedOut stops the both-done branch from
		// running for this call.
		handler.removeMessages(1);
		handler.removeMessages(2);
		timedOut = true;

		// A lookup without an IP is reported with the timeout value as its time.
		if (null == entry.hdnsIp) {
			entry.setHdnsTime(Long.valueOf(String.valueOf(timeout)).longValue());
		}
		if (null == entry.ldnsIp) {
			entry.setLdnsTime(Long.valueOf(String.valueOf(timeout)).longValue());
		}

		if (null != entry.hdnsIp) {
			entry.setDns(entry.hdnsIp);
		} else {

			// With no HTTP IP the system answer, possibly null, becomes the result; a TTL of 0 and
			// a zero lastRequestTime keep it from being served from cache.
			cacheEntry.setDns(entry.ldnsIp);
			cacheEntry.hdnsIp 			= entry.hdnsIp;
			cacheEntry.setTtl(0);
			cacheEntry.lastDomain 		= entry.getDomain();
			cacheEntry.clientIp 		= null;
			cacheEntry.lastRequestTime 	= 0;
			entry.setDns(entry.ldnsIp);
		}

		// Both tasks are cancelled so a late finisher posts nothing, and then the caller is
		// released.
		cancelRequests();
		synchronized (lock) {
			lock.notifyAll();
		}
		new Thread(new ReportTask(entry)).start();
	}

	/**
	 * Worker for the HTTP side; the second running check means a task cancelled while its request
	 * was in flight posts no message 1.
	 */
	class HttpDnsTask implements Runnable {

		private volatile boolean 		running = true;
		private HttpDnsCache.CacheEntry entry;

		/** 
		 * @function HttpDnsTask
		 * @description 构造器
		 * @param entry 待解析的条目
		 */
		public HttpDnsTask(CacheEntry entry) {
			this.entry = entry;
		}

		public void setRunning(boolean b) {
			this.running = b;
		}

		/** 
		 * @function run
		 * @description http dns任务
		 */
		@Override
		public void run() {

			if (running) {
				entry.startTime = System.currentTimeMillis();
				try {
					entry.hdnsIp = resolveWithCache(entry);
				} catch (Exception e) {
					e.printStackTrace();
				}

				if (running) {

					if (null != entry.hdnsIp) {
						entry.setDns(entry.hdnsIp);
					}

					long stopTime = System.currentTimeMillis();
					long delay = stopTime - entry.startTime; 
					// The measured span includes the cache check, so a cache hit reports a
					// near-zero time.
					entry.setHdnsTime(delay);
					handler.obtainMessage(1, entry).sendToTarget();
				}
			}
		}
	}

	/**
	 * Worker for the system resolver; like HttpDnsTask, it posts message 2 only if it has not been
	 * cancelled in the meantime.
	 */
	class LocalDnsTask implements Runnable {

		private volatile boolean 		running = true;
		private HttpDnsCache.CacheEntry entry;

		/** 
		 * @function LocalDnsTask
		 * @description 构造器
		 * @param entry 待解析的条目
		 */
		public LocalDnsTask(CacheEntry entry) {
			this.entry = entry;
		}

		public void setRunning(boolean b) {
			this.running = b;
		}

		/** 
		 * @function run
		 * @description local dns任务
		 */
		@Override
		public void run() {
			if (running) {

				entry.localStartTime = System.currentTimeMillis();
				try {
					entry.ldnsIp = resolveLocalDns(entry.getDomain());
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (running) {
					long stopTime = System.currentTimeMillis();
					long delay = stopTime - entry.localStartTime; 
					entry.setLdnsTime(delay);
					Log.i("WGGetHostByName", "LocalDns is "
							+ entry.ldnsIp
							+ ", LocalDns cost time is "
							+ delay);
					handler.obtainMessage(2, entry).sendToTarget();
				}
			}
		}
	}

	/** 
	 * @function getDeviceId2
	 * @description 获取imei号
	 * @return String imei号
	 */
	public String getDeviceId2() {
		TelephonyManager 	tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// getDeviceId needs phone-state permission and throws SecurityException without it.
		String 				did = tm.getDeviceId();
		return did;
	}

	/**
	 * Runs on its own thread after each outcome, fills the identity and version fields from the
	 * device and assets config, then logs every field and reports the map.
	 */
	class ReportTask implements Runnable {

		private CacheEntry entry;

		/** 
		 * @function ReportTask
		 * @description 构造器
		 * @param entry 待上报的条目
		 */
		public ReportTask(CacheEntry entry) {
			this.entry = entry;
		}

		/** 
		 * @function run
		 * @description 数据上报
		 */
		@Override
		public void run() {
			entry.userId 	= getDeviceId2();
			entry.sdkVersion 	= ConfigManager.readAssetProperty(context, ConfigManager.configFileName, "VERSION");
			// appId is filled only in cooperator mode, using the isCooperator value read by the
			// last requestHttpDns call; otherwise it stays null in the report.
			if (isCooperator.equals("true")) {
				entry.appId 	= ConfigManager.readAssetProperty(context, ConfigManager.configFileName, "COOPERATOR_APPID");
			}
			Map map = new HashMap<String, String>();
			map.put("appID"			, entry.appId);
			map.put("openID"		, entry.openId);
			map.put("isCache"   	, String.valueOf(entry.isCache));
			map.put("dns"   		, entry.getDns());
			map.put("userID"		, entry.userId);
			map.put("sdk_Version"	, entry.sdkVersion);
			map.put("netType"   	, entry.getNetType());
			map.put("ttl"      		, entry.getTtl() + "");
			map.put("domain"    	, entry.getDomain());
			map.put("hdns_ip"   	, entry.hdnsIp);
			map.put("ldns_ip"  		, entry.ldnsIp);
			map.put("clientIP"  	, entry.clientIp);
			map.put("hdns_time"    	, entry.getHdnsTime()+"");
			map.put("ldns_time"     , entry.getLdnsTime()+"");
			Set<String>			keys 	= 		null;
			keys = map.keySet();
			for (Object key : keys) {
				Log.i("WGGetHostByName", key + " : " + map.get(key));
			}
			// Elapsed time is measured from entry.startTime, the start of the HTTP task, so it
			// includes waiting for the lookups.
			reportDnsEvent(entry.startTime, true, map);
		}
	}

	/** 
	 * @function resolve
	 * @description 解析
	 * @param domain 待解析的域名
	 * @return String 解析后的ip
	 */
	public synchronized String resolve(String domain) {

		// synchronized allows one resolve per instance at a time; cancelRequests stops the
		// previous call's tasks from posting, and the flags are reset for this call.
		cancelRequests();
		timedOut 	= false;
		httpDone 	= false;
		localDone 	= false;

		// Setting the shared domain before starting the threads lets ResolverHandler drop messages
		// that belong to earlier calls for other domains.
		cacheEntry.setDomain(domain);
		// A fresh entry per call carries both lookups' results to the handler and to the report,
		// separate from the shared cache.
		CacheEntry domainEntry = httpDnsCache.new CacheEntry();
		domainEntry.setDomain(domain);

		// Threads and the timeout are started while holding lock, and wait releases it; because
		// the handler must take the same lock to call notifyAll, it cannot notify before this
		// thread is waiting.
		synchronized (lock) {
			httpTask 	= new HttpDnsTask(domainEntry);
			httpThread 	= new Thread(httpTask);
			httpThread.start();
			localTask 	= new LocalDnsTask(domainEntry);
			localThread = new Thread(localTask);
			localThread.start();
			handler.removeMessages(3);
			Message message = handler.obtainMessage(3, domainEntry);
			// The timeout message fires after the configured milliseconds unless the both-done
			// branch removes it first.
			handler.sendMessageDelayed(message, Long.valueOf(timeout).longValue());
			try {
				lock.wait();
			} catch (InterruptedException e) {
				// An interrupted caller restores the interrupt flag and gets null instead of a
				// possibly stale answer.
				Thread.currentThread().interrupt();
				return null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		Log.i("WGGetHostByName", "Final to user result  is "
				+ cacheEntry.getDns() + "*** httpdns is "
				+ cacheEntry.hdnsIp + "* localDns is "
				+ cacheEntry.ldnsIp + "* domain is "
				+ cacheEntry.getDomain());

		// Returns what the handler stored in cacheEntry: the HTTP IP list, the system address, or
		// null.
		return cacheEntry.getDns();
	}
	
	/** 
	 * @function init
	 * @description 初始化方法
	 * @param activity
	 */
	public void init(Activity activity) {
		// Must run before resolve: it stores the application context, creates the shared
		// cacheEntry and reads TIME_OUT; calling it again replaces the cached entry.
		this.context 	= activity.getApplicationContext();
		httpDnsCache 	= new HttpDnsCache();
		cacheEntry 		= httpDnsCache.new CacheEntry();
		timeout 		= ConfigManager.readAssetProperty(this.context, ConfigManager.configFileName, "TIME_OUT");
	}
	
	/** 
	 * @function reportDnsEvent
	 * @description 上报本次事件
	 * @param startTime 开始时间
	 */
	public void reportDnsEvent(long startTime, boolean succ, Map<String, String> reportParamsMap) {
		// Elapsed milliseconds from startTime to now; the flag and the map are passed to
		// UserAction.a as given.
		long elapsedTime = System.currentTimeMillis() - startTime;

		Log.i("WGGetHostByName", "WGGetHostByName reportDNSEvent to beacon begin");
		UserAction.a("WGGetHostByName", succ, elapsedTime,
				-1, reportParamsMap, true);
	}
}
