package com.tencent.qt.alg.network;

import com.tencent.common.base.BaseApp;
import com.tencent.tgaapp.base.uitl.NetworkDomainUtil;

import java.net.InetAddress;

/**
 * The device's network as the reports see it, read through a SmartNetworkSensor.
 */
public class Network {
	private static Network instance;
	private final NetworkSensor sensor;

	private Network(NetworkSensor sensor) {
		this.sensor = sensor;
	}

	public static synchronized Network getInstance() {
		if (instance == null) {
			instance = new Network(new SmartNetworkSensor(BaseApp.getInstance()));
		}
		return instance;
	}

	public InetAddress getIpAddress() {
		return sensor.getLocalAddress();
	}

	public String getApn() {
		return sensor.getNetworkName();
	}

	/**
	 * The backend host the app connects to.
	 */
	public String getServiceIp() {
		return NetworkDomainUtil.getHost();
	}
}
