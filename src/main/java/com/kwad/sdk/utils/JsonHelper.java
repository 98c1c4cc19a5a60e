package com.kwad.sdk.utils;

/** A second name of {@link JsonUtils} that one parser uses. */
public final class JsonHelper extends JsonUtils {
    private JsonHelper() {
    }
}
