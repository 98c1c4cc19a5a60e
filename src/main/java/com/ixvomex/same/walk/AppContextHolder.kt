package com.ixvomex.same.walk

import android.content.Context

object AppContextHolder {
    @JvmStatic
    fun appContext(): Context = AppHolder.app()
}
