package com.ixvomex.same.walk;

import android.text.TextUtils;

import com.milavia.ad.sdk.internal.api.utils.LogPrinter;

import java.util.concurrent.Callable;

/**
 * Fetches the rippers' path config in the background from the source the caller hands in (a Callable that answers the
 * config text), keeps it in the ad preferences and makes it the current one.
 */
public class RipperPathLoader implements Runnable {
    public final Object api;

    public RipperPathLoader(Object api) {
        this.api = api;
    }

    @Override
    public void run() {
        if (!(api instanceof Callable)) {
            LogPrinter.e("no source for the ripper path config: %s", api);
            return;
        }
        try {
            Object config = ((Callable<?>) api).call();
            if (config != null && !TextUtils.isEmpty(config.toString())) {
                RipperPathConfig.pathConfig = config.toString();
                AdPreferences.preferences.edit().putString("key_ad_ripper_path_config", RipperPathConfig.pathConfig).apply();
            }
        } catch (Exception e) {
            LogPrinter.e(e);
        }
    }
}
