/*
 * JSON-mapped monitoring strategy: block threshold, sampling, feature switch bits, package and
 * class allow and deny lists, and per-app block rules. After parsing, afterParseJson moves the
 * rules from the parsed list into a map keyed by appId. getBlockRule then looks up that map, with
 * a fallback entry.
 */
package com.kwad.sdk.crash.online.monitor.config;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;
import com.ixvomex.same.walk.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@KsJson
public class MonitorStrategy extends ResponseModel {
    public int blockThreshold;
    public int sampleRate;
    /**
     * Bit flags: 1 enables block monitoring, 2 ANR and 4 Java crashes, and 0 turns everything off;
     * for example, 5 enables block and Java crash monitoring but not ANR.
     */
    public int switchFlags;
    public double ratio;
    public List<String> allowPackages = new ArrayList();
    public List<String> denyPackages = new ArrayList();
    public List<String> allowClasses = new ArrayList();
    public List<String> denyClasses = new ArrayList();
    public List<CrashMonitorInfo> blockRules = new ArrayList();
    public Map<String, CrashMonitorInfo> blockRuleMap = new HashMap();

    public final boolean isJavaCrashEnabled() {
        return (this.switchFlags & 4) != 0;
    }

    public final boolean isBlockEnabled() {
        return (this.switchFlags & 1) != 0;
    }

    public final boolean isAnrEnabled() {
        return (this.switchFlags & 2) != 0;
    }

    public final boolean isDisabled() {
        return this.switchFlags == 0;
    }

    @Override // com.kwad.sdk.core.response.model.ResponseModel
    public void afterParseJson(JSONObject json) {
        super.afterParseJson(json);
        if (this.blockRules == null) {
            return;
        }
        // Index the parsed rules by app id
        for (CrashMonitorInfo rule : this.blockRules) {
            this.blockRuleMap.put(rule.appId, rule);
        }
        this.blockRules.clear();
    }

    @Nullable
    public final CrashMonitorInfo getBlockRule(String id) {
        if (this.blockRuleMap == null) {
            return null;
        }
        // A null or empty id, or an id with no rule, falls back to the entry under a fixed key,
        // and the result is null if that entry is absent too.
        CrashMonitorInfo rule = !TextUtils.isEmpty(id) ? this.blockRuleMap.get(id) : null;
        return rule != null ? rule : this.blockRuleMap.get(StringDecoder.decode(""));
    }

}
