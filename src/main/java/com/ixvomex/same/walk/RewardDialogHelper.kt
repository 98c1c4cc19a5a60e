package com.ixvomex.same.walk

import androidx.fragment.app.FragmentActivity
import com.pelvivel.superpower.ui.dialog.common.CommonRedPacketLoadingDialog

/** The dialogs that lead to a reward: withdrawing (which needs the WeChat login) and the video task's videos. */
object RewardDialogHelper {
    /** Opens the login-and-withdraw guide. */
    fun showWithdrawDialog(activity: FragmentActivity?) = LoginHelper.showGuideDialog(activity)

    /**
     * While the video task has videos left ([TaskGuide.shouldShow]), plays one more (a red packet of [source]); once
     * its red packet shows, the video counts and [onDone] runs.
     */
    fun showLoadingIfAllowed(activity: FragmentActivity, source: String, onDone: () -> Unit) {
        if (!TaskGuide.shouldShow()) return
        val dialog = CommonRedPacketLoadingDialog.newInstance(TimeUtils.now(), 0L, source)
        dialog.setCallback(object : LoadingCallback() {
            override fun onComplete() {
                AppPrefs.setCurrentCount(AppPrefs.currentCount() + 1)
                onDone()
            }
        })
        dialog.show(activity.supportFragmentManager, System.currentTimeMillis().toString())
    }
}
