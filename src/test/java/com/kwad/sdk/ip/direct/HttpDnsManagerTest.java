package com.kwad.sdk.ip.direct;

import static org.junit.Assert.assertEquals;

import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** HTTP-DNS probes the server's IPs (here a loopback listener), answers with the one that connects, and drops it when it fails. */
@RunWith(RobolectricTestRunner.class)
public class HttpDnsManagerTest {
    @Test
    public void choosesAReachableIpAndDropsItOnFailure() throws Exception {
        ServiceProvider.init(RuntimeEnvironment.getApplication());
        ServiceProvider.put(ConfigService.class, new ConfigService() {
            @Override
            public boolean isIpDirectEnabled() {
                return true;
            }

            @Override
            public int getIpProbeTimeout() {
                return 500;
            }
        });
        try (ServerSocket server = new ServerSocket(0, 10, java.net.InetAddress.getLoopbackAddress())) {
            IpProber.port = server.getLocalPort();
            HttpDnsInfo.IpInfo ip = new HttpDnsInfo.IpInfo();
            ip.ip = "127.0.0.1";
            ip.weight = 1;
            HttpDnsInfo info = new HttpDnsInfo();
            info.recommendList = new ArrayList<>(Collections.singletonList(ip));
            info.backUpList = new ArrayList<>();
            info.otherList = new ArrayList<>();
            HttpDnsManager.updateIpInfo(info);
            for (int i = 0; i < 50 && HttpDnsManager.getCurrentIp().isEmpty(); i++) {
                Thread.sleep(100);
            }
            assertEquals("127.0.0.1", HttpDnsManager.getCurrentIp());
            assertEquals(1, HttpDnsManager.getType());
            assertEquals("127.0.0.1", HttpDnsManager.resolveHost(""));
            HttpDnsManager.onIpFailed();
            assertEquals("", HttpDnsManager.getCurrentIp());
        } finally {
            IpProber.port = IpProber.defaultPort;
        }
    }
}
