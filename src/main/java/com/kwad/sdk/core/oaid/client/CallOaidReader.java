package com.kwad.sdk.core.oaid.client;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.ixvomex.same.walk.StringDecoder;

/**
 * Gets an OAID by calling a named method on a content provider and reading the returned Bundle.
 * The string is accepted only when the bundle's status integer is 0; otherwise, or on any
 * exception, the result is empty.
 */
public final class CallOaidReader {
    private Context mContext;

    public CallOaidReader(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String str = "";
        try {
            Uri uri = Uri.parse(StringDecoder.decode(""));
            Bundle bundle2;
            // Above API 17 a ContentProviderClient is used; it is closed with close() from API 24,
            // where that method exists, and with release() before.
            if (Build.VERSION.SDK_INT > 17) {
                // This returns null when no provider matches the URI; the following call then
                // throws, is caught, and the result stays empty.
                ContentProviderClient acquireContentProviderClient = mContext.getContentResolver().acquireContentProviderClient(uri);
                bundle2 = acquireContentProviderClient.call(StringDecoder.decode(""), null, null);
                if (Build.VERSION.SDK_INT >= 24) {
                    acquireContentProviderClient.close();
                } else {
                    acquireContentProviderClient.release();
                }
            } else {
                bundle2 = mContext.getContentResolver().call(uri, StringDecoder.decode(""), null, null);
            }
            if (bundle2 != null) {
                // The default of -1 means a missing status key never counts as success.
                if (bundle2.getInt(StringDecoder.decode(""), -1) == 0) {
                    str = bundle2.getString(StringDecoder.decode(""));
                }
                String string = bundle2.getString(StringDecoder.decode(""));
                new StringBuilder(StringDecoder.decode("")).append(str).append(StringDecoder.decode("")).append(string);
            }
        } catch (Exception ignored) {
        }
        return str;
    }
}
