package com.ixvomex.same.walk;

import android.view.View;

public class FastClickGuard {

    public static long lastClickTime;
    public static int lastViewId;
    public static int intervalMillis;

    static {
        StringDecoder.decode("");
        intervalMillis = 1000;
    }

    public static void reset() {
        if (lastViewId != 0) {
            lastViewId = 0;
        }
    }

    public static boolean isFastClick(View v) {
        long time = System.currentTimeMillis();
        int viewId = v.getId();
        if (viewId == lastViewId) {
            long diff = time - lastClickTime;
            if (diff < intervalMillis) {
                return true;
            }
        }
        lastViewId = viewId;
        lastClickTime = time;
        return false;
    }

}
