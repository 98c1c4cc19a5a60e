package com.ixvomex.same.walk

import androidx.fragment.app.FragmentActivity

/** The pop-up after a red packet: the red-packet widget's tip, within its caps (see [RedPacketWidgetHelper]). */
object PopupGuide {
    fun shouldShow() = RedPacketWidgetHelper.shouldShowRedPacket()

    fun show(activity: FragmentActivity?, source: String?) = RedPacketWidgetHelper.showTipsDialog(activity, source.orEmpty())
}
