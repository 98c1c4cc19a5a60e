/*
 * Shows a tip dialog that the user cannot close with back or an outside tap, so it closes only
 * when its dismiss button is pressed or code dismisses it. It logs one analytics event each time
 * its view is created.
 */
package com.pelvivel.superpower.scan.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelvivel.superpower.common.core.base.BaseCommonDialog
import com.pelvivel.superpower.databinding.DialogSimilarityTipsBinding
import com.ixvomex.same.walk.Analytics
import com.ixvomex.same.walk.ls

class DialogSimilarityTips : BaseCommonDialog<DialogSimilarityTipsBinding>() {

    companion object {
        fun create(): DialogSimilarityTips {
            return DialogSimilarityTips()
        }
    }

    /**
     * Hands the generated inflate function to the base dialog, which uses it to build the binding
     * that onViewCreated reads.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogSimilarityTipsBinding
        = DialogSimilarityTipsBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
         Analytics.trackEvent(ls.a(""), trackPosition = ls.a(""))
        // The ?. skips this when no dialog is attached. Otherwise it disables back-press and
        // outside-touch cancelling.
        dialog?.setCancelable(false)
        binding.dismissButton.setOnClickListener {
            dismiss()
        }
    }
}
