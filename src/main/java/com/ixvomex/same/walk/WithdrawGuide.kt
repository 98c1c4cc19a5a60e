package com.ixvomex.same.walk

import androidx.fragment.app.FragmentActivity
import com.pelvivel.superpower.ui.dialog.AlipayWithdrawalSuccessDialogFake

/**
 * After a bonus video, while withdrawals are open to the user (the switch the withdraw buttons read), shows the
 * amount collected as a withdrawal in the Alipay style, with the reminders it offers.
 */
object WithdrawGuide {
    fun isEnabled() = AppPrefs.isVibrateOn2()

    fun show(activity: FragmentActivity?, amount: Float, source: String, listener: AdInteractionCallback?, withdrawn: Boolean) {
        activity ?: return
        AlipayWithdrawalSuccessDialogFake.newInstance(amount, source, withdrawn)
            .show(activity.supportFragmentManager, source + System.currentTimeMillis())
    }
}
