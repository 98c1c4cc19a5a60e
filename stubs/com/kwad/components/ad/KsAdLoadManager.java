package com.kwad.components.ad;

import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.components.core.request.model.a;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK's load manager and its ad server (not rebuilt, no network): a load succeeds at once with a
 * response JSON of one template per asked ad (at least one), parsed back as the real client does.
 */
public final class KsAdLoadManager {
    private static final KsAdLoadManager INSTANCE = new KsAdLoadManager();
    private final List<Object> loadedAds = new ArrayList<>();
    private long llsid;

    public static KsAdLoadManager getInstance() {
        return INSTANCE;
    }

    public static KsAdLoadManager M() {
        return INSTANCE;
    }

    public static void a(a request) {
        INSTANCE.loadAd(request);
    }

    public void loadAd(a request) {
        ImpInfo impInfo = request.impInfo;
        SceneImpl scene = new SceneImpl();
        scene.posId = impInfo == null ? 0 : impInfo.posId;
        scene.adStyle = impInfo == null ? 0 : impInfo.adStyle;
        scene.adNum = impInfo == null ? 1 : impInfo.adNum;
        try {
            JSONArray templates = new JSONArray();
            for (int i = 0; i < Math.max(1, scene.adNum); i++) {
                AdTemplate template = new AdTemplate();
                template.posId = scene.posId;
                template.adStyle = scene.adStyle;
                templates.put(template.toJson());
            }
            JSONObject response = new JSONObject().put("result", 1).put("llsid", ++llsid).put("adTemplateList", templates);
            AdResultData data = AdResultData.createFromResponseJson(response.toString(), scene);
            request.callback.a(data);
        } catch (JSONException e) {
            request.callback.onError(40001, e.getMessage());
        }
    }

    public synchronized void addLoadedAds(List<?> ads) {
        loadedAds.addAll(ads);
    }

    public void b(List<?> ads) {
        addLoadedAds(ads);
    }
}
