/*
 * Background job started by DomainUitl.startRefresh that resolves the configured host and stores
 * the addresses getConnectHost reads.
 */
package com.tencent.tgaapp.base.uitl;

import android.util.Log;

final class DomainRefreshTask implements Runnable{
    public void run(){
        try {
            // The list is stored before the joined string, so once httpDnsIp leaves "-1" the list
            // is already set; "[a, b]" becomes "a, b", and an empty list becomes "".
            DomainUitl.httpDnsIps = DomainUitl.resolveHosts(NetworkDomainUtil.getHost());

            if (DomainUitl.httpDnsIps != null) {
                DomainUitl.httpDnsIp = DomainUitl.httpDnsIps.toString().replace("[", "").replace("]", "");
                Log.i("DomainUitl", "httpDns is " + DomainUitl.httpDnsIp);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
