/*
 * Ad listener whose close and failure callbacks only defer to AdListener's defaults.
 */
package com.pelvivel.superpower.ui.dialog.common

import com.ixvomex.same.walk.AdListener

class AdListenerImpl(
) : AdListener() {
    override fun onAdClosed() {
        super.onAdClosed()
    }

    override fun onAdFailed() {
        super.onAdFailed()
    }
}
