package com.ixvomex.same.walk

import android.app.ActivityThread
import android.app.Application

/** The running Application, for code that has no Context at hand. */
object AppHolder {
    @JvmStatic
    fun app(): Application = ActivityThread.currentApplication()
}
