/*
 * Shows a check-in reminder dialog whose button label, title and description depend on a
 * permission check and on the day counter taken modulo 7, and loads a native ad into its container
 * when the view is created. Tapping the check-in text goes one of two ways. It can show an
 * interstitial and close the dialog. When the permission check fails and more than 24 hours have
 * passed since the last check-in, it first records a check-in and requests permissions. Calendar
 * reminders are added for the dates CalendarHelper returns, and the listener passed to setListener
 * gets onClick when an interstitial closes or fails.
 */
package com.pelvivel.superpower.ui.dialog.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ad.FLAdLoader
import com.`milavia`.ad.sdk.FunAdSdk
import com.pelvivel.superpower.ad.view.CommonNativeAdView
import com.pelvivel.superpower.app.SuperPowerApplication
import com.pelvivel.superpower.common.core.base.BaseCommonDialog
import com.pelvivel.superpower.databinding.DialogCheckInStartBinding
import com.ixvomex.same.walk.AdInteractionCallback
import com.ixvomex.same.walk.AdListener
import com.ixvomex.same.walk.AppState
import com.ixvomex.same.walk.CalendarDate
import com.ixvomex.same.walk.CalendarHelper
import com.ixvomex.same.walk.EventTracker
import com.ixvomex.same.walk.NativeAdViewBinder
import com.ixvomex.same.walk.PermissionUtils
import com.ixvomex.same.walk.R
import com.ixvomex.same.walk.ResultStatus
import com.ixvomex.same.walk.StringResolver
import com.ixvomex.same.walk.TextPair
import com.ixvomex.same.walk.TriFunction
import com.ixvomex.same.walk.dimenResToPx
import com.ixvomex.same.walk.setVisible
import java.util.Calendar
import kotlin.jvm.JvmStatic

/**
 * 签到提醒弹窗
 */
