/*
 * Holds a MIME type string and three shared constants used by the parameter classes; toString
 * returns the raw string for use as a header value.
 */
package com.milavia.ad.sdk.internal.api.http;

import com.ixvomex.same.walk.StringDecoder;

public class ContentType {
    public final String mimeType;

    public ContentType(String mimeType) {
        this.mimeType = mimeType;
    }

    public static final ContentType
            FORMED = new ContentType(StringDecoder.decode("")),
            JSON = new ContentType(StringDecoder.decode("")),
            TEXT_PLAIN = new ContentType(StringDecoder.decode(""));

    @Override
    public String toString() {
        return mimeType;
    }
}
