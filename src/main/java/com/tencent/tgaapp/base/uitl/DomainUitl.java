/*
 * Resolves the backend host through MSDKDnsResolver and picks the address to connect to.
 * startRefresh runs DomainRefreshTask on a new thread, which fills the two volatile fields;
 * getConnectHost reads them from any thread and uses the configured host from NetworkDomainUtil
 * until a non-empty result arrives.
 */
package com.tencent.tgaapp.base.uitl;

import com.tencent.msdk.dns.MSDKDnsResolver;

import java.util.Vector;

public class DomainUitl {
    static volatile Vector<String> httpDnsIps = null;
    /**
     * "-1" means no refresh has finished yet.
     */
    static volatile String httpDnsIp = "-1";
    public static void startRefresh()
    {
        new Thread(new DomainRefreshTask()).start();
    }

    public static Vector<String> resolveHosts(String host){
        Vector<String> v = new Vector<>();
        String tempIp = null;
        if (NetworkDomainUtil.isIpLiteral(host)) {
            v.add(host);
            return v;
        }
        try{
            tempIp = MSDKDnsResolver.getInstance().resolve(host);
        }catch(Exception e){
            e.printStackTrace();
        }
        if (tempIp != null) {
            if(tempIp.contains(";")){
                String[] vip=tempIp.split(";");
                for (int i = 0; i < vip.length; i ++) {
                    v.add(vip[i]);
                }
            } else {
                v.add(tempIp);
            }
        }
        return v;
    }



    public static String getConnectHost() {
        String returnIp = "";
        String port = ":" + NetworkDomainUtil.getHttpPort();
        if ("-1".equals(httpDnsIp)) {
            returnIp= NetworkDomainUtil.getHost() + port;
        } else if (httpDnsIp != null && !"".equals(httpDnsIp)){
            // the first resolved address: httpDnsIp joins all of them
            String first = firstIp(httpDnsIps);
            returnIp = (first != null ? first : NetworkDomainUtil.getHost()) + port;
        } else {
            returnIp= NetworkDomainUtil.getHost() + port;
        }
        return returnIp;
    }

    private static String firstIp(Vector<String> ips) {
        if (ips == null) {
            return null;
        }
        // Locking the Vector keeps isEmpty and get(0) consistent with other synchronized use of
        // the same list.
        synchronized (ips) {
            return ips.isEmpty() ? null : ips.get(0);
        }
    }
}
