package com.kwad.sdk.crash.utils;

import android.database.Cursor;

import java.io.Closeable;

/** Stand-in for the ad SDK's IO helper (not in the tree): closes quietly. */
public final class IoUtils {
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    public static void closeQuietly(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception ignored) {
            }
        }
    }
}
