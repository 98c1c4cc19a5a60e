package com.kwad.sdk.core.network;

/** Stand-in for the ad SDK's obfuscated error table (not in the tree): asx = bad data, asy = no ad. */
public final class e {
    public static final e asx = new e(40001, "data parse error");
    public static final e asy = new e(40003, "no ad");

    public final int errorCode;
    public final String msg;

    private e(int errorCode, String msg) {
        this.errorCode = errorCode;
        this.msg = msg;
    }
}
