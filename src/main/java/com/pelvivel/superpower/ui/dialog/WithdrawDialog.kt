/*
 * Shows a confirmation dialog that the user cannot cancel and whose title, body and button labels
 * come from StringResolver. A caller sets a callback with setOnConfirm before showing it. The
 * confirm button runs that callback and then dismisses the dialog, while the close button only
 * dismisses it.
 */
package com.pelvivel.superpower.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelvivel.superpower.common.core.base.BaseCommonDialog
import com.pelvivel.superpower.databinding.DialogWithdrawBinding
import com.ixvomex.same.walk.StringResolver

class WithdrawDialog : BaseCommonDialog<DialogWithdrawBinding>() {

    companion object {
        fun create(): WithdrawDialog {
            return WithdrawDialog()
        }
    }

    /**
     * When this is null, confirming only dismisses the dialog; it is read at click time, so it can
     * be set any time before the tap.
     */
    private var onConfirm: (() -> Unit)? = null

    fun getOnConfirm(): (() -> Unit)? {
        return onConfirm
    }

    fun setOnConfirm(onConfirm: (() -> Unit)?) {
        this.onConfirm = onConfirm
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogWithdrawBinding
        = DialogWithdrawBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches no longer close the dialog, so the two buttons are the
        // only way out; the safe calls skip this while no dialog exists.
        dialog?.setCancelable(false)
        dialog?.setOnCancelListener(::onCancel)
        binding.titleText.text = StringResolver.resolve("")
        binding.contentText.text = StringResolver.resolve("")
        binding.confirmButton.text = StringResolver.resolve("")
        binding.closeButton.setOnClickListener(::onCancelClick)
        binding.confirmButton.setOnClickListener(::onConfirmClick)
    }

    private fun onConfirmClick(v: View) {
        // The callback runs before dismiss, so it executes while the dialog is still attached.
        getOnConfirm()?.invoke()
        dismiss()
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    /**
     * An empty override, so a cancel that reaches here runs neither the callback nor any other
     * action.
     */
    override fun onCancel(dialog: DialogInterface) {
        // Cancelling is ignored.
    }
}
