package com.kwad.sdk.core.crypto;

import java.util.Map;

/** Stand-in for the ad SDK's request codec contract (not in the tree): headers, body encryption, signing, response decryption. */
public interface RequestCodec {
    void fillHeaders(Map<String, String> headers);

    String encrypt(String data);

    void addSignature(String url, Map<String, String> additionalHeaders, String content);

    String getResponseData(String content);
}
