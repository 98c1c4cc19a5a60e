// Stand-in for the ad aggregator SDK's self-rendered native ad layout (com.milavia.ad.sdk.CustomInflater), which no
// registry serves: the app's layout for the ad, with the views that take clicks.
package com.milavia.ad.sdk;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface CustomInflater {
    ViewGroup inflate();

    List<View> getClickViews();

    List<View> getCreativeViews();
}
