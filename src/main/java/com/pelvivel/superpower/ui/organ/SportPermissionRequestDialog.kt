/*
 * A dialog asking for sport permission. Its close button dismisses it, and its allow button calls
 * SportPermissionHelper.request() and then dismisses it. Each button ignores rapid repeat taps by
 * keeping a last-accepted-click time for that view in ViewUtils. The base class builds the binding
 * with the function that getBindingInflater returns.
 */
package com.pelvivel.superpower.ui.organ

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import com.pelvivel.superpower.common.core.base.BaseCommonDialog
import com.pelvivel.superpower.databinding.DialogSportPermissionRequestBinding
import com.ixvomex.same.walk.SportPermissionHelper
import com.ixvomex.same.walk.ViewUtils

class SportPermissionRequestDialog : BaseCommonDialog<DialogSportPermissionRequestBinding>() {
    companion object Factory {
        fun create(): SportPermissionRequestDialog {
            return SportPermissionRequestDialog()
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val closeView = getBinding().closeText
        // Ignores repeated clicks within 300 ms
        closeView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            // The timestamp changes only on accepted clicks, so the window counts from the last
            // accepted tap: accepted at 1000 ms, a tap at 1250 gives 250, which is not over 300,
            // so it is ignored; a tap at 1301 is accepted. A Checkable view is never throttled.
            if (currentTimeMillis - ViewUtils.getLastClickTime(closeView) > 300L || closeView is Checkable) {
                ViewUtils.setLastClickTime(closeView, currentTimeMillis)
                dismiss()
            }
        }

        val allowView = getBinding().allowText
        allowView.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            if (currentTimeMillis - ViewUtils.getLastClickTime(allowView) > 300L || allowView is Checkable) {
                ViewUtils.setLastClickTime(allowView, currentTimeMillis)
                // The request is made before the dialog is dismissed.
                SportPermissionHelper.request()
                dismiss()
            }
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogSportPermissionRequestBinding {
        return DialogBindingInflater
    }

    /**
     * A single stateless object serves as the inflater function. attachToRoot is passed through
     * unchanged.
     */
    private object DialogBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogSportPermissionRequestBinding {
        override fun invoke(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToRoot: Boolean
        ): DialogSportPermissionRequestBinding {
            return DialogSportPermissionRequestBinding.inflate(inflater, container, attachToRoot)
        }
    }
}
