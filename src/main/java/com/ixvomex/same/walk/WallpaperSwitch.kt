package com.ixvomex.same.walk

/** Whether the live wallpaper draws its card; on until the user turns it off from the card's reward area. */
object WallpaperSwitch {
    private var wallpaperCardOn: Boolean by Pref("", true)

    @JvmStatic
    fun isSwitchOn(): Boolean = wallpaperCardOn

    @JvmStatic
    fun setSwitchOn(on: Boolean) {
        wallpaperCardOn = on
    }
}
