package com.kwad.sdk.core.videocache.factory;

import android.content.Context;

import com.kwad.sdk.core.videocache.VideoProxy;

/** Stand-in for the ad SDK's video proxy factory (not in the tree): one kind of proxy here. */
public final class VideoProxyFactory {
    public static VideoProxy createProxy(Context context, int type, int mode) {
        return new VideoProxy();
    }

    public static VideoProxy createDefaultProxy(Context context) {
        return new VideoProxy();
    }
}
