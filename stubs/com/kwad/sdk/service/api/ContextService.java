package com.kwad.sdk.service.api;

import android.content.Context;

import com.kwad.sdk.service.ServiceProvider;

/** Stand-in for the ad SDK's context service (not in the tree): the host app's context and the SDK's identity. */
public class ContextService {
    public Context getContext() {
        return ServiceProvider.getContext();
    }

    public boolean getIsExternal() {
        return false;
    }

    public String getAppId() {
        Context context = getContext();
        return context == null ? "" : context.getPackageName();
    }

    public String getAppName() {
        Context context = getContext();
        return context == null ? "" : String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public String getApiVersion() {
        return "";
    }

    public int getApiVersionCode() {
        return 0;
    }
}
