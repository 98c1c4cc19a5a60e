package com.ixvomex.same.walk

import com.tencent.bugly.crashreport.BuglyLog
import com.tencent.bugly.crashreport.CrashReport

/** Hands the app's caught errors and its timing notes on to Bugly's crash report. */
object ErrorReporter {
    @JvmStatic
    fun getInstance(): ErrorReporter = this

    fun report(throwable: Throwable) {
        CrashReport.postCatchedException(throwable)
    }

    fun log(tag: String, message: String) {
        BuglyLog.i(tag, message)
    }
}
