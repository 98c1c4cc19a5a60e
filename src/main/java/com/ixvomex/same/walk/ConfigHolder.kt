package com.ixvomex.same.walk

/** The app's build configuration. */
object ConfigHolder {
    @JvmStatic
    fun current() = this

    fun channel(): String = ChannelHelper.getChannel(AppContextHolder.appContext())
}
