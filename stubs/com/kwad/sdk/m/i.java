package com.kwad.sdk.m;

import android.content.Context;
import android.content.res.Resources;

/**
 * Stand-in for the ad SDK's obfuscated plugin-context helper (not in the tree): once plugin loading is on (cb), contexts
 * are wrapped so they answer with the plugin's resources, class loader and theme; otherwise all stays as given.
 */
public final class i {
    private static volatile boolean enabled;

    public static void cb(boolean enable) {
        enabled = enable;
    }

    public static Context wrapContextIfNeed(Context context) {
        if (!enabled || context == null || context instanceof a) {
            return context;
        }
        return new d(context);
    }

    public static ClassLoader replaceExternalClassLoader(ClassLoader loader) {
        ClassLoader plugin = e.LT().getClassLoader();
        return enabled && plugin != null ? plugin : loader;
    }

    public static Resources.Theme replaceTheme(Resources.Theme theme, Resources.Theme previous, int themeResId) {
        Resources plugin = e.LT().getResources();
        if (!enabled || plugin == null) {
            return theme;
        }
        Resources.Theme pluginTheme = plugin.newTheme();
        if (theme != null) {
            pluginTheme.setTo(theme);
        }
        if (themeResId > 0) {
            pluginTheme.applyStyle(themeResId, true);
        }
        return pluginTheme;
    }
}
