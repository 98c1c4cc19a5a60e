/*
 * Loads and stores a MonitorStrategy from a JSONObject. Its data is four string lists for packages
 * and classes, a list of CrashMonitorInfo rules that each parse their own object, two int settings
 * and a ratio with decoded defaults, and a flag field. parseJson and toJson cast the model and
 * delegate to readFields and writeFields, with keys from StringDecoder.decode. Every list is
 * rebuilt on each read, so earlier contents never carry over.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser;
import com.kwad.sdk.crash.online.monitor.config.CrashMonitorInfo;
import com.kwad.sdk.crash.online.monitor.config.MonitorStrategy;
import com.ixvomex.same.walk.StringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CrashMonitorJsonParser implements JsonParser {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((MonitorStrategy) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((MonitorStrategy) jsonModel, json);
    }

    private static void readFields(MonitorStrategy monitorStrategy, JSONObject json) {
        if (json != null) {
            monitorStrategy.allowPackages = new ArrayList();
            JSONArray allowPackagesArray = json.optJSONArray(StringDecoder.decode(""));
            if (allowPackagesArray != null) {
                for (int i = 0; i < allowPackagesArray.length(); i++) {
                    // Each element is cast to String, so any element that is not a string,
                    // including a JSON null, throws ClassCastException and stops the read part
                    // way, with earlier fields already set.
                    monitorStrategy.allowPackages.add((String) allowPackagesArray.opt(i));
                }
            }
            monitorStrategy.denyPackages = new ArrayList();
            JSONArray denyPackagesArray = json.optJSONArray(StringDecoder.decode(""));
            if (denyPackagesArray != null) {
                for (int i2 = 0; i2 < denyPackagesArray.length(); i2++) {
                    monitorStrategy.denyPackages.add((String) denyPackagesArray.opt(i2));
                }
            }
            monitorStrategy.allowClasses = new ArrayList();
            JSONArray allowClassesArray = json.optJSONArray(StringDecoder.decode(""));
            if (allowClassesArray != null) {
                for (int i3 = 0; i3 < allowClassesArray.length(); i3++) {
                    monitorStrategy.allowClasses.add((String) allowClassesArray.opt(i3));
                }
            }
            monitorStrategy.denyClasses = new ArrayList();
            JSONArray denyClassesArray = json.optJSONArray(StringDecoder.decode(""));
            if (denyClassesArray != null) {
                for (int i4 = 0; i4 < denyClassesArray.length(); i4++) {
                    monitorStrategy.denyClasses.add((String) denyClassesArray.opt(i4));
                }
            }
            monitorStrategy.blockRules = new ArrayList();
            JSONArray blockRulesArray = json.optJSONArray(StringDecoder.decode(""));
            if (blockRulesArray != null) {
                for (int i5 = 0; i5 < blockRulesArray.length(); i5++) {
                    CrashMonitorInfo crashMonitorInfo = new CrashMonitorInfo();
                    // A non-object element reaches CrashMonitorInfo.parseJson as null from
                    // optJSONObject, and a rule object is still added for that position.
                    crashMonitorInfo.parseJson(blockRulesArray.optJSONObject(i5));
                    monitorStrategy.blockRules.add(crashMonitorInfo);
                }
            }
            // Missing keys take defaults parsed from decoded strings through new Integer and new
            // Double instead of 0; a string that is not a number throws NumberFormatException
            // here.
            monitorStrategy.blockThreshold = json.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
            monitorStrategy.sampleRate = json.optInt(StringDecoder.decode(""), new Integer(StringDecoder.decode("")).intValue());
            // optDouble also falls back to this default when the stored value cannot be read as a
            // number.
            monitorStrategy.ratio = json.optDouble(StringDecoder.decode(""), new Double(StringDecoder.decode("")).doubleValue());
            monitorStrategy.switchFlags = json.optInt(StringDecoder.decode(""));
        }
    }

    private static JSONObject writeFields(MonitorStrategy monitorStrategy, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each list goes to JsonUtils.putValue whatever its size, so how an empty or null list is
        // written is decided there.
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), monitorStrategy.allowPackages);
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), monitorStrategy.denyPackages);
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), monitorStrategy.allowClasses);
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), monitorStrategy.denyClasses);
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), monitorStrategy.blockRules);
        // blockThreshold, sampleRate and ratio are written unconditionally, because if a zero were
        // left out the next read would return the decoded default instead of zero.
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), monitorStrategy.blockThreshold);
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), monitorStrategy.sampleRate);
        com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), monitorStrategy.ratio);
        // switchFlags has no decoded default, so 0 is omitted and still reads back as 0.
        if (monitorStrategy.switchFlags != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(""), monitorStrategy.switchFlags);
        }
        return json;
    }
}
