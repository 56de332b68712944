package com.tencent.tgaapp.base.uitl;

import com.tencent.msdk.dns.MSDKDnsResolver;

import java.util.Vector;

public class DomainUitl {
    /**
     * Written by DomainRefreshTask on a background thread. "-1" means no refresh has finished yet.
     */
    static 	Vector<String> httpDnsIps = null;
    static String httpDnsIp = "-1";
    public static void startRefresh()
    {
        new Thread(new DomainRefreshTask()).start();
    }

    /**
     * Never returns null. A failed or null lookup gives an empty vector. A ";"-separated answer
     * gives one entry per part.
     */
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
            returnIp = httpDnsIps.get(0) + port;
        } else {
            returnIp= NetworkDomainUtil.getHost() + port;
        }
        return returnIp;
    }
}
