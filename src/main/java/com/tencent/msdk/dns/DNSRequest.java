/*
 * Holds the data of one domain lookup as a mutable record: the queried domain and resolved ip,
 * several timing values, and outcome flags and text. Only ip, domain, url, startTime, duration and
 * expireTime have accessors. Every other field is public and is read or written directly, and no
 * method checks or derives any value.
 */
package com.tencent.msdk.dns;

public class DNSRequest {
	public String ip;
	public String domain;
	public long startTime;
	public long duration;
	public long expireTime;

	public long totalTime;
	public long resolveTime;
	public long recordTime;
	public boolean cached;
	public String info;
	public String message;
	public String detail;
	public String extra;
	public boolean success;
	public String host;
	/**
	 * Set to null explicitly, which is what an unassigned reference field holds anyway.
	 */
	public String localAddress = null;
	public String url;
	public String remark = null;
	public String dnsServer;

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getIp() {
		return ip;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public String getDomain() {
		return domain;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public long getDuration() {
		return duration;
	}

	public void setExpireTime(long expireTime) {
		this.expireTime = expireTime;
	}

	public long getExpireTime() {
		return expireTime;
	}
}
