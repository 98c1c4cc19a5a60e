package com.ixvomex.same.walk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

public class IntentLauncher {
    public static Intent lastIntent;

    public static Intent getLastIntent() {
        return lastIntent;
    }

    public static void launch(Context context, Intent intent) {
        lastIntent = intent;
        if (intent != null && (context != null)) {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    public static boolean isSupported(Application application) {
        return true;
    }

    /** The running app is a debuggable build: the Application then starts nothing. */
    public static boolean isDebug() {
        return (AppHolder.app().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isRestricted() {
        return false;
    }

}
