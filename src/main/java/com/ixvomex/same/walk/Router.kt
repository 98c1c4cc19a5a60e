package com.ixvomex.same.walk

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Hands the result of an out-of-app pop-up page on to the app: [dispatch] opens the app's launcher with the result as
 * extras (the splash passes them to the main screen, which opens the red packet or withdrawal that the source names)
 * and answers the session's pending open.
 */
class Router private constructor(private val context: Context) {

    fun dispatch(results: Bundle) {
        session()?.finish()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtras(results)
        context.startActivity(intent)
    }

    fun session(): Session? = Session.current

    companion object {
        @JvmStatic
        fun of(context: Context) = Router(context.applicationContext ?: context)
    }
}
