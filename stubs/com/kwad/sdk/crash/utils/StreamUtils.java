package com.kwad.sdk.crash.utils;

import java.io.IOException;
import java.io.Reader;

/** Stand-in for the ad SDK's stream helper (not in the tree): reads a reader to its end. */
public final class StreamUtils {
    public static String readToString(Reader reader) throws IOException {
        StringBuilder sb = new StringBuilder();
        char[] buffer = new char[4096];
        int n;
        while ((n = reader.read(buffer)) != -1) {
            sb.append(buffer, 0, n);
        }
        return sb.toString();
    }
}
