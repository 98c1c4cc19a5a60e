package com.kwad.sdk.core.network;

/** Stand-in for the ad SDK's load error codes (not in the tree): the ones the loaders name. */
public enum ErrorCode {
    NO_AD_DATA(40003, "no ad"), AD_CACHE_FAILED(40004, "ad cache failed");

    public final int errorCode;
    public final String msg;

    ErrorCode(int errorCode, String msg) {
        this.errorCode = errorCode;
        this.msg = msg;
    }
}
