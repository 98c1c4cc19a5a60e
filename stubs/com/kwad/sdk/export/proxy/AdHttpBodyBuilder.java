package com.kwad.sdk.export.proxy;

/** Stand-in for the ad SDK's request body contract (not in the tree): fills a multipart form. */
public interface AdHttpBodyBuilder {
    void buildFormData(AdHttpFormDataBuilder builder);
}
