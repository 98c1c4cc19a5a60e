package com.ixvomex.same.walk

import androidx.fragment.app.FragmentActivity
import com.pelvivel.superpower.ui.NewUserResultDialog

/**
 * Sends a red packet down the new-user path while the account's new-user bonus is open ([isEnabled]): the packet's
 * amount opens the new-user result (and its reward-ad and WeChat price dialogs) in place of the usual result, and the
 * bonus is then used.
 */
object RewardFlowRouter {
    fun isEnabled() = AppState.getInstance().hasBonus()

    fun showReward(activity: FragmentActivity?, amount: Float, source: String, callback: RedPacketCallback?) {
        activity ?: return
        NewUserResultDialog.newInstance(amount).show(activity.supportFragmentManager, source + System.currentTimeMillis())
        AppState.getInstance().setHasBonus(false)
        callback?.onComplete()
    }
}
