/*
 * Adapts network flow callbacks into BeaconHelper reports, choosing between a no-network event and
 * a regular failure event based on the error value. Request callbacks are ignored, and every
 * protocol failure is also forwarded to MtaHelper.
 */
package com.tencent.common.beacon;

import com.tencent.common.mta.MtaHelper;
import com.tencent.qt.alg.network.NetworkFlowController;

public class NetworkStats implements NetworkFlowController {
  @Override
  public void onProtocolSuccess(int sessionType, int cmd, int serial, int seq, int bytes, int elapse) {
    BeaconHelper.reportProxy(sessionType, cmd, serial, elapse, bytes);
  }

  @Override
  public void onProtocolRequest(int sessionType, int cmd, int serial, int bytes, int elapse) {
  }

  @Override
  public void onHostResolved(int sessionType, String hostname, String ip, int hide) {
    BeaconHelper.reportHostResolve(hostname, ip, hide);
  }

  @Override
  public void onConnectSuccess(int sessionType, String hostname, int port, int hide, boolean connSuc) {
    BeaconHelper.reportConnect(hostname, port, hide, connSuc);
  }

  @Override
  public void onConnectFail(int sessionType, String hostname, int port, String failCode, boolean connSuc) {
    // Network-unavailable failures become a Connect_NoNetwork event instead of a Connect_First or
    // Connect_Retry failure.
    if ("ERROR_NETWORK_UNAVAILABLE".equals(failCode)) {
      BeaconHelper.reportConnectNoNetwork(hostname, port);
    } else {
      BeaconHelper.reportConnectFail(hostname, port, failCode, connSuc);
    }
  }

  @Override
  public void onProtocolFail(int sessionType, String address, int port, int cmd, int serial, int bytes, int elapse, boolean isSuccess) {
    // Only when isSuccess is true and elapse is not -1 is elapse sent, as a string, as the proxy
    // fail code; every other case becomes Protocol_NoNetwork.
    if (isSuccess && elapse != -1) {
      BeaconHelper.reportProxyFail(sessionType, cmd, serial, address, port, String.valueOf(elapse));
    } else {
      BeaconHelper.reportProtocolNoNetwork(cmd, serial);
    }
    MtaHelper.reportFailSampled(cmd, serial, address, port, isSuccess, elapse);
  }

  @Override
  public void onHostResolveFail(int sessionType, String hostname, int errorCode) {
    // An error code of -1 is treated as no network, and that -1 is also passed as the port value.
    if (errorCode == -1) {
      BeaconHelper.reportConnectNoNetwork(hostname, errorCode);
    } else {
      BeaconHelper.reportHostResolveFail(hostname, String.valueOf(errorCode));
    }
  }

}
