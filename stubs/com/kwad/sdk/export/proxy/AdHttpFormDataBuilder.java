package com.kwad.sdk.export.proxy;

/** Stand-in for the ad SDK's multipart form builder contract (not in the tree). */
public interface AdHttpFormDataBuilder {
    void addFormDataPart(String key, String value);

    void addFormDataPart(String partName, String fileName, String mediaType, byte[] bin);
}
