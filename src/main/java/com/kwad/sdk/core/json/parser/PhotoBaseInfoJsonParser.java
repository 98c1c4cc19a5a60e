/*
 * Copies a PhotoInfo.BaseInfo's ids, text fields, sizes, counts, watermark settings, timestamps
 * and flags between the model and a JSONObject, with every key obtained from StringDecoder.decode.
 * parseJson casts the model and reads each field with an opt call, so absent or mistyped values
 * fall back to 0, false or an empty string, except the two watermark fields, which have decoded
 * defaults. toJson writes into the given object or a fresh one and returns it, leaving out each
 * value equal to what its missing key would read as.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class PhotoBaseInfoJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((PhotoInfo.BaseInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((PhotoInfo.BaseInfo) jsonModel, json);
    }

    private static void readFields(PhotoInfo.BaseInfo baseInfo, JSONObject json) {
        if (json != null) {
            // optLong gives 0 when the key is absent or not numeric; writeFields then omits a
            // photoId of 0, so the round trip stays at 0.
            baseInfo.photoId = json.optLong(StringDecoder.decode(""));
            baseInfo.sdkExtraData = json.optString(StringDecoder.decode(""));
            // optString returns a JSON null as the text "null", and each string field is checked
            // against that text and cleared, which also clears a real "null" title or URL.
            if (JSONObject.NULL.toString().equals(baseInfo.sdkExtraData)) {
                baseInfo.sdkExtraData = "";
            }
            baseInfo.title = json.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(baseInfo.title)) {
                baseInfo.title = "";
            }
            baseInfo.photoDescribeSize = json.optInt(StringDecoder.decode(""));
            baseInfo.photoTitleSize = json.optInt(StringDecoder.decode(""));
            baseInfo.shareUrl = json.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(baseInfo.shareUrl)) {
                baseInfo.shareUrl = "";
            }
            // The watermark position and duration default to numbers parsed from decoded strings,
            // not 0; a string that is not a number throws NumberFormatException from new Integer
            // or new Long.
            baseInfo.waterMarkPosition = json.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
            baseInfo.waterMarkShowDuration = json.optLong(StringDecoder.decode(""), new Long(StringDecoder.decode("")).longValue());
            baseInfo.recoExt = json.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(baseInfo.recoExt)) {
                baseInfo.recoExt = "";
            }
            baseInfo.likeCount = json.optLong(StringDecoder.decode(""));
            baseInfo.commentCount = json.optLong(StringDecoder.decode(""));
            baseInfo.viewCount = json.optLong(StringDecoder.decode(""));
            baseInfo.createTime = json.optLong(StringDecoder.decode(""));
            baseInfo.videoDesc = json.optString(StringDecoder.decode(""));
            if (JSONObject.NULL.toString().equals(baseInfo.videoDesc)) {
                baseInfo.videoDesc = "";
            }
            // These counters are read as longs, so values past int range survive, and optLong
            // truncates a fractional number toward zero.
            baseInfo.playTimes = json.optLong(StringDecoder.decode(""));
            baseInfo.videoUrlCacheTime = json.optLong(StringDecoder.decode(""));
            baseInfo.contentSourceType = json.optInt(StringDecoder.decode(""));
            // toolbarDisable reads as false when missing, and writeFields writes it back only when
            // true.
            baseInfo.toolbarDisable = json.optBoolean(StringDecoder.decode(""));
        }
    }

    private static JSONObject writeFields(PhotoInfo.BaseInfo baseInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Example: a BaseInfo whose only non-default fields are title "a" and likeCount 3 writes
        // just those two keys plus the two watermark keys, and every omitted field reads back as
        // 0, false or empty.
        if (baseInfo.photoId != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), baseInfo.photoId);
        }
        if (!(baseInfo.sdkExtraData == null || baseInfo.sdkExtraData.equals(""))) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), baseInfo.sdkExtraData);
        }
        if (!(baseInfo.title == null || baseInfo.title.equals(""))) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), baseInfo.title);
        }
        if (baseInfo.photoDescribeSize != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), baseInfo.photoDescribeSize);
        }
        if (baseInfo.photoTitleSize != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), baseInfo.photoTitleSize);
        }
        if (!(baseInfo.shareUrl == null || baseInfo.shareUrl.equals(""))) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), baseInfo.shareUrl);
        }
        // Written unconditionally, because leaving out a zero position or duration would make the
        // next read substitute the decoded default.
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), baseInfo.waterMarkPosition);
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), baseInfo.waterMarkShowDuration);
        if (!(baseInfo.recoExt == null || baseInfo.recoExt.equals(""))) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), baseInfo.recoExt);
        }
        if (baseInfo.likeCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), baseInfo.likeCount);
        }
        if (baseInfo.commentCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), baseInfo.commentCount);
        }
        if (baseInfo.viewCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), baseInfo.viewCount);
        }
        if (baseInfo.createTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), baseInfo.createTime);
        }
        if (!(baseInfo.videoDesc == null || baseInfo.videoDesc.equals(""))) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), baseInfo.videoDesc);
        }
        if (baseInfo.playTimes != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), baseInfo.playTimes);
        }
        if (baseInfo.videoUrlCacheTime != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), baseInfo.videoUrlCacheTime);
        }
        if (baseInfo.contentSourceType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), baseInfo.contentSourceType);
        }
        // Only a true flag is emitted, since a missing key already reads as false.
        if (baseInfo.toolbarDisable) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), baseInfo.toolbarDisable);
        }
        return json;
    }
}
