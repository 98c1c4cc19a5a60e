package com.kwad.sdk.crash.model.message;

import com.ksad.json.annotation.KsJson;

@KsJson
public class AnrReason extends com.kwad.sdk.core.response.a.a {
    public String mTag, mShortMsg, mLongMsg;
}
