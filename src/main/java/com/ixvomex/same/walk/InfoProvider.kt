package com.ixvomex.same.walk

import android.content.Context

/** The withdrawal pop-up's account line: the balance waiting to be withdrawn, in yuan. */
class InfoProvider private constructor() {
    fun loadText(): String = AppState.getInstance().balance

    companion object {
        private val instance = InfoProvider()

        fun getInstance(context: Context): InfoProvider = instance
    }
}
