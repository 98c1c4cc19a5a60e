/*
 * Shows a dialog after a large withdrawal fails, with texts and tracking names that depend on the
 * inReview flag. The caller creates it with newInstance and calls setInReview before the view is
 * created, because onViewCreated reads the flag once to set texts, log the show event and mark in
 * AppPrefs which variant was displayed. Each button first closes the dialog and then passes a
 * WithdrawalFailEvent to vX.c().l. That event carries true for confirm or false for cancel, plus
 * 150 in review or 200 otherwise.
 */
package com.pelvivel.superpower.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelvivel.superpower.common.core.base.BaseCommonDialog
import com.pelvivel.superpower.databinding.DialogLargeWithdrawalFailBinding
import com.ixvomex.same.walk.AppPrefs
import com.ixvomex.same.walk.EventTracker
import com.ixvomex.same.walk.StringDecoder
import com.ixvomex.same.walk.TriFunction
import com.ixvomex.same.walk.WithdrawalFailEvent
import com.ixvomex.same.walk.vX

class LargeAmountWithdrawalFailDialog : BaseCommonDialog<DialogLargeWithdrawalFailBinding>() {
    /**
     * Defaults to false, so a dialog shown without setInReview uses the not-in-review texts and
     * the value 200.
     */
    private var inReview = false

    companion object {
        fun newInstance(): LargeAmountWithdrawalFailDialog {
            return LargeAmountWithdrawalFailDialog()
        }
    }

    private object BindingInflater : TriFunction<LayoutInflater, ViewGroup?, Boolean, DialogLargeWithdrawalFailBinding> {
        override fun invoke(
            p1: LayoutInflater,
            p2: ViewGroup?,
            p3: Boolean,
        ): DialogLargeWithdrawalFailBinding = DialogLargeWithdrawalFailBinding.inflate(p1, p2, p3)
    }

    override fun getBindingInflater(): TriFunction<LayoutInflater, ViewGroup?, Boolean, DialogLargeWithdrawalFailBinding> = BindingInflater

    fun closeDialog() {
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches do not close the dialog, so only the two buttons
        // dismiss it.
        dialog?.setCancelable(false)
        dialog?.setOnCancelListener{
            onDialogCancel()
        }
        binding.tvTitle.text = StringDecoder.decode("")
        binding.btnConfirm.text = StringDecoder.decode("")
        val evt = StringDecoder.decode("") + StringDecoder.decode(if (inReview) "" else "")
        EventTracker.trackShow(evt)
        binding.btnCancel.setOnClickListener {
            onCancelClick()
        }
        binding.btnConfirm.setOnClickListener {
            onConfirmClick()
        }
        // Each variant sets its own AppPrefs flag, so the two are recorded as shown independently.
        // tvContent is set only in the not-in-review case and otherwise keeps its layout text.
        if (inReview) {
            AppPrefs.prefs.setInReviewFailShown(true)
        } else {
            AppPrefs.prefs.setNotInReviewFailShown(true)
            binding.tvContent.text = StringDecoder.decode("")
        }
    }

    /**
     * Call this before the view is created. A later call changes only the click tracking names and
     * the event value, not the texts already shown.
     */
    fun setInReview(inReview: Boolean) {
        this.inReview = inReview
    }

    private fun onConfirmClick() {
        EventTracker.trackClick(StringDecoder.decode("") + StringDecoder.decode(if (inReview) "" else "") + StringDecoder.decode(""))
        closeDialog()
        // Confirm sends true, while cancel below sends false. Either way the second value is 150
        // in review and 200 otherwise.
        vX.c().l(WithdrawalFailEvent(true, if (inReview) 150 else 200))
    }

    private fun onCancelClick() {
        EventTracker.trackClick(StringDecoder.decode("") + StringDecoder.decode(if (inReview) "" else "") + StringDecoder.decode(""))
        closeDialog()
        vX.c().l(WithdrawalFailEvent(false, if (inReview) 150 else 200))
    }

    private fun onDialogCancel() {

    }
}
