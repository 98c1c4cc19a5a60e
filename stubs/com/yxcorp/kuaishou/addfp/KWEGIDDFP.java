package com.yxcorp.kuaishou.addfp;

import android.content.Context;

/** Stand-in for the native request-signing library (com.yxcorp, not served; its native code is not had): it signs nothing. */
public final class KWEGIDDFP {
    public static String doSign(Context context, String content) {
        return null;
    }
}
