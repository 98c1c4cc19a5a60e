package com.ixvomex.same.walk

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Registered by ActivityLifecycleRegistrar once the SDKs start: it writes each page's lifecycle steps to the app's log. */
class ActivityLifecycleMonitor : Application.ActivityLifecycleCallbacks {
    private fun log(activity: Activity, step: String) = Logger.log(javaClass.simpleName, "${activity.javaClass.simpleName} $step")

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = log(activity, "created")
    override fun onActivityStarted(activity: Activity) = log(activity, "started")
    override fun onActivityResumed(activity: Activity) = log(activity, "resumed")
    override fun onActivityPaused(activity: Activity) = log(activity, "paused")
    override fun onActivityStopped(activity: Activity) = log(activity, "stopped")
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = log(activity, "saved")
    override fun onActivityDestroyed(activity: Activity) = log(activity, "destroyed")
}
