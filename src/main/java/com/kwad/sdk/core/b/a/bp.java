/*
 * Copies the two integer fields of AdMatrixInfo.BottomBannerInfo between the model and a
 * JSONObject. a fills the model from JSON, and b writes the fields back but leaves out any that
 * are zero, so reading b's output restores them as zero.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.t;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class bp implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject json) {
        // The cast picks the private static overload, so this call doesn't recurse. A model of
        // another type throws ClassCastException.
        a((AdMatrixInfo.BottomBannerInfo) jsonModel, json);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        return b((AdMatrixInfo.BottomBannerInfo) jsonModel, json);
    }

    private static void a(AdMatrixInfo.BottomBannerInfo bottomBannerInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        bottomBannerInfo.bannerSizeType = json.optInt(StringDecoder.decode(""));
        bottomBannerInfo.bannerAdType = json.optInt(StringDecoder.decode(""));
    }

    private static JSONObject b(AdMatrixInfo.BottomBannerInfo bottomBannerInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (bottomBannerInfo.bannerSizeType != 0) {
            t.putValue(json, StringDecoder.decode(""), bottomBannerInfo.bannerSizeType);
        }
        if (bottomBannerInfo.bannerAdType != 0) {
            t.putValue(json, StringDecoder.decode(""), bottomBannerInfo.bannerAdType);
        }
        return json;
    }
}
