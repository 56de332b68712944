package com.tencent.qt.alg.network;

import java.net.InetAddress;

/**
 * What the device's network looks like: its name (APN or WIFI), local address and operator.
 */
public interface NetworkSensor {

	String getNetworkName();

	InetAddress getLocalAddress();

	String getOperatorName();
}