class CheckInGuideStartDialog : BaseCommonDialog<DialogCheckInStartBinding>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogCheckInStartBinding =
        DialogCheckInStartBinding::inflate


    /**
     * Set through setListener; its onClick runs when an interstitial closes, errors or fails to
     * show, and nothing is called while it is null.
     */
    private var listener: AdInteractionCallback? = null


    companion object {

        /**
         * Runs once when the companion object is first initialized; the decoded result is
         * discarded.
         */
        init {
            StringResolver.decode("")
        }

        @JvmStatic
        fun newInstance() = CheckInGuideStartDialog()

        /**
         * Same as newInstance, so each call builds a fresh dialog.
         */
        fun create() = newInstance()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With cancel off, back press and outside taps leave the dialog open, so it closes only
        // through the close button and the check-in text handlers.
        dialog?.setCancelable(false)
        dialog?.setOnCancelListener { }

        // Logs an event each time the view is created, with a null third argument.
        EventTracker.trackEvent(StringResolver.decode(""), StringResolver.decode(""), null)


        // Label rule: R.string.jb when the permission check fails or when the stored check-in day
        // already equals today's index, otherwise R.string.ed.
        if (!PermissionUtils.hasPermissions(
                SuperPowerApplication.getInstance(),
                *PermissionUtils.requiredPermissions
            )
        ) {
            // 没有获取到权限
            getBinding().tvCheckIn.text = getString(R.string.jb)
        } else {
            // The day index is dayCounter() % 7, so a counter of 15 gives 1; it is compared with
            // the value stored by setCheckInDay in the denied permission path.
            if (AppState.instance().dayCounter() % 7 == AppState.instance()
                    .lastCheckInDay()
            ) {
                // 已经签到
                getBinding().tvCheckIn.text = getString(R.string.jb)
            } else {
                getBinding().tvCheckIn.text = getString(R.string.ed)
            }
        }

        // 加载广告
        loadNativeAd()

        getBinding().btnClose.setOnClickListener {
           onCancelClick()
        }

        getBinding().tvCheckIn.setOnClickListener {
            onCheckInClick()
        }

        // Picks title and description by day index: 1 to 5 each have their own title string, while
        // 0 and 6 fall to the else branch and reuse R.string.jm from day 1; a counter of 13 gives
        // 6 and so jm.
        val day = AppState.instance().dayCounter() % 7
        val textPair: TextPair = when (day) {
            1 -> {
                TextPair(
                    getString(R.string.jm),
                    StringResolver.decode("")
                )
            }

            2 -> {
                TextPair(
                    getString(R.string.lt),
                    StringResolver.decode("")
                )
            }

            3 -> {
                TextPair(
                    getString(R.string.ww),
                    StringResolver.decode("")
                )
            }

            4 -> {
                TextPair(
                    getString(R.string.w3),
                    StringResolver.decode("")
                )
            }

            5 -> {
                TextPair(
                    getString(R.string.ea),
                    StringResolver.decode("")
                )
            }

            else -> {
                //默认数据
                TextPair(
                    getString(R.string.jm),
                    StringResolver.decode("")
                )
            }
        }
        // The pair's first part becomes the title and its second part the description.
        getBinding().tvTitle.text = textPair.first()
        getBinding().tvDesc.text = textPair.second()

    }

    /**
     * The result rests on three inputs: the permission check, the time since lastCheckInTime, and
     * whether the stored check-in day equals today's index.
     */
    private fun onCheckInClick() {
        val lastCheckInTime = AppState.instance().lastCheckInTime()
        val gapTime = System.currentTimeMillis() - lastCheckInTime
        // True only when more than 86,400,000 ms (24 × 60 × 60 × 1000) have passed; a
        // lastCheckInTime of 0 makes the gap the whole current epoch time, which counts as past 24
        // hours.
        val gap24Hours = gapTime > 24 * 60 * 60 * 1000L

        // Taken when permissions are held or the last check-in is within 24 hours; calendar events
        // are added only if today is already recorded, and in every case an interstitial is shown
        // before the dialog is dismissed.
        if (PermissionUtils.hasPermissions(
                SuperPowerApplication.getInstance(),
                *PermissionUtils.requiredPermissions
            ) || !gap24Hours
        ) {
            if (AppState.instance().lastCheckInDay() ==
                AppState.instance().dayCounter() % 7
            ) {
                // 已经签到
                scheduleCalendarEvents()
            }
            showInterstitialAd(false)
            dismiss()
        } else {
            // Reached only when the permission check fails and more than 24 hours have passed;
            // markCheckIn runs before the permission request, so it happens whether or not the
            // user grants.
            AppState.instance().markCheckIn()
            EventTracker.trackEvent(
                StringResolver.decode(""),
                StringResolver.decode(""),
                null
            )
            // On grant the dialog closes and an interstitial follows; on denial today's index is
            // stored as the check-in day, calendar events are added, then the interstitial is
            // shown and the dialog dismissed.
            PermissionUtils.requestPermissions(
                requireActivity(),
                *PermissionUtils.requiredPermissions,
                onGranted = {
                    dismiss()
                    showInterstitialAd(false)
                },
                onDenied = {
                    AppState.instance().setCheckInDay(AppState.instance().dayCounter() % 7)
                    scheduleCalendarEvents()
                    showInterstitialAd(false)
                    dismiss()
                }
            )
        }
    }

    /**
     * isCancel picks which of two decoded suffixes is appended to a decoded prefix to form the
     * slot id; the close button passes true and every check-in path passes false.
     */
    private fun showInterstitialAd(isCancel: Boolean) {

        val slotId = StringResolver.decode(
            if (isCancel) {
                ""
            } else {
                ""
            }
        )
        FLAdLoader.showInterstitial(
            activity,
            StringResolver.decode("") + slotId,
            object : AdListener() {
                // Shows and clicks are only tracked and never reach the listener.
                override fun onAdShow() {
                    super.onAdShow()
                    EventTracker.trackImpression(StringResolver.decode(""))
                }

                override fun onAdClick() {
                    super.onAdClick()
                    EventTracker.trackClick(StringResolver.decode(""))
                }

                // Closing, an error and a failure each end in listener.onClick, so the caller
                // hears back once the interstitial is over or could not be shown.
                override fun onAdClosed() {
                    super.onAdClosed()
                    listener?.onClick()
                }

                override fun onAdError(errorResult: ResultStatus?) {
                    super.onAdError(errorResult)
                    listener?.onClick()
                }

                override fun onAdFailed(errorResult: ResultStatus?) {
                    super.onAdFailed(errorResult)
                    listener?.onClick()
                }

            })
    }

    /**
     * 取消按钮
     */
    private fun onCancelClick() {
        // The interstitial call comes before dismiss, so the activity reference is read before the
        // dialog is dismissed.
        showInterstitialAd(true)
        dismiss()
    }

    /**
     * 注册日历
     */
    fun scheduleCalendarEvents() {
        // Adds two events per date, at 9:30 and 20:30 local time; an empty date list adds nothing.
        val dates: List<CalendarDate> = CalendarHelper.get().dates
        for (date: CalendarDate in dates) {
            val launchCal = Calendar.getInstance()
            // Calendar.set with five arguments keeps the current second and millisecond and counts
            // months from 0, and date.month() is passed to it unchanged.
            launchCal.set(date.year(), date.month(), date.day(), 9, 30)
            val launchMillis = launchCal.timeInMillis
            // Start and end are the same instant, so each event has no duration.
            CalendarHelper.get().addEvent(
                context,
                StringResolver.decode(""),
                StringResolver.decode(""),
                launchMillis,
                launchMillis,
                0
            )

            // A fresh Calendar is used for the evening event, so the morning value already passed
            // is left as it was.
            val completeCal = Calendar.getInstance()
            completeCal.set(date.year(), date.month(), date.day(), 20, 30)
            val completeMillis = completeCal.timeInMillis
            CalendarHelper.get().addEvent(
                context,
                StringResolver.decode(""),
                StringResolver.decode(""),
                completeMillis,
                completeMillis,
                0
            )
        }
    }

    /**
     * 广告事件回调
     */
    fun setListener(listener: AdInteractionCallback) {
        // Replaces any earlier listener, and only the latest one is called.
        this.listener = listener
    }

    /**
     * If the factory already reports an ad ready for the slot, the container is shown and
     * showNative runs at once; otherwise the container is shown only when onAdLoaded fires,
     * whatever success holds.
     */
    private fun loadNativeAd() {
        val adLoader =
            FLAdLoader.FLAdLoaderBuilder(context)
                .setWidth(
                    dimenResToPx(R.dimen.q9)
                )
                .setSlotId(StringResolver.decode(""))
                .setStyle(3)
                .setTag(StringResolver.decode(""))
                .build()
        if (FunAdSdk.getAdFactory()
                .isAdReady(StringResolver.decode(""))
        ) {
            getBinding().adContainer.setVisible(true)
            adLoader.setAdListener(InterstitialAdListener())
            // Both paths skip showing or loading when the dialog has no activity.
            activity?.let {
                adLoader.showNative(
                    it, getBinding().adContainer, NativeAdViewBinder(CommonNativeAdView(it)),
                )
            }
        } else {
            adLoader.setAdListener(object : AdListener() {
                override fun onAdShow() {
                    super.onAdShow()
                }

                override fun onAdLoaded(success: Boolean) {
                    super.onAdLoaded(success)
                    getBinding().adContainer.setVisible(true)
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                }
            })
            activity?.let {
                adLoader.loadNative(
                    it, getBinding().adContainer, NativeAdViewBinder(CommonNativeAdView(it)),
                )
            }
        }
    }

    /**
     * Every override only calls super, so it behaves the same as AdListener.
     */
    class InterstitialAdListener : AdListener() {
        override fun onAdShow() {
            super.onAdShow()
        }

        override fun onAdClosed() {
            super.onAdClosed()
        }
    }
}
