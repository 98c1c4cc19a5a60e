// Stand-in for the ad aggregator SDK's express inflater (not served by any registry).
package com.milavia.ad.sdk;

import android.view.ViewGroup;

public interface ExpressInflater {
    ViewGroup inflate();
}
