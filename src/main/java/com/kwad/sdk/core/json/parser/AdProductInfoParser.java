/*
 * Maps an AdProductInfo to and from a JSONObject. parseJson and toJson cast the generic JsonModel
 * and hand it to two static helpers, which read or write each field under a key obtained from
 * StringDecoder.decode. Parsing fills four text fields, a coupon list, two more text fields and a
 * nested SpikeInfo. Serialising writes the text fields only when they are non-empty, always writes
 * the coupon list, and passes the spike info to JsonUtils.putJsonModel. The helpers mirror each
 * other field for field, so a key changed in one must change in the other.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.ixvomex.same.walk.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdProductInfoParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        // A model that is not an AdProductInfo fails here with a ClassCastException.
        parseFields((AdProductInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        // Returns whatever toJsonFields returns: the passed object, or a new one when json is
        // null.
        return toJsonFields((AdProductInfo) model, json);
    }

    private static void parseFields(AdProductInfo adProductInfo, JSONObject json) {
        // A null source leaves every field of the model as it was, including any earlier coupon
        // list.
        if (json == null) {
            return;
        }
        // optString yields an empty string for a missing key but the text "null" for a JSON null,
        // so each string read is followed by a check that maps "null" to an empty string. A value
        // that really is the string "null" is emptied too.
        adProductInfo.icon = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adProductInfo.icon)) {
            adProductInfo.icon = "";
        }
        adProductInfo.name = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adProductInfo.name)) {
            adProductInfo.name = "";
        }
        adProductInfo.price = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adProductInfo.price)) {
            adProductInfo.price = "";
        }
        adProductInfo.originPrice = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adProductInfo.originPrice)) {
            adProductInfo.originPrice = "";
        }
        // The list is replaced, not appended to, so parsing twice does not duplicate coupons. When
        // no array is under the key, the list stays empty rather than null.
        adProductInfo.couponList = new ArrayList<>();
        JSONArray couponArray = json.optJSONArray(StringDecoder.decode(""));
        if (couponArray != null) {
            for (int i = 0; i < couponArray.length(); i++) {
                CouponInfo couponInfo = new CouponInfo();
                // optJSONObject returns null for an element that is not an object, yet a
                // CouponInfo is still added, so the list length equals the array length; for
                // example [{...}, 5] gives two entries.
                couponInfo.parseJson(couponArray.optJSONObject(i));
                adProductInfo.couponList.add(couponInfo);
            }
        }
        adProductInfo.volume = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adProductInfo.volume)) {
            adProductInfo.volume = "";
        }
        adProductInfo.rating = json.optString(StringDecoder.decode(""));
        if (JSONObject.NULL.toString().equals(adProductInfo.rating)) {
            adProductInfo.rating = "";
        }
        // A fresh SpikeInfo is created even when the key is missing, in which case its parseJson
        // receives null; seckillInfo is therefore non-null after parsing.
        adProductInfo.seckillInfo = new AdProductInfo.SpikeInfo();
        adProductInfo.seckillInfo.parseJson(json.optJSONObject(StringDecoder.decode("")));
    }

    private static JSONObject toJsonFields(AdProductInfo adProductInfo, JSONObject json) {
        // With a null target a new object is built; otherwise fields are written into the caller's
        // object, which is also the return value.
        if (json == null) {
            json = new JSONObject();
        }
        String icon = adProductInfo.icon;
        // Null and empty strings are left out, matching parseFields, which turns a missing key
        // back into an empty string.
        if (icon != null && !icon.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adProductInfo.icon);
        }
        String name = adProductInfo.name;
        if (name != null && !name.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adProductInfo.name);
        }
        String price = adProductInfo.price;
        if (price != null && !price.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adProductInfo.price);
        }
        String originPrice = adProductInfo.originPrice;
        if (originPrice != null && !originPrice.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adProductInfo.originPrice);
        }
        // The coupon list is written without a guard, so an empty list is still emitted.
        JsonUtils.putValue(json, StringDecoder.decode(""), adProductInfo.couponList);
        String volume = adProductInfo.volume;
        if (volume != null && !volume.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adProductInfo.volume);
        }
        String rating = adProductInfo.rating;
        if (rating != null && !rating.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(""), adProductInfo.rating);
        }
        JsonUtils.putJsonModel(json, StringDecoder.decode(""), adProductInfo.seckillInfo);
        return json;
    }
}
