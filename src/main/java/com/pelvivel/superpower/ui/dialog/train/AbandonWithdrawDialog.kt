/*
 * Shows a non-cancelable two-button dialog whose title, body and cancel label are set in code,
 * with event tracking around it. onViewCreated fills in the texts, logs a view event and wires the
 * buttons. Each click runs the caller's action from setConfirmAction or setCancelAction, logs a
 * click event and then dismisses the dialog.
 */
package com.pelvivel.superpower.ui.dialog.train

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelvivel.superpower.common.core.base.BaseCommonDialog
import com.pelvivel.superpower.databinding.DialogAbandonRewardBinding
import com.ixvomex.same.walk.EventTracker
import com.ixvomex.same.walk.StringResolver

class AbandonWithdrawDialog : BaseCommonDialog<DialogAbandonRewardBinding>() {

    companion object {
        fun newInstance(): AbandonWithdrawDialog {
            return AbandonWithdrawDialog()
        }
    }

    private var confirmAction: (() -> Unit)? = null
    private var cancelAction: (() -> Unit)? = null

    // 返回用于创建 DialogAbandonRewardBinding 的 inflate 函数
    override fun getBindingInflater() : (LayoutInflater, ViewGroup?, Boolean) -> DialogAbandonRewardBinding {
        return DialogAbandonRewardBinding::inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches cannot close it; only the buttons do.
        dialog?.setCancelable(false)
        
        // 设置文案
        getBinding().tvTitle.setText(StringResolver.resolve(""))
        getBinding().tvContent.setText(StringResolver.resolve(""))
        getBinding().btnCancel.text = StringResolver.resolve("")
        
        // Logged each time the view is created, before any button can be pressed.
        EventTracker.logEvent(StringResolver.resolve(""), StringResolver.resolve(""))
        
        getBinding().btnConfirm.setOnClickListener {
            // The caller's action runs before the click is logged and before the dismiss; a
            // missing action is skipped.
            confirmAction?.invoke()
            EventTracker.logClick(StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""))
            dismiss()
        }
        getBinding().btnCancel.setOnClickListener {
            cancelAction?.invoke()
            // Same order as confirm: the action, then the click event, then the dismiss.
            EventTracker.logClick(StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""))
            dismiss()
        }
    }

    /**
     * Must be set before the button is pressed; otherwise the click only logs the event and
     * dismisses the dialog.
     */
    fun setConfirmAction(action: () -> Unit) {
        this.confirmAction = action
    }

    fun setCancelAction(action: () -> Unit) {
        this.cancelAction = action
    }
}
