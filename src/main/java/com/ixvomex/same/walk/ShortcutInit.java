package com.ixvomex.same.walk;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

/**
 * The app's launcher shortcut (the long-press menu of its icon): it opens the app's launch page. init publishes it,
 * or brings it up to date with the app's current label and icon (UpdateShortcutWorker does this daily).
 */
public class ShortcutInit {
    public static final String SHORTCUT_ID = "open";

    /** Publishes the shortcut; false when the app has no launch page to open. */
    public boolean init(Context context) {
        Context app = context.getApplicationContext();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            return false;
        }
        int icon = app.getApplicationInfo().icon;
        ShortcutInfoCompat.Builder builder = new ShortcutInfoCompat.Builder(app, SHORTCUT_ID)
                .setShortLabel(app.getApplicationInfo().loadLabel(app.getPackageManager()))
                .setIntent(launch);
        if (icon != 0) {
            builder.setIcon(IconCompat.createWithResource(app, icon));
        }
        return ShortcutManagerCompat.pushDynamicShortcut(app, builder.build());
    }
}
