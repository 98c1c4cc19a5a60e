package com.ixvomex.same.walk;

import android.webkit.CookieManager;

/**
 * The Cookie header value that the system's cookie store holds for a URL (null when it has none).
 */
public class CookieBuilder {
    public static String build(String url) {
        return CookieManager.getInstance().getCookie(url);
    }
}
