/*
 * Shows a dialog that cannot be cancelled, at the end of the check-in guide, with a native ad
 * loaded into adContainer as soon as the view exists. Both buttons pass through showFullScreenAd,
 * which shows an interstitial and reports its close or failure to the callback given by
 * setCallback. The confirm button first requests the required permissions, but only if they are
 * missing and the last request in AppState is over a day old. After a denial, AppState holds
 * permission state 7, and from then on scheduleReminders adds two calendar events for each
 * reminder date.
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
import com.pelvivel.superpower.databinding.DialogCheckInEndsBinding
import com.ixvomex.same.walk.AdInteractionCallback
import com.ixvomex.same.walk.AdListener
import com.ixvomex.same.walk.AppState
import com.ixvomex.same.walk.CalendarReminderHelper
import com.ixvomex.same.walk.EventTracker
import com.ixvomex.same.walk.NativeAdViewBinder
import com.ixvomex.same.walk.PermissionUtils
import com.ixvomex.same.walk.R
import com.ixvomex.same.walk.ResultStatus
import com.ixvomex.same.walk.StringDecoder
import com.ixvomex.same.walk.ViewUtils
import com.ixvomex.same.walk.dimenResToPx
import java.util.Calendar

/**
 * 打卡引导结束弹窗
 */
class CheckInGuideEndDialog : BaseCommonDialog<DialogCheckInEndsBinding>() {

    /**
     * Takes no arguments, so callers must call setCallback on the new instance to learn when the
     * interstitial ends.
     */
    companion object {

        @JvmStatic
        fun create(): CheckInGuideEndDialog {

            return CheckInGuideEndDialog()
        }

    }

    /**
     * Returns the stateless CheckInEndBindingInflater object, so every call shares one inflater
     * instance.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogCheckInEndsBinding {

        return CheckInEndBindingInflater
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // 设置对话框不可通过点击外部或返回键取消
        dialog?.setCancelable(false)
        // An empty cancel listener means cancelling triggers none of the ad or reminder logic that
        // the buttons run.
        dialog?.setOnCancelListener {}

        // 根据权限状态设置按钮文案
        val permissionList = PermissionUtils.getRequiredPermissions()

        // Label jb is shown when permissions are missing or the state is 7. Label ed is shown only
        // when all permissions are held and the state is anything else.
        if (!PermissionUtils.hasPermissions(SuperPowerApplication.getInstance(), *permissionList)) {

            getBinding().btnConfirm.text = getString(R.string.jb)

        } else {

            if (7 == AppState.getInstance().getPermissionState()) {

                getBinding().btnConfirm.text = getString(R.string.jb)

            } else {

                getBinding().btnConfirm.text = getString(R.string.ed)
            }

        }

        // Runs before the click listeners are attached, so the ad starts loading even if the user
        // never taps.
        loadNativeAd()

        getBinding().btnClose.setOnClickListener {

            // Closing passes isNative true, which picks the other placement suffix from the one
            // the confirm path uses.
            showFullScreenAd(true)

            dismiss()
        }

        getBinding().btnConfirm.setOnClickListener {

            // Compared with the current time below to limit permission prompts to one per 24
            // hours.
            val lastRequestTime = AppState.getInstance().getLastPermissionRequestTime()
            val currentTime = System.currentTimeMillis()

            // 计算距离上次请求权限是否已超过一天
            val isOverOneDay = (currentTime - lastRequestTime) > 86400000L

            // The request runs only when permissions are missing and over 86400000 ms have passed.
            // For example, a request made 23 hours ago falls to the else branch, which proceeds
            // without asking.
            if (!PermissionUtils.hasPermissions(SuperPowerApplication.getInstance(), *PermissionUtils.getRequiredPermissions()) && isOverOneDay) {

                // 保存当前请求权限的时间
                AppState.getInstance().saveLastPermissionRequestTime()

                // 请求权限
                PermissionUtils.requestPermissions(

                    requireActivity(),

                    *PermissionUtils.getRequiredPermissions(),

                    onGranted = {

                        dismiss()

                        showFullScreenAd(false)
                    },

                    onDenied = {

                        AppState.getInstance().setPermissionState(7)

                        scheduleReminders()

                        showFullScreenAd(false)

                        dismiss()

                    }
                )

            } else {

                // State 7 is set in onDenied, so after a denial every later confirm schedules the
                // reminders again.
                if (AppState.getInstance().getPermissionState() == 7) {

                    scheduleReminders()
                }

                showFullScreenAd(false)

                dismiss()
            }
        }

    }

    // 为每个日期添加 9:30 和 20:30 两个日历提醒
    private fun scheduleReminders() {

        // Each date triple goes to Calendar.set as year, month and day, so its second value is a
        // zero-based month.
        for (date in CalendarReminderHelper.getInstance().getReminderDates()) {

            val cal1 = Calendar.getInstance().apply {

                set(date.first, date.second, date.third, 9, 30)
            }
            // This one instant is used as both the start and the end of the event.
            val t1 = cal1.timeInMillis

            CalendarReminderHelper.getInstance().addCalendarEvent(

                context,
                StringDecoder.decode(""),
                StringDecoder.decode(""),

                t1,t1,0
            )

            val cal2 = Calendar.getInstance().apply {

                set(date.first, date.second, date.third, 20, 30)
            }

            val t2 = cal2.timeInMillis

            CalendarReminderHelper.getInstance().addCalendarEvent(

                context,
                StringDecoder.decode(""),
                StringDecoder.decode(""),

                t2,t2,0
            )


        }
    }

    /**
     * Stays null until setCallback is called. onFinish runs on close, load error or show error, so
     * it fires on every way the ad can end.
     */
    private var callback: AdInteractionCallback? = null

