/*
 * Each method takes the session type first, so one implementation can tell apart reports from
 * several sessions. The failure callbacks carry an error or fail code; a failed protocol round
 * trip also reports the address, port, command and byte count.
 */
package com.tencent.qt.alg.network;

/**
 * Hears each step of the network flow: host resolution, connection and protocol round trips.
 */
public interface NetworkFlowController {

	void onProtocolSuccess(int sessionType, int cmd, int serial, int seq, int bytes, int elapse);

	void onProtocolRequest(int sessionType, int cmd, int serial, int bytes, int elapse);

	void onHostResolved(int sessionType, String hostname, String ip, int hide);

	void onConnectSuccess(int sessionType, String hostname, int port, int hide, boolean connSuc);

	void onConnectFail(int sessionType, String hostname, int port, String failCode, boolean connSuc);

	void onProtocolFail(int sessionType, String address, int port, int cmd, int serial, int bytes, int elapse, boolean isSuccess);

	void onHostResolveFail(int sessionType, String hostname, int errorCode);
}
