package com.pelvivel.superpower.ui.activity

import android.app.Activity
import android.app.WallpaperManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import com.pelvivel.superpower.wallpaper.LiveWallpaperService

/**
 * The blank wallpaper page the splash opens for a result: it offers the app's live wallpaper in the system's picker
 * and returns when the picker closes, or at once when no picker exists.
 */
class WFBHEmptyWPAcitity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val wallpaper = ComponentName(this, LiveWallpaperService::class.java)
        val picker = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
            .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, wallpaper)
        try {
            startActivityForResult(picker, REQUEST_PICKER)
        } catch (e: ActivityNotFoundException) {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PICKER) finish()
    }

    private companion object {
        const val REQUEST_PICKER = 1
    }
}
