/*
 * Turns connection, host-resolution and protocol results into named events with string parameter
 * maps, and sends every event through sendAction, which writes it to the debug log and calls init.
 * Event names are built from fixed prefixes plus a host name or a hex-formatted command key. First
 * connection attempts also feed an aggregate ConnectServer event. Proxy results are recorded
 * twice, once per command and once under Proxy_all.
 */
package com.tencent.common.beacon;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class BeaconHelper {

  /**
   * Set to true by the first init call and never reset, so onInitialized runs only on the call
   * that flips it.
   */
  private static boolean initialized;

  private static void init() {
    if (!initialized) {
      initialized = true;
      onInitialized();
    }
  }

  private static void onInitialized() {
  }

  /**
   * Session type 0 maps to Proxy_, 1 to Dir_, and any other value to Protocol_; for example (2,
   * 0x12, 1) gives Protocol_0012_01.
   */
  public static String buildKey(int sessionType, int cmd, int serial) {
    String keyPrefix = null;
    if (sessionType == 0) {
      keyPrefix = "Proxy_";
    } else if (sessionType == 1) {
      keyPrefix = "Dir_";
    } else {
      keyPrefix = "Protocol_";
    }
    return formatKey(keyPrefix, cmd, serial);
  }

  public static String formatKey(String keyPrefix, int cmd, int serial) {
    // The command is zero-padded to at least four hex digits and the serial to at least two; wider
    // values are printed in full, so cmd 0x12345 gives 12345.
    return keyPrefix + String.format("%04x_%02x", cmd, serial);
  }

  public static void reportConnect(String hostName, int port, long elapse, boolean isRetry) {
    Map<String, String> params = new HashMap<String, String>();
    params.put("SUC_PORT", "" + port);
    String eventCode = null;
    if (isRetry) {
      eventCode = "Connect_Retry_" + hostName;
    } else {
      eventCode = "Connect_First_" + hostName;
      // Only first attempts also count toward the aggregate ConnectServer elapse; the size of -1
      // means no payload size is given.
      reportElapse("ConnectServer", elapse, -1);
    }
    sendAction(eventCode, true, elapse, -1, params);
  }

  public static void reportConnectFail(String hostName, int port, String failCode, boolean isRetry) {
    String eventCode = null;
    Map<String, String> params = new HashMap<String, String>();
    params.put("FAIL_PORT", "" + port);
    if (failCode != null) {
      params.put("param_FailCode", failCode);
    }
    if (isRetry) {
      eventCode = "Connect_Retry_" + hostName;
    } else {
      eventCode = "Connect_First_" + hostName;
      // Only first attempts feed the aggregate ConnectServer failure event; retries report just
      // the per-host event.
      reportFailure("ConnectServer", failCode);
    }
    sendAction(eventCode, false, -1, -1, params);
  }

  public static void reportHostResolveFail(String hostName, String failCode) {
    Map<String, String> params = new HashMap<String, String>();
    if (failCode != null) {
      params.put("param_FailCode", failCode);
    }
    sendAction("HostResolve_" + hostName, false, -1, -1, params);
  }

  public static void reportHostResolve(String hostName, String result, long elapse) {
    Map<String, String> params = new HashMap<String, String>();
    params.put("IP_RESULT", result);
    sendAction("HostResolve_" + hostName, true, elapse, -1, params);
  }

  public static void reportConnectNoNetwork(String hostName, int port) {
    Map<String, String> params = new HashMap<String, String>();
    params.put("IP", hostName);
    params.put("PORT", "" + port);
    reportWithFailCode("Connect_NoNetwork", params, "NoNetwork");
  }

  public static void reportProxy(int sessionType, int cmd, int serial, long elapse, long size) {
    // Session type 1 is skipped, so keys built here only ever start with Proxy_ or Protocol_.
    if (sessionType != 1) {
      reportElapse(buildKey(sessionType, cmd, serial), elapse, size);
      reportElapse("Proxy_all", elapse, size);
    }
  }

  public static void reportProxyFail(int sessionType, int cmd, int serial, String serverIp,
      int port, String failCode) {
    if (sessionType != 1) {
      String eventCode = BeaconHelper.buildKey(sessionType, cmd, serial);

      Map<String, String> params = new HashMap<String, String>();
      params.put("Host_Port", serverIp + "_" + port);

      // reportFailWithParams writes param_FailCode into this same map, so both events carry
      // Host_Port and the fail code.
      reportFailWithParams(eventCode, failCode, params);
      reportFailWithParams("Proxy_all", failCode, params);
    }
  }

  public static void reportProtocolNoNetwork(int cmd, int serial) {
    Map<String, String> params = new HashMap<String, String>();
    params.put("CMD", String.format("%04x_%02x", cmd, serial));
    reportWithFailCode("Protocol_NoNetwork", params, "NoNetwork");
  }

  public static void reportElapse(String eventCode, long elapse, long size) {
    Map<String, String> params = new HashMap<String, String>();
    // A negative elapse, such as the -1 used on failure paths, is left out of the parameters but
    // is still passed to sendAction.
    if (elapse >= 0) {
      params.put("param_Elapse", elapse + "");
    }
    sendAction(eventCode, true, elapse, size, params);
  }

  public static void reportFailure(String eventCode, String failCode) {
    reportFailWithParams(eventCode, failCode, null);
  }

  public static void reportFailWithParams(String eventCode, String failCode, Map<String, String> params) {
    // A null map is replaced so the fail code can still be attached; a non-null map is modified in
    // place.
    if (params == null) {
      params = new HashMap<String, String>();
    }
    if (failCode != null) {
      params.put("param_FailCode", failCode);
    }
    sendAction(eventCode, false, -1, -1, params);
  }

  public static void reportWithFailCode(String eventCode, Map<String, String> params, String failCode) {
    // With null params, the fail code is dropped and null is sent.
    if (params != null) {
      params.put("param_FailCode", failCode);
    }
    sendAction(eventCode, true, -1, -1, params);
  }

  public static void sendAction(String eventCode, boolean isSuccess, long elapse, long size, Map<String, String> params) {
    // Catching Exception keeps reporting from throwing into its callers; any failure is logged at
    // error level instead.
    try {
      Log.d("BeaconHelper", String.format("onUserAction name:%s success:%b elapse:%d size:%d params:%s", eventCode, isSuccess, elapse, size, params));
      init();
    } catch (Exception e) {
      Log.e("BeaconHelper", e.toString());
    }
  }
}
