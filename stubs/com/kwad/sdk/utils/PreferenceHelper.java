package com.kwad.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.kwad.sdk.service.ServiceProvider;

/** Stand-in for the ad SDK's preference helper (not in the tree): the named preferences of the SDK's context. */
public final class PreferenceHelper {
    public static SharedPreferences getPreferences(String name) {
        Context context = ServiceProvider.getContext();
        return context == null ? null : context.getSharedPreferences(TextUtils.isEmpty(name) ? "ksadsdk_config" : name, Context.MODE_PRIVATE);
    }
}
