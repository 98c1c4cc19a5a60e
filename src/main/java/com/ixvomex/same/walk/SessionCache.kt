package com.ixvomex.same.walk

/** The signed-in session the app keeps. */
object SessionCache {
    /** Forgets the signed-in account: the user is a guest again. */
    @JvmStatic
    fun clear() = AppState.getInstance().setUserId("")
}
