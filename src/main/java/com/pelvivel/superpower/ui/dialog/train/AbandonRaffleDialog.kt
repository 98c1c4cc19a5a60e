/*
 * Shows a non-cancelable two-button dialog. The caller supplies an action for each button through
 * the setters, and each click runs that action, if one is set, and then dismisses the dialog.
 */
package com.pelvivel.superpower.ui.dialog.train

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelvivel.superpower.common.core.base.BaseCommonDialog
import com.pelvivel.superpower.databinding.DialogAbandonRaffleBinding

class AbandonRaffleDialog : BaseCommonDialog<DialogAbandonRaffleBinding>() {

    companion object {
        fun newInstance(): AbandonRaffleDialog {
            return AbandonRaffleDialog()
        }
    }

    private var confirmAction: (() -> Unit)? = null
    private var cancelAction: (() -> Unit)? = null

    // 返回用于创建 DialogAbandonRaffleBinding 的 inflate 函数
    override fun getBindingInflater() : (LayoutInflater, ViewGroup?, Boolean) -> DialogAbandonRaffleBinding {
        return DialogAbandonRaffleBinding::inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches do not close it, so one of the buttons must be pressed.
        dialog?.setCancelable(false)
        getBinding().btnConfirm.setOnClickListener {
            // A null action is skipped, and the dialog still closes.
            confirmAction?.invoke()
            dismiss()
        }
        getBinding().btnCancel.setOnClickListener {
            cancelAction?.invoke()
            dismiss()
        }
    }

    fun setConfirmAction(action: () -> Unit) {
        this.confirmAction = action
    }

    fun setCancelAction(action: () -> Unit) {
        this.cancelAction = action
    }
}
