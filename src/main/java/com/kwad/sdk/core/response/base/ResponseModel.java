package com.kwad.sdk.core.response.base;

/** The name under which part of the code imports the model base. */
public abstract class ResponseModel extends com.kwad.sdk.core.response.model.ResponseModel {
}
