package com.pelvivel.superpower.ui.dialog.adbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.ixvomex.same.walk.AppPrefs
import com.ixvomex.same.walk.AppState
import com.ixvomex.same.walk.R
import com.ixvomex.same.walk.RewardDialogHelper
import com.pelvivel.superpower.databinding.DialogAdBoxWithdrawBinding
import com.pelvivel.superpower.ui.withdraw.CashWithdrawDialog

/**
 * The home screen's withdrawal box: shows the balance and leads on to withdrawing it, in the withdrawal sheet when
 * withdrawals are open to the user, else through the WeChat login first. [setOnConfirm] runs when the user goes on.
 */
class AdBoxWithdrawDialog : AppCompatDialogFragment() {
    private var onConfirm: (() -> Unit)? = null

    fun setOnConfirm(onConfirm: (() -> Unit)?) {
        this.onConfirm = onConfirm
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogAdBoxWithdrawBinding.inflate(inflater, container, false)
        binding.tvBalance.text = getString(R.string.ad_box_balance, AppState.getInstance().balance)
        binding.btnClose.setOnClickListener { dismissAllowingStateLoss() }
        binding.btnWithdraw.setOnClickListener { onWithdrawClick() }
        return binding.root
    }

    private fun onWithdrawClick() {
        onConfirm?.invoke()
        val activity = activity ?: return
        if (AppPrefs.isVibrateOn2()) {
            CashWithdrawDialog().show(activity.supportFragmentManager, System.currentTimeMillis().toString())
        } else {
            RewardDialogHelper.showWithdrawDialog(activity)
        }
        dismissAllowingStateLoss()
    }

    companion object {
        fun newInstance() = AdBoxWithdrawDialog()

        fun create() = newInstance()
    }
}
