package com.kwad.sdk.core;

/** Makes the empty model that JsonUtils.parseJson fills. */
public interface JsonModelCreator {
    JsonModel createInstance();
}
