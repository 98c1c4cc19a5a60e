package com.kwad.sdk.core.response.model;

import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.internal.api.SceneImpl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK's load response (not in the tree): the result code, the templates and their scene,
 * read from and written to the response JSON (its own keys; each template goes through AdTemplate's parser).
 */
public class AdResultData {
    public int result;
    public String errorMsg, testErrorMsg;
    public long llsid;
    public AdGlobalConfigInfo adGlobalConfigInfo;
    private final List<AdTemplate> adTemplateList = new ArrayList<>();
    private SceneImpl defaultAdScene;

    public AdResultData() {
    }

    public AdResultData(AdResultData base, SceneImpl scene, List<AdTemplate> templates) {
        if (base != null) {
            result = base.result;
            errorMsg = base.errorMsg;
            llsid = base.llsid;
            adGlobalConfigInfo = base.adGlobalConfigInfo;
        }
        defaultAdScene = scene;
        if (templates != null) {
            adTemplateList.addAll(templates);
        }
    }

    public static AdResultData createFromResponseJson(String json, SceneImpl scene) throws JSONException {
        AdResultData data = new AdResultData();
        data.defaultAdScene = scene;
        data.parseJson(new JSONObject(json));
        return data;
    }

    public static AdVideoPreCacheConfig obtainVideoPreCacheConfig(AdResultData data, AdVideoPreCacheConfig fallback) {
        for (AdTemplate template : data.adTemplateList) {
            if (template.adVideoPreCacheConfig != null) {
                return template.adVideoPreCacheConfig;
            }
        }
        return fallback;
    }

    public void parseJson(JSONObject json) {
        if (json == null) {
            return;
        }
        result = json.optInt("result");
        errorMsg = json.optString("errorMsg");
        testErrorMsg = json.optString("testErrorMsg");
        llsid = json.optLong("llsid");
        adTemplateList.clear();
        JSONArray array = json.optJSONArray("adTemplateList");
        for (int i = 0; array != null && i < array.length(); i++) {
            AdTemplate template = new AdTemplate();
            try {
                template.parseJson(array.optJSONObject(i));
            } catch (RuntimeException e) {
                // a template this build cannot read (its parser's hidden defaults) is left out
                Logger.printStackTraceOnly(e);
                continue;
            }
            template.llsid = llsid;
            template.mAdScene = defaultAdScene;
            template.posId = defaultAdScene == null ? 0 : defaultAdScene.posId;
            adTemplateList.add(template);
        }
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            JSONArray array = new JSONArray();
            for (AdTemplate template : adTemplateList) {
                array.put(template.toJson());
            }
            json.put("result", result).put("errorMsg", errorMsg).put("llsid", llsid).put("adTemplateList", array);
        } catch (JSONException ignored) {
        }
        return json;
    }

    public String getResponseJson() {
        return toJson().toString();
    }

    public List<AdTemplate> getAdTemplateList() {
        return adTemplateList;
    }

    public void setAdTemplateList(List<AdTemplate> templates) {
        adTemplateList.clear();
        adTemplateList.addAll(templates);
    }

    public List<AdTemplate> getProceedTemplateList() {
        return adTemplateList;
    }

    public boolean isAdResultDataEmpty() {
        return adTemplateList.isEmpty();
    }

    public SceneImpl getDefaultAdScene() {
        return defaultAdScene;
    }

    public long getPosId() {
        return defaultAdScene == null ? 0 : defaultAdScene.posId;
    }
}
