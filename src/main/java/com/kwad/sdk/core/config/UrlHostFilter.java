/*
 * Decides whether a URL's host contains any of a fixed list of keywords or any domain returned by
 * ConfigDomains.getDomains(). Parsing errors, empty input and URLs without a host all yield false.
 */
package com.kwad.sdk.core.config;

import android.text.TextUtils;

import com.ixvomex.same.walk.StringDecoder;

import java.net.URI;

public final class UrlHostFilter {
    private static final String[] blockedHostKeywords = {StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};

    public static boolean isListedUrl(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        try {
            // getHost is null for relative or opaque URIs, and both matchers treat a null host as
            // no match.
            String host = new URI(str).getHost();
            return matchesBuiltinHost(host) || matchesDynamicHost(host);
        } catch (Exception unused) {
            return false;
        }
    }

    private static boolean matchesBuiltinHost(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        for (String str2 : blockedHostKeywords) {
            // This is a plain substring test, so a host such as "cdn.x.com" matches the entry
            // "x.com" and also "x.com.other".
            if (str.contains(str2)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matchesDynamicHost(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        for (String str2 : ConfigDomains.getDomains()) {
            if (str.contains(str2)) {
                return true;
            }
        }
        return false;
    }
}
