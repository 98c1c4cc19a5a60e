package com.kwad.sdk.scene.apkinfo;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

import java.util.List;

@KsJson
public class AdSceneInfo extends ResponseModel {
    public String sceneId;
    public List<com.kwad.sdk.apkinfo.ApkPackageInfo> items;
}
