/*
 * Answers network queries from the connectivity and telephony services, which are fetched once in
 * the constructor. It reports a connection name, the first non-loopback local address and a SIM
 * operator label, and each query reads the current system state.
 */
package com.tencent.qt.alg.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.tencent.common.log.TLog;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class SmartNetworkSensor implements NetworkSensor{
	private ConnectivityManager connectivityManager;
	private TelephonyManager telephonyManager;

	public SmartNetworkSensor(Context context) {
		this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}
	
	@Override
	public String getNetworkName() {
		// Stays "None" when there is no active network or it is not connected.
		String result = "None";
		NetworkInfo info = this.connectivityManager.getActiveNetworkInfo();
		if ((info != null) && (info.getState() == NetworkInfo.State.CONNECTED)) {
			result = info.getTypeName();
			if (info.getType() == ConnectivityManager.TYPE_WIFI) {
				result = "WIFI";
			} else {
				// mobile networks report their APN name as extra info
				if ((result != null) && (!result.equalsIgnoreCase("WIFI"))) {
					String tmp = info.getExtraInfo();
					if ((tmp != null) && (!(tmp.equals("")))) {
						result = tmp;
					}
				}
			}
		}
		return result;
	}

	@Override
	public InetAddress getLocalAddress() {
		InetAddress result = null;
		try {
			// Interfaces are scanned in enumeration order, and the first non-loopback address of
			// any family is returned; the result is null when none is found or a SocketException
			// occurs.
			Enumeration nifs = NetworkInterface.getNetworkInterfaces();
			if (nifs == null)
				return result;
			nextInterface: while (nifs.hasMoreElements()) {
				Enumeration addrs = ((NetworkInterface) nifs
						.nextElement()).getInetAddresses();
				if (addrs == null)
					continue;
				// Skips loopback addresses, and jumps to the next interface when this one runs out
				// of addresses.
				do {
					if (!(addrs.hasMoreElements()))
						continue nextInterface;
					result = (InetAddress) addrs.nextElement();
				} while (result.isLoopbackAddress());
				return result;
			}
		} catch (SocketException e) {
			TLog.logException(e);
		}
		return null;
	}

	@Override
	public String getOperatorName() {
		String type = "Unknown";
		String imsi = this.telephonyManager.getSubscriberId();
		// A missing subscriber id, as well as any unmatched prefix, yields "Unknown"; the listed
		// prefixes map to fixed labels.
		if (imsi == null)
			return type;
		if ((imsi.startsWith("46000")) || (imsi.startsWith("46002"))) {
			type = "中国移动";
		} else if (imsi.startsWith("46001")) {
			type = "中国联通";
		} else if (imsi.startsWith("46003")) {
			type = "中国电信";
		}
		return type;
	}

}
