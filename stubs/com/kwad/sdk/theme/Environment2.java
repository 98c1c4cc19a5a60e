package com.kwad.sdk.theme;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.service.ServiceProvider;

/** Stand-in for the ad SDK's view environment (not in the tree): the SDK context, and inflation with the caller's context. */
public final class Environment2 {
    public static Context getContext() {
        return ServiceProvider.getContext();
    }

    public static View inflate(Context context, int layoutId, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layoutId, parent);
    }

    public static View inflate(Context context, int layoutId, ViewGroup parent, boolean attach) {
        return LayoutInflater.from(context).inflate(layoutId, parent, attach);
    }
}
