package com.ixvomex.same.walk;

import android.content.Context;
import android.content.SharedPreferences;

/** The analytics SDK glue's preferences. */
public final class PrefsProvider {
    static final String NAME = "PrefsProvider";

    private PrefsProvider() {
    }

    public static SharedPreferences getPrefs() {
        return AppContextHolder.appContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** The SDK state its server last set, or null while none is saved. */
    public static SdkState getSdkState() {
        int state = getPrefs().getInt("sdkState", -1);
        return state < 0 ? null : new SdkState(state);
    }
}
