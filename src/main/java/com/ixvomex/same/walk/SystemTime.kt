package com.ixvomex.same.walk

object SystemTime {
    /** The red-packet type the dialogs are opened with now (see TimeUtils). */
    @JvmStatic
    fun current() = TimeUtils.now()
}
