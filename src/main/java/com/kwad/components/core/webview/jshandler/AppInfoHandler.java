package com.kwad.components.core.webview.jshandler;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.model.ResponseModel;

public final class AppInfoHandler {

    @KsJson
    public static class AppInfo extends ResponseModel {
        public int type;
        public String appName, packageName, version;
        public int versionCode, targetSdkVersion;
        public String md5, url, appDesc, icon, appLabel, appId, apkSha256;
        public boolean isDeepLink, isSilent, autoInstall;
    }
}
