package com.kwad.components.core.request.model.load;

import com.kwad.components.core.request.AdLoadCallback;
import com.kwad.components.core.request.RequestStartListener;
import com.kwad.components.core.request.d;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.components.core.request.model.a;
import com.kwad.sdk.core.response.model.AdResultData;

/** Stand-in for the ad SDK's load request builder (not in the tree): the same request as the obfuscated one. */
public class LoadRequestBuilder {
    private final a.a_2 builder = new a.a_2();
    private RequestStartListener requestListener;

    public LoadRequestBuilder setImpInfo(ImpInfo impInfo) {
        builder.e(impInfo);
        return this;
    }

    public LoadRequestBuilder setLocalCacheEnabled(boolean enabled) {
        builder.aE(enabled);
        return this;
    }

    public LoadRequestBuilder setRequestListener(RequestStartListener listener) {
        requestListener = listener;
        return this;
    }

    public LoadRequestBuilder setLoadCallback(final AdLoadCallback callback) {
        builder.a(new d() {
            @Override
            public void a(AdResultData adResultData) {
                callback.onSuccess(adResultData, false);
            }

            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }
        });
        return this;
    }

    public a build() {
        if (requestListener != null) {
            requestListener.onStartRequest();
        }
        return builder.pV();
    }
}
