package com.ixvomex.same.walk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Debug;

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

    /** A debugger is attached: the Application then starts nothing. */
    public static boolean isDebug() {
        return Debug.isDebuggerConnected();
    }

    public static boolean isRestricted() {
        return false;
    }

}
