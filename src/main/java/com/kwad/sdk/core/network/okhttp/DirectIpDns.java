/*
 * Resolves host names for OkHttp by first asking HttpDnsManager for an IP string and expanding it
 * to addresses. When that string is empty or yields no addresses, the platform resolver answers
 * instead.
 */
package com.kwad.sdk.core.network.okhttp;

import android.text.TextUtils;

import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.ip.direct.HttpDnsManager;
import com.ixvomex.same.walk.StringDecoder;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import okhttp3.Dns;

public final class DirectIpDns implements Dns {

    private static final Dns SYSTEM = Dns.SYSTEM;

    @Override
    public final List<InetAddress> lookup(String hostname) throws UnknownHostException {
        final String directIp = HttpDnsManager.resolveHost(hostname);
        if (TextUtils.isEmpty(directIp)) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + Dns.SYSTEM.lookup(hostname));
            return SYSTEM.lookup(hostname);
        }

        // getAllByName parses an IP literal without a lookup; if the string cannot be resolved,
        // its UnknownHostException reaches OkHttp instead of falling back.
        final List<InetAddress> inetAddressList = Arrays.asList(InetAddress.getAllByName(directIp));
        if (inetAddressList == null || inetAddressList.isEmpty()) {
            return SYSTEM.lookup(hostname);
        }

        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + inetAddressList);

        return inetAddressList;
    }
}
