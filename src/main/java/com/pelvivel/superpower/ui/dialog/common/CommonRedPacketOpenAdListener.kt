/*
 * A native ad listener whose load and show callbacks only call the base AdListener.
 */
package com.pelvivel.superpower.ui.dialog.common

import com.ixvomex.same.walk.AdListener

class CommonRedPacketOpenAdListener : AdListener() {
    override fun onAdLoad() {
        super.onAdLoad()
    }

    override fun onAdShow() {
        super.onAdShow()
    }
}
