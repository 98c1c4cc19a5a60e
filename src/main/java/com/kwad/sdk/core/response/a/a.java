package com.kwad.sdk.core.response.a;

import com.kwad.sdk.core.response.model.ResponseModel;

/** The obfuscated name of the model base. */
public abstract class a extends ResponseModel {
}
