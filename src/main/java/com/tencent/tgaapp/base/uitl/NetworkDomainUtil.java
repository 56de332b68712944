/*
 * Supplies the backend host and ports. getServerAddress reads its source again on every call, so
 * getHost, getHttpPort and getTcpPort each do a fresh lookup and split on ":". getPrimaryHost runs
 * the configured host through DomainUitl.resolveHosts to prefer the first resolved address.
 */
package com.tencent.tgaapp.base.uitl;

import android.util.Log;

import com.tencent.tgaapp.base.TGAApplication;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.Vector;

public class NetworkDomainUtil {

    /**
     * The backend address, read here and nowhere else: the system property tga.server
     * (host:httpPort:tcpPort), else assets/server.ini (host, http_port, tcp_port).
     */
    static String[] getServerAddress() {
        String address = System.getProperty("tga.server");
        if (address == null) {
            // Defaults apply per key, so a missing or partial server.ini still yields three parts.
            Properties properties = new Properties();
            try {
                InputStream in = TGAApplication.getInstance().getAssets().open("server.ini");
                try {
                    properties.load(in);
                } finally {
                    in.close();
                }
            } catch (IOException e) {
                Log.e("NetworkDomainUtil", "no assets/server.ini", e);
            }
            address = properties.getProperty("host", "conn.app.example") + ":" + properties.getProperty("http_port", "80")
                    + ":" + properties.getProperty("tcp_port", "8000");
        }
        // Parts are used by position: [0] host, [1] HTTP port, [2] TCP port; a property with fewer
        // than three parts, or a non-numeric port, makes the port getters throw.
        return address.split(":");
    }

    public static String getHost() {
        return getServerAddress()[0];
    }

    public static int getHttpPort() {
        return Integer.parseInt(getServerAddress()[1]);
    }

    public static int getTcpPort() {
        return Integer.parseInt(getServerAddress()[2]);
    }

    /** An IPv4 literal needs no name lookup. */
    public static boolean isIpLiteral(String host) {
        // Only the shape is checked: four dot-separated groups of one to three digits.
        return host.matches("\\d{1,3}(\\.\\d{1,3}){3}");
    }

    /**
     * Keeps the configured host when resolution returns no entries.
     */
    public static String getPrimaryHost() {
        String primaryHost = getHost();
        Vector<String> hosts;
        hosts = DomainUitl.resolveHosts(primaryHost);
        if (hosts != null && hosts.size()>0) {
            primaryHost = hosts.get(0);
        }
        return primaryHost;
    }
}
