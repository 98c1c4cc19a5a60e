/*
 * Holds a fixed set of allowed names, filled once when the class loads, and answers whether a
 * given tag is one of them.
 */
package com.kwad.sdk.core.webview.stats;

import com.ixvomex.same.walk.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public final class MethodWhitelist {
    /**
     * After the static block the list is never changed. There are fifteen entries, and contains
     * checks each one with equals, so a tag passes only on an exact, case-sensitive match.
     */
    private static final List<String> methods = new ArrayList<>();

    static {
        methods.add(StringDecoder.decode(""));
        methods.add(StringDecoder.decode(""));
        methods.add(StringDecoder.decode(""));
        methods.add(StringDecoder.decode(""));
        methods.add(StringDecoder.decode(""));
        methods.add(StringDecoder.decode(""));
        methods.add(StringDecoder.decode(""));
        methods.add(StringDecoder.decode(""));
        methods.add(StringDecoder.decode(""));
        methods.add(StringDecoder.decode(""));
        methods.add(StringDecoder.decode(""));
        methods.add(StringDecoder.decode(""));
        methods.add(StringDecoder.decode(""));
        methods.add(StringDecoder.decode(""));
        methods.add(StringDecoder.decode(""));
    }

    public static boolean isAllowed(String tag) {
        return methods.contains(tag);
    }
}
