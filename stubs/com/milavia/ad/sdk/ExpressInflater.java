// Stand-in for the ad aggregator SDK's template native ad layout (com.milavia.ad.sdk.ExpressInflater), which no
// registry serves: it puts the rendered ad view into the app's container.
package com.milavia.ad.sdk;

import android.view.ViewGroup;

public interface ExpressInflater {
    ViewGroup inflate();
}
