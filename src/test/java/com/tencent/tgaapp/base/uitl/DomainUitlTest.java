/*
 * Checks how DomainUitl derives the connect address and how NetworkDomainUtil derives the TCP port
 * from the server setting, and that an IP literal resolves to itself. Its static HTTP-DNS fields
 * are set directly to stand for a finished lookup.
 */
package com.tencent.tgaapp.base.uitl;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.Vector;

@RunWith(RobolectricTestRunner.class)
public class DomainUitlTest {

    @After
    public void tearDown() {
        // These statics outlive a test, so they are put back to null and "-1" after each one.
        DomainUitl.httpDnsIps = null;
        DomainUitl.httpDnsIp = "-1";
    }

    @Test
    public void theServerSettingGivesHostAndPortsAndAnIpLiteralSkipsHttpDns() {
        assertEquals("127.0.0.1:18080", DomainUitl.getConnectHost());
        // Both ports come from the same host setting: 18080 for HTTP and 18081 for TCP.
        assertEquals(18081, NetworkDomainUtil.getTcpPort());
        // MSDKDnsResolver was never initialised: a lookup through it would give nothing
        assertEquals(Collections.singletonList("127.0.0.1"), DomainUitl.resolveHosts("127.0.0.1"));
    }

    @Test
    public void twoResolvedAddressesStillGiveOneHostAndPort() {
        DomainUitl.httpDnsIps = new Vector<String>(Arrays.asList("127.0.0.2", "127.0.0.3"));
        DomainUitl.httpDnsIp = "127.0.0.2, 127.0.0.3";
        assertEquals("127.0.0.2:18080", DomainUitl.getConnectHost());
    }
}
