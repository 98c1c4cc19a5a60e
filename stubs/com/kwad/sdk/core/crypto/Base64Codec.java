package com.kwad.sdk.core.crypto;

import android.util.Base64;

/** Stand-in for the ad SDK's Base64 codec (not in the tree): android.util.Base64 without line breaks. */
public final class Base64Codec {
    private static final Base64Codec ENCODER = new Base64Codec(), DECODER = new Base64Codec();

    public static Base64Codec getEncoder() {
        return ENCODER;
    }

    public static Base64Codec getDecoder() {
        return DECODER;
    }

    public byte[] encode(byte[] data) {
        return Base64.encode(data, Base64.NO_WRAP);
    }

    public byte[] decode(byte[] data) {
        return Base64.decode(data, Base64.NO_WRAP);
    }
}
