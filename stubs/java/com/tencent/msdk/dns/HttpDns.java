package com.tencent.msdk.dns;

/**
 * Stand-in: the HTTP-DNS service's helper. No HTTP-DNS service is configured (assets/dnsconfig.ini
 * names none), so MSDKDnsResolver answers with the system resolver; encrypt and decrypt pass text
 * through unchanged.
 */
public class HttpDns {
    public static String configKey = "";

    public static String encrypt(String data, String key) {
        return data;
    }

    public static String decrypt(String data, String key) {
        return data;
    }

    public static boolean isValidIp(String ip) {
        return ip != null && ip.matches("\\d{1,3}(\\.\\d{1,3}){3}");
    }
}
