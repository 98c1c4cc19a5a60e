package com.kwad.sdk.core.imageloader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.kwad.sdk.core.response.model.AdTemplate;

/** Stand-in for the ad SDK's image loader (not in the tree): Glide loads the icon URL into the view. */
public final class KSImageLoader {
    public static void loadAppIcon(ImageView view, String url, AdTemplate adTemplate, int radius) {
        if (url != null && !url.isEmpty()) {
            Glide.with(view).load(url).into(view);
        }
    }
}
