/*
 * Shows a withdrawal-failure dialog that cannot be cancelled and offers two ways out: the close
 * icon and the confirm text. Both paths dismiss the dialog and then hand a WithdrawalFailEvent to
 * vX.c().l. The event carries false for close and true for confirm, so a receiver can tell the two
 * apart.
 */
package com.pelvivel.superpower.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelvivel.superpower.common.core.base.BaseCommonDialog
import com.pelvivel.superpower.databinding.DialogTomorrowWithdrawalFailBinding
import com.ixvomex.same.walk.StringDecoder
import com.ixvomex.same.walk.WithdrawalFailEvent
import com.ixvomex.same.walk.vX

/**
 * 详情：明天再来withdrawal失败dialog
 */
class TomorrowWithdrawalFailDialog : BaseCommonDialog<DialogTomorrowWithdrawalFailBinding>() {

    companion object{
        fun newInstance() :TomorrowWithdrawalFailDialog{
            return TomorrowWithdrawalFailDialog()
        }

        /**
         * Close path: dismisses first, then sends the event with false.
         */
        fun onCancelClick(dialog: TomorrowWithdrawalFailDialog, view: View) {
            dialog.dismissDialog()
            vX.c().l(WithdrawalFailEvent(false))
        }

        /**
         * Same as the close path, but the event carries true, marking the user's confirmation.
         */
        fun onConfirmClick(dialog: TomorrowWithdrawalFailDialog, view: View) {
            dialog.dismissDialog()
            vX.c().l(WithdrawalFailEvent(true))
        }

        fun onCancel(di: DialogInterface) {

        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogTomorrowWithdrawalFailBinding =
        DialogTomorrowWithdrawalFailBinding::inflate

    /**
     * Gives the companion handlers a named entry point to close this instance.
     */
    fun dismissDialog(){
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-cancelable dialog ignores the back key and taps outside it, so only the two click
        // handlers below can close it.
        dialog?.setCancelable(false)
        dialog?.setOnCancelListener(::onCancel)
        // All visible texts are filled in at runtime from decoded strings rather than from the
        // layout.
        binding.tvLimit.text = StringDecoder.decode("")
        binding.tvFirst.text = StringDecoder.decode("")
        binding.tvSecond.text = StringDecoder.decode("")
        binding.tvConfirmText.text = StringDecoder.decode("")
        binding.ivClose.setOnClickListener { onCancelClick(this, it) }
        binding.tvConfirmText.setOnClickListener { onConfirmClick(this, it) }
    }

}
