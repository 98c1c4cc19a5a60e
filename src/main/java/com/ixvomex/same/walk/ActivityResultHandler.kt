package com.ixvomex.same.walk

import android.app.Activity

/** Takes the result that comes back to a page under BaseActivity's own request code (activityResultRequestCode). */
object ActivityResultHandler {
    @JvmStatic
    fun handle(activity: Activity) {
        Logger.log(javaClass.simpleName, "${activity.javaClass.simpleName} got its result back")
    }
}
