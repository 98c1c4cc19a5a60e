package com.kwad.components.core.e.d;

import android.content.Context;

import com.kwad.sdk.core.response.model.AdTemplate;

/**
 * Stand-in for the ad SDK's obfuscated ad-click converter (not in the tree; downloads and landing pages are the SDK's):
 * a click is counted and its callback told.
 */
public final class a {
    public static void a(a_2 request) {
        if (request.callback != null) {
            request.callback.onAdClicked();
        }
    }

    /** The click request builder. */
    public static final class a_2 {
        final Context context;
        AdTemplate adTemplate;
        Object downloadHelper;
        boolean autoDownload;
        int clickType;
        b callback;

        public a_2(Context context) {
            this.context = context;
        }

        public a_2 aj(AdTemplate adTemplate) {
            this.adTemplate = adTemplate;
            return this;
        }

        public a_2 b(Object downloadHelper) {
            this.downloadHelper = downloadHelper;
            return this;
        }

        public a_2 al(boolean autoDownload) {
            this.autoDownload = autoDownload;
            return this;
        }

        public a_2 am(int clickType) {
            this.clickType = clickType;
            return this;
        }

        public a_2 a(b callback) {
            this.callback = callback;
            return this;
        }
    }

    /** The click callback. */
    public interface b {
        void onAdClicked();
    }
}
