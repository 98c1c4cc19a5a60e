/*
 * Reads and writes an AdTrackLog as JSON for the d_2 interface. The public a and b cast the
 * generic b_2 model and pass it to typed static helpers of the same names. Reading copies each
 * field from its key and turns a missing or unusable value into 0 or the empty string. Writing
 * emits only the fields that differ from those defaults, so an omitted field reads back as the
 * default it would have had anyway.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.report.AdTrackLog;
import com.ixvomex.same.walk.StringDecoder;

import org.json.JSONObject;

public final class ap implements d_2 {
    /**
     * The cast throws ClassCastException when model is not an AdTrackLog; the same holds for b
     * below.
     */
    @Override
    public final void a(b_2 model, JSONObject json) {
        a((AdTrackLog) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((AdTrackLog) model, json);
    }

    /**
     * A null json returns before any field is touched. Otherwise every field listed here is
     * overwritten, so a key that is absent from json resets its field to 0 or empty instead of
     * keeping an earlier value.
     */
    private static void a(AdTrackLog adTrackLog, JSONObject json) {
        if (json == null)
        {
            return;
        }
        // optString gives the empty string for a missing key but gives the text of JSONObject.NULL
        // for an explicit JSON null, and the check below folds that second case into the empty
        // string as well.
        adTrackLog.templateId =(json.optString(StringDecoder.decode("")) );
        if (JSONObject.NULL.toString().equals(adTrackLog.templateId)) {
            adTrackLog.templateId = "";
        }
        adTrackLog.sceneId =(json.optString(StringDecoder.decode("")) );
        if (JSONObject.NULL.toString().equals(adTrackLog.sceneId)) {
            adTrackLog.sceneId = "";
        }
        // optInt gives 0 when the key is missing or its value can't be coerced to a number. A
        // numeric string such as "12" is coerced to 12, while "abc" gives 0.
        adTrackLog.preLandingPageSwitch =(json.optInt(StringDecoder.decode("")) );
        adTrackLog.preLandingPageShowType =(json.optInt(StringDecoder.decode("")) );
        adTrackLog.adLiveSwitch =(json.optInt(StringDecoder.decode("")) );
        adTrackLog.adTkLiveSwitch =(json.optInt(StringDecoder.decode("")) );
        adTrackLog.adLiveComponentReady =(json.optInt(StringDecoder.decode("")) );
        adTrackLog.serverCheckSwitch =(json.optInt(StringDecoder.decode("")) );
        adTrackLog.rewardAdvanceSwitch =(json.optInt(StringDecoder.decode("")) );
        adTrackLog.rewardSkipShowTime =(json.optInt(StringDecoder.decode("")) );
        adTrackLog.isPlugin =(json.optInt(StringDecoder.decode("")) );
        // apiSdkVersion gets the same null folding as templateId, so a stored text equal to
        // JSONObject.NULL reads back as empty.
        adTrackLog.apiSdkVersion =(json.optString(StringDecoder.decode("")) );
        if (JSONObject.NULL.toString().equals(adTrackLog.apiSdkVersion)) {
            adTrackLog.apiSdkVersion = "";
        }
        adTrackLog.rewardDetailStatusBarHeight =(json.optInt(StringDecoder.decode("")) );
        adTrackLog.rewardDetailCallPositionY =(json.optInt(StringDecoder.decode("")) );
        adTrackLog.screenOrientation =(json.optInt(StringDecoder.decode("")) );
    }
    /**
     * Writes into the caller's json and returns that same instance, or builds a fresh object when
     * json is null. Keys already in json that this method does not touch are kept.
     */
    private static JSONObject b(AdTrackLog adTrackLog, JSONObject json) {
        if (json == null)
        {
            json = new JSONObject();
        }
        // Null and empty strings are skipped, so such a field produces no key and reads back as
        // empty.
        if ((adTrackLog.templateId != null) && (!adTrackLog.templateId.equals("")))
        {
            String key = StringDecoder.decode("");
            String value = adTrackLog.templateId;
            com.kwad.sdk.utils.t.putValue(json, key, value);
        }
        if ((adTrackLog.sceneId != null) && (!adTrackLog.sceneId.equals("")))
        {
            String key = StringDecoder.decode("");
            String value = adTrackLog.sceneId;
            com.kwad.sdk.utils.t.putValue(json, key, value);
        }
        // Zero is the reader's default, so it is left out. For example, preLandingPageSwitch 0
        // writes nothing, while 1 writes the key with the value 1.
        if (adTrackLog.preLandingPageSwitch != 0)
        {
            String key = StringDecoder.decode("");
            int i = adTrackLog.preLandingPageSwitch;
            com.kwad.sdk.utils.t.putValue(json, key, i);
        }
        if (adTrackLog.preLandingPageShowType != 0)
        {
            String key = StringDecoder.decode("");
            int i = adTrackLog.preLandingPageShowType;
            com.kwad.sdk.utils.t.putValue(json, key, i);
        }
        if (adTrackLog.adLiveSwitch != 0)
        {
            String key = StringDecoder.decode("");
            int i = adTrackLog.adLiveSwitch;
            com.kwad.sdk.utils.t.putValue(json, key, i);
        }
        if (adTrackLog.adTkLiveSwitch != 0)
        {
            String key = StringDecoder.decode("");
            int i = adTrackLog.adTkLiveSwitch;
            com.kwad.sdk.utils.t.putValue(json, key, i);
        }
        if (adTrackLog.adLiveComponentReady != 0)
        {
            String key = StringDecoder.decode("");
            int i = adTrackLog.adLiveComponentReady;
            com.kwad.sdk.utils.t.putValue(json, key, i);
        }
        if (adTrackLog.serverCheckSwitch != 0)
        {
            String key = StringDecoder.decode("");
            int i = adTrackLog.serverCheckSwitch;
            com.kwad.sdk.utils.t.putValue(json, key, i);
        }
        if (adTrackLog.rewardAdvanceSwitch != 0)
        {
            String key = StringDecoder.decode("");
            int i = adTrackLog.rewardAdvanceSwitch;
            com.kwad.sdk.utils.t.putValue(json, key, i);
        }
        if (adTrackLog.rewardSkipShowTime != 0)
        {
            String key = StringDecoder.decode("");
            int i = adTrackLog.rewardSkipShowTime;
            com.kwad.sdk.utils.t.putValue(json, key, i);
        }
        if (adTrackLog.isPlugin != 0)
        {
            String key = StringDecoder.decode("");
            int i = adTrackLog.isPlugin;
            com.kwad.sdk.utils.t.putValue(json, key, i);
        }
        if ((adTrackLog.apiSdkVersion != null) && (!adTrackLog.apiSdkVersion.equals("")))
        {
            String key = StringDecoder.decode("");
            String value = adTrackLog.apiSdkVersion;
            com.kwad.sdk.utils.t.putValue(json, key, value);
        }
        if (adTrackLog.rewardDetailStatusBarHeight != 0)
        {
            String key = StringDecoder.decode("");
            int i = adTrackLog.rewardDetailStatusBarHeight;
            com.kwad.sdk.utils.t.putValue(json, key, i);
        }
        if (adTrackLog.rewardDetailCallPositionY != 0)
        {
            String key = StringDecoder.decode("");
            int i = adTrackLog.rewardDetailCallPositionY;
            com.kwad.sdk.utils.t.putValue(json, key, i);
        }
        // screenOrientation is the last field, so the json returned holds the non-default fields
        // plus any keys the caller passed in.
        if (adTrackLog.screenOrientation != 0)
        {
            String key = StringDecoder.decode("");
            int i = adTrackLog.screenOrientation;
            com.kwad.sdk.utils.t.putValue(json, key, i);
        }
        return json;
    }
}
