package com.kwad.sdk.core;

/** The obfuscated name of {@link JsonModel}, used by the parsers in core.b.a. */
public interface b_2 extends JsonModel {
}
