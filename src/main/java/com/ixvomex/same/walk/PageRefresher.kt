package com.ixvomex.same.walk

import androidx.fragment.app.Fragment

/** Refreshes a page's balance from the server when it comes back on screen (see [RewardSync]). */
object PageRefresher {
    @JvmStatic
    fun refresh(fragment: Fragment) {
        if (fragment.isAdded) RewardSync.refresh()
    }
}
