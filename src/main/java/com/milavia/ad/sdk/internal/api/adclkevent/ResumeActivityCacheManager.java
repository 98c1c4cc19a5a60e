/*
 * Keeps one Activity reachable through a process-wide, lazily created singleton. The reference is
 * weak, so it never keeps a destroyed Activity alive, and getCurrentActivity can return null once
 * it is collected. release clears the reference only when given the Activity currently held, so a
 * late release of an older Activity cannot erase a newer one.
 */
package com.milavia.ad.sdk.internal.api.adclkevent;

import android.app.Activity;

import com.milavia.ad.sdk.internal.api.utils.LogPrinter;
import com.ixvomex.same.walk.StringDecoder;

import java.lang.ref.WeakReference;

public class ResumeActivityCacheManager {
    /**
     * volatile makes the double-checked locking in getInstance safe, so other threads never see a
     * partly constructed instance.
     */
    public volatile static ResumeActivityCacheManager instance;
    public WeakReference<Activity> currentActivity;

    public static ResumeActivityCacheManager getInstance() {
        if (instance == null) {
            synchronized (ResumeActivityCacheManager.class) {
                if (instance == null) {
                    instance = new ResumeActivityCacheManager();
                }
            }
        }
        return instance;
    }

    public void updateCurrentActivity(Activity activity) {
        if (activity == null) {
            LogPrinter.e(StringDecoder.decode(""));
            return;
        }

        // Re-registering the same Activity keeps the existing reference instead of allocating a
        // new WeakReference.
        if (currentActivity != null && currentActivity.get() == activity) {
            LogPrinter.d(StringDecoder.decode(""));
            return;
        }
        currentActivity = new WeakReference<Activity>(activity);
    }

    public Activity getCurrentActivity(){
        return currentActivity == null ? null : currentActivity.get();
    }

    public void release(Activity activity) {
        if (currentActivity == null) {
            return;
        }
        // Compares by identity; if the held Activity has already been collected, get() returns
        // null, so release(null) also clears the stale reference.
        if (currentActivity.get() == activity) {
            currentActivity.clear();
            currentActivity = null;
        }
    }
}
