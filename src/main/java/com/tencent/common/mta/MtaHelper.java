/*
 * Passes named events with string properties to StatService.a, optionally adding a uin property,
 * and passes protocol failures on only at a sampled rate. reportEvent and reportEventOptionalUin
 * both funnel into reportEventWithUin, which supplies an empty property set, the uin and an
 * application context fetched on first use. Failure reports flow from reportFailSampled to
 * reportFailIfSampled to reportProtocolFailure and back into reportEvent. The static sampleCounter
 * persists across calls, so with a constant positive interval N, one report goes out per N counted
 * failures.
 */
package com.tencent.common.mta;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.common.base.BaseApp;
import com.tencent.common.log.TLog;
import com.tencent.qt.alg.network.Network;
import com.tencent.stat.StatConfig;
import com.tencent.stat.StatService;

import java.net.InetAddress;
import java.util.Properties;

public class MtaHelper {
    private static Context appContext;
    /**
     * Attached as the uin property when callers ask for it; while null or empty, no uin property
     * is added.
     */
    private static String defaultUin;
    /**
     * Counted failures since the last report; lowered by the interval on each report.
     */
    private static int sampleCounter = 0;


    public static void reportEvent(String eventId, Properties props) {
        reportEventOptionalUin(eventId, props, true);
    }

    public static void reportEventOptionalUin(String eventId, Properties props, boolean includeUin) {
        // Passing false sends null, so the event carries no uin property.
        reportEventWithUin(eventId, props, includeUin ? defaultUin : null);
    }

    /**
     * Changes the caller's props in place, overwriting any uin key when uin is non-empty;
     * exceptions are printed rather than thrown to the caller.
     */
    public static void reportEventWithUin(String eventId, Properties props, String uin) {
        try {
            if (props == null) {
                props = new Properties();
            }
            if (!TextUtils.isEmpty(uin)) {
                props.setProperty("uin", uin);
            }
            if (appContext == null) {
                appContext = BaseApp.getInstance();
            }
            StatService.a(appContext, eventId, props);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Counts a failure only when first is true and interval is not -1; the sampling interval
     * itself comes from StatConfig.a inside reportFailIfSampled.
     */
    public static void reportFailSampled(int protocolType, int errorCode, String proxyAddr, int proxyPort, boolean first, int interval) {
        if (first && interval != -1) {
            try {
                sampleCounter++;
                reportFailIfSampled(protocolType, errorCode, proxyAddr, proxyPort);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static void reportFailIfSampled(int protocolType, int errorCode, String proxyAddr, int port) {
        int sampleInterval = 1;
        String intervalCfg = StatConfig.a("fail_sample_interval", "");

        TLog.logDebug("MtaHelper", "Mta fail_sample_interval: " + intervalCfg);

        try {
            // Empty or non-numeric text falls back to 1, which reports every counted failure; e.g.
            // "abc" throws NumberFormatException and yields 1.
            sampleInterval = TextUtils.isEmpty(intervalCfg) ? 1 : Integer.parseInt(intervalCfg);
        } catch (Throwable e) {
            sampleInterval = 1;
            e.printStackTrace();
        }

        if (sampleCounter >= sampleInterval) {
            reportProtocolFailure(protocolType, errorCode, proxyAddr, port);
            // With interval 3, counts 1 and 2 send nothing, and count 3 reports and drops the
            // counter to 0; subtracting rather than zeroing keeps surplus counts if the interval
            // shrinks.
            sampleCounter -= sampleInterval;
            sampleCounter = Math.max(sampleCounter, 0);
        }
    }

    private static void reportProtocolFailure(int protocolType, int errorCode, String proxyHost, int proxyPort) {
        Properties p = new Properties();
        // e.g. protocolType 0x1a2 and errorCode 5 give "01a2_05"; the widths are minimums, so
        // larger values print in full.
        p.setProperty("protocol", String.format("%04x_%02x", protocolType, errorCode));
        InetAddress ip = Network.getInstance().getIpAddress();
        // Null network values become "Unknown" because Properties.setProperty rejects null values.
        String ipAddr = ip == null ? "Unknown" : ip.getHostAddress();
        String apn = Network.getInstance().getApn();
        if (apn == null) {
            apn = "Unknown";
        }

        String serviceIp = Network.getInstance().getServiceIp();
        if (serviceIp == null) {
            serviceIp = "Unknown";
        }
        p.setProperty("ip", ipAddr);
        p.setProperty("apn", apn);
        // A null proxyHost still yields text such as "null:8080".
        p.setProperty("proxy_ip", proxyHost + ":" + proxyPort);
        p.setProperty("service", serviceIp);

        reportEvent("Protocol_Fail_Multi", p);
    }
}
