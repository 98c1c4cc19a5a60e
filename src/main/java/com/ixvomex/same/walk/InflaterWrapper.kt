package com.ixvomex.same.walk

import android.content.Context
import android.view.LayoutInflater

object InflaterWrapper {
    val factory get() = this

    @JvmStatic
    fun wrap(inflater: LayoutInflater, context: Context): LayoutInflater = InflaterFactory.wrap(inflater, context)
}
