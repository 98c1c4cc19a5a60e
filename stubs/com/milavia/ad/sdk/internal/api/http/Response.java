// Stand-in for the ad aggregator SDK's HTTP response (com.milavia.ad.sdk.internal.api.http.Response), which no
// registry serves: what Request.perform read from the connection.
package com.milavia.ad.sdk.internal.api.http;

public class Response {
    public final int responseCode;
    public final String contentType;
    public final String content;

    public Response(int responseCode, String contentType, String content) {
        this.responseCode = responseCode;
        this.contentType = contentType;
        this.content = content;
    }
}
