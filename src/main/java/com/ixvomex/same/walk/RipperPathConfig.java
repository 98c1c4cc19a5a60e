package com.ixvomex.same.walk;

import android.text.TextUtils;

public class RipperPathConfig {

    public static String pathConfig = AdPreferences.preferences.getString("key_ad_ripper_path_config", "");

    public static String loadPathConfig(Object api) {
        if (TextUtils.isEmpty(pathConfig)) {
            new Thread(new RipperPathLoader(api)).start();
        }
        return pathConfig;
    }
}
