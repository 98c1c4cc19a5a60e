package com.ixvomex.same.walk

import androidx.fragment.app.FragmentActivity
import com.ad.FLAdLoader
import com.pelvivel.superpower.app.SuperPowerApplication
import com.pelvivel.superpower.http.checkin.bean.CheckInInfoBean
import com.pelvivel.superpower.ui.dialog.common.CheckInGetRedPacketDialog

/**
 * The 7-day check-in, kept by the server: the week ([SuperPowerApplication.checkInInfo]: the amounts granted on the
 * days checked so far, and those each day offers) and the check-in itself, which a reward video pays for.
 */
object CheckInUtils {
    /** Whether the user has checked in today. */
    fun isVipUser() = DateUtils.isSameDay(AppState.getInstance().lastCheckInTime(), System.currentTimeMillis())

    /** Fetches the week from the server, keeps it, then runs [block] on the main thread. */
    fun runWhenReady(block: () -> Unit) {
        ApiClient.deliver(ApiClient.getInstance().service.getCheckInInfo(ApiClient.deviceId()), object : ResultHandler<CheckInInfoBean> {
            override fun onResult(info: CheckInInfoBean) {
                keep(info)
                block()
            }
        })
    }

    /**
     * Plays the check-in's reward video; once it is watched, checks in for today on the server (which adds the day's
     * amount to the balance) and shows the day's red packet, which reports to [callback].
     */
    fun showRewardVideo(activity: FragmentActivity?, callback: AdInteractionCallback?) {
        FLAdLoader.showRewardAd(activity, StringResolver.decode(""), object : AdListener() {
            override fun onAdClose() {
                super.onAdClose()
                checkIn(activity, callback)
            }
        })
    }

    private fun checkIn(activity: FragmentActivity?, callback: AdInteractionCallback?) {
        ApiClient.deliver(ApiClient.getInstance().service.checkIn(ApiClient.deviceId()), object : ResultHandler<CheckInInfoBean> {
            override fun onResult(info: CheckInInfoBean) {
                keep(info)
                AppState.getInstance().markCheckIn()
                RewardSync.refresh()
                val fragmentActivity = activity ?: return
                val dialog = CheckInGetRedPacketDialog.create(info.amountDailyReal.last().toLong())
                callback?.let { dialog.setRedPacket(it) }
                dialog.show(fragmentActivity.supportFragmentManager, System.currentTimeMillis().toString())
            }

            override fun onError(error: ErrorMessage) {
                callback?.onError()
            }
        })
    }

    /** Keeps the week: the days checked in this week are the days 1 to n of [AppState]'s checked days. */
    private fun keep(info: CheckInInfoBean) {
        SuperPowerApplication.checkInInfo = info
        val days = info.amountDailyReal.size
        AppState.getInstance().setCheckInDay(days)
        AppState.getInstance().setCheckedDays(AppPrefs.getUserProfile().userId.toString(), (1..days).map { it.toString() }.toSet())
    }
}
