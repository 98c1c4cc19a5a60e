// Stand-in for the ad aggregator SDK's self-render inflater (not served by any registry): the ad's view and its
// clickable and creative views.
package com.milavia.ad.sdk;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface CustomInflater {
    ViewGroup inflate();

    List<View> getClickViews();

    List<View> getCreativeViews();
}
