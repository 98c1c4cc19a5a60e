package com.ixvomex.same.walk

import android.content.Intent

/**
 * Reads the system broadcast that closes system dialogs: the platform sends it with a "reason" extra when the user
 * presses Home or opens the recent-apps screen.
 */
object ReceiverIntents {
    private const val EXTRA_REASON = "reason"
    private const val REASON_HOME_KEY = "homekey"
    private const val REASON_RECENT_APPS = "recentapps"

    fun isAdIntent(intent: Intent): Boolean = Intent.ACTION_CLOSE_SYSTEM_DIALOGS == intent.action

    fun isHomeKey(intent: Intent): Boolean = REASON_HOME_KEY == intent.getStringExtra(EXTRA_REASON)

    fun isRecentKey(intent: Intent): Boolean = REASON_RECENT_APPS == intent.getStringExtra(EXTRA_REASON)
}
