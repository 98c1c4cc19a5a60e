package com.pelvivel.superpower.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.ixvomex.same.walk.Analytics
import com.ixvomex.same.walk.PermissionStore
import com.ixvomex.same.walk.RedPacketWidgetHelper
import com.pelvivel.superpower.common.core.base.BaseCommonDialog
import com.pelvivel.superpower.databinding.DialogWidgetTipsBinding

/**
 * The red-packet widget's tip (opened by [RedPacketWidgetHelper.showTipsDialog] from [source]): each showing counts
 * against the guide's caps that [RedPacketWidgetHelper.shouldShowRedPacket] checks; the add button asks the launcher to
 * pin the widget, within its daily quota ([RedPacketWidgetHelper.addWidgetIfAllowed]).
 */
class WidgetTipsDialog : BaseCommonDialog<DialogWidgetTipsBinding>() {
    private val source: String by lazy { arguments?.getString(ARG_SOURCE).orEmpty() }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogWidgetTipsBinding =
        DialogWidgetTipsBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            PermissionStore.guideCount = PermissionStore.guideCount + 1
            PermissionStore.lastGuideTime = System.currentTimeMillis()
            Analytics.logEvent(EVENT_SHOW, source)
        }
        binding.btnAdd.setOnClickListener {
            RedPacketWidgetHelper.addWidgetIfAllowed(activity)
            dismiss()
        }
        binding.btnClose.setOnClickListener { dismiss() }
    }

    companion object {
        private const val ARG_SOURCE = "source"
        private const val EVENT_SHOW = "widgetTipsShow"

        fun newInstance(source: String): WidgetTipsDialog =
            WidgetTipsDialog().apply { arguments = bundleOf(ARG_SOURCE to source) }
    }
}
