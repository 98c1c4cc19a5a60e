package com.kwad.framework.filedownloader;

import android.content.Context;

/** Stand-in for the SDK framework's obfuscated file-downloader entry (not in the tree): ap = set up, aS = a task for a URL. */
public final class r {
    private static Context context;

    public static void ap(Context ctx) {
        context = ctx;
    }

    public static void uv() {
    }

    public static a_2 aS(String url) {
        return new a_2(url);
    }
}
