package com.kwad.sdk.core.network;

/** Stand-in for the ad SDK's network error codes (not in the tree): the ones the HTTP client names. */
public enum NetworkError {
    TIMEOUT(-1001, "timeout"), UNKNOWN(-1000, "unknown error");

    public final int errorCode;
    public final String msg;

    NetworkError(int errorCode, String msg) {
        this.errorCode = errorCode;
        this.msg = msg;
    }
}
