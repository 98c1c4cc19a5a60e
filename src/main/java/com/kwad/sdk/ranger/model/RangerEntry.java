package com.kwad.sdk.ranger.model;

import com.kwad.sdk.core.response.model.ResponseModel;

public class RangerEntry extends ResponseModel {
}