    fun setCallback(callback: AdInteractionCallback) {

        this.callback = callback
    }


    /**
     * The placement id is a decoded prefix followed by a suffix that depends on isNative.
     */
    private fun showFullScreenAd(isNative: Boolean) {

        val adPs = StringDecoder.decode(if (isNative) {

            ""
        }else{

            ""
        })

        // The nullable activity is passed through unchanged.
        FLAdLoader.showInterstitial(activity, StringDecoder.decode("") + adPs, object :
            AdListener() {
            override fun onAdShow() {

                super.onAdShow()

                EventTracker.trackAdShow(StringDecoder.decode(""))
            }

            override fun onAdClick() {

                super.onAdClick()

                EventTracker.trackAdClick(StringDecoder.decode(""))
            }

            override fun onAdClose() {

                super.onAdClose()

                callback?.onFinish()
            }

            override fun onAdError(errorInfo: ResultStatus?) {

                super.onAdError(errorInfo)

                callback?.onFinish()
            }

            override fun onAdShowError(resultStatus: ResultStatus?) {

                super.onAdShowError(resultStatus)

                callback?.onFinish()

            }
        })
    }

    private fun loadNativeAd() {

        val builder = FLAdLoader.FLAdLoaderBuilder(context)
        // Ad width comes from dimen q9, converted to pixels.
        builder.setWidth(dimenResToPx(R.dimen.q9))

        builder.setSid(StringDecoder.decode(""))
        builder.setAdType(3)
        builder.setScene(StringDecoder.decode(""))
        val adLoader = builder.build()
        // A ready ad is shown at once with the container made visible first. Otherwise it is
        // loaded and shown, and the container becomes visible on load.
        if (FunAdSdk.getAdFactory().isAdReady(StringDecoder.decode(""))) {
            ViewUtils.setVisible(getBinding().adContainer, true)

            adLoader.setAdListener(CheckInEndAdListener())

            activity?.let {

                adLoader.showNative(
                    it,
                    getBinding().adContainer,
                    NativeAdViewBinder(CommonNativeAdView(it))
                )
            }


        } else {
            // onAdLoaded makes the container visible without checking the value of success.
            adLoader.setAdListener(object : AdListener() {

                override fun onAdShow() {

                    super.onAdShow()


                }

                override fun onAdClick() {

                    super.onAdClick()


                }

                override fun onAdLoaded(success: Boolean) {
                    super.onAdLoaded(success)

                    ViewUtils.setVisible(getBinding().adContainer, true)
                }
            })

            // If the fragment has no activity, nothing is loaded and the container keeps its
            // current visibility.
            activity?.let {


                adLoader.loadAndShowNative(
                    it,
                    getBinding().adContainer,
                    NativeAdViewBinder(CommonNativeAdView(it))
                )
            }
        }
    }

    /**
     * 打卡结束弹窗广告回调
     */
    class CheckInEndAdListener : AdListener() {

        /**
         * Both overrides only delegate to AdListener, adding no tracking here.
         */
        override fun onAdShow() {

            super.onAdShow()
        }

        override fun onAdClick() {

            super.onAdClick()
        }
    }


    /**
     * DialogCheckInEndsBinding 的布局加载函数
     */
    object CheckInEndBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogCheckInEndsBinding {
        /**
         * Passes all three arguments straight to the generated binding's inflate.
         */
        override fun invoke(
            inflater: LayoutInflater,
            group: ViewGroup?,
            z: Boolean
        ): DialogCheckInEndsBinding {

            return DialogCheckInEndsBinding.inflate(
                inflater,
                group,
                z
            )
        }
    }

}
