package com.ixvomex.same.walk

import android.content.Context
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import com.pelvivel.superpower.ui.activity.CNDCGJSplashActivity

/**
 * The home-screen shortcut that Back on the main screen offers once: it opens the launcher page with the shortcut's
 * extra, which the splash hands to [onShortcutLaunch].
 */
object ShortcutHelper {
    private const val SHORTCUT_ID = "main"

    /** A launch from the shortcut proves it is pinned, also where the launcher doesn't list pinned shortcuts. */
    private var launchedFromShortcut: Boolean by Pref("", false)

    @JvmStatic
    fun isShortcutPinned(context: Context): Boolean =
        launchedFromShortcut || ShortcutManagerCompat.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED)
            .any { it.id == SHORTCUT_ID }

    /** Asks the launcher to pin the shortcut (the launcher shows its own confirmation). */
    @JvmStatic
    fun pinShortcut() {
        val context = AppContextHolder.appContext()
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(context)) return
        val intent = Intent(context, CNDCGJSplashActivity::class.java).setAction(Intent.ACTION_VIEW)
            .putExtra(StringResolver.decode(""), StringResolver.decode(""))
        val shortcut = ShortcutInfoCompat.Builder(context, SHORTCUT_ID)
            .setShortLabel(context.getString(R.string.app_name))
            .setIcon(IconCompat.createWithResource(context, R.mipmap.ic_shortcut))
            .setIntent(intent)
            .build()
        ShortcutManagerCompat.requestPinShortcut(context, shortcut, null)
    }

    @JvmStatic
    fun onShortcutLaunch() {
        launchedFromShortcut = true
    }
}
