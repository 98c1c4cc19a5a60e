package com.kwad.sdk.core.network;

/** Stand-in for the ad SDK's HTTP result (not in the tree): code, status, body and the failure if any. */
public class HttpResult {
    public int code = -1;
    public int statusCode = -1;
    public String body;
    public Exception exception;
}
