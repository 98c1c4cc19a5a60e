package com.ixvomex.same.walk

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import com.pelvivel.superpower.databinding.DialogWithdrawConfirmBinding

/**
 * Confirms a withdrawal of [amount] yuan and sends it to the server, which grants it only when the balance covers it.
 * A granted withdrawal brings the balance shown up to date (see [RewardSync]).
 */
class WithdrawConfirmDialog(activity: Activity, private val amount: Int) : Dialog(activity) {
    private val binding = DialogWithdrawConfirmBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.tvAmount.text = context.getString(R.string.withdraw_confirm_amount, amount)
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnConfirm.setOnClickListener {
            binding.btnConfirm.isEnabled = false
            WithdrawService.getInstance().withdraw(amount * 100, object : ResultHandler<Boolean> {
                override fun onResult(granted: Boolean) {
                    if (granted) {
                        ToastHelper.showToast(context, R.string.withdraw_submitted)
                        RewardSync.refresh()
                    } else {
                        ToastHelper.showToast(context, R.string.withdraw_balance_low)
                    }
                    dismiss()
                }

                override fun onError(error: ErrorMessage) {
                    ToastHelper.showToast(context, R.string.jt)
                    binding.btnConfirm.isEnabled = true
                }
            })
        }
    }
}
