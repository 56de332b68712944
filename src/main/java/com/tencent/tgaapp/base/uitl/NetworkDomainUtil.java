package com.tencent.tgaapp.base.uitl;

import java.util.Vector;

public class NetworkDomainUtil {

    /**
     * Uses the first resolved address, or the domain name itself when resolution yields nothing.
     */
    public static String getPrimaryHost() {
        String primaryHost = "conn.app.example";
        Vector<String> hosts;
        hosts = DomainUitl.resolveHosts("conn.app.example");
        if (hosts != null && hosts.size()>0) {
            primaryHost = hosts.get(0);
        }
        return primaryHost;
    }
}
