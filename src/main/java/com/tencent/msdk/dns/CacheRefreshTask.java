/*
 * Runnable that clears the resolver's cached entry through HttpDnsCache.refreshCacheOnTtl.
 */
package com.tencent.msdk.dns;

class CacheRefreshTask implements Runnable {

	final MSDKDnsResolver resolver;

	CacheRefreshTask(MSDKDnsResolver re) {
		resolver = re;
	}

	@Override
	public void run() {
		HttpDnsCache.refreshCacheOnTtl();
	}
}
