package com.kwad.sdk.core.response.model;

import com.ksad.json.annotation.KsJson;

@KsJson
public class TKAdLiveShopItemInfo extends com.kwad.sdk.core.response.a.a {
    public String itemId, imageUrl, title, price;
}
