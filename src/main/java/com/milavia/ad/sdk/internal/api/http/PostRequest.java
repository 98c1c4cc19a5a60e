/*
 * Builds a request that sends its parameters as the body instead of in the URL, optionally
 * gzip-compressed.
 */
package com.milavia.ad.sdk.internal.api.http;

import com.ixvomex.same.walk.StringDecoder;

public class PostRequest extends Request {

    public PostRequest(String url, RequestParams params) {
        this(url, params, false);
    }

    public PostRequest(String url, RequestParams params, boolean gzipRequest) {
        // Passes null params so the parent appends nothing to the URL; for that reason the null
        // check can only run after super.
        super(url, null, gzipRequest);
        if (params == null) throw new IllegalArgumentException(StringDecoder.decode(""));

        httpMethod = StringDecoder.decode("");
        contentType = params.getContentType();
        // For a map-only RequestParams this is null, and isDoOutput then makes perform send no
        // body.
        requestBody = params.flatToBytes();
    }
}
