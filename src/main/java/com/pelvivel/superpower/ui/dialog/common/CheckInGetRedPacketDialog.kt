/*
 * Shows a non-cancellable check-in reward dialog that displays the amount given to create(), loads
 * a sound resource, logs tracking events and fills a container with a native ad. Three seconds
 * after the view is created, showGuideDialog opens a guide dialog chosen by the check-in day,
 * forwards the callback stored by setRedPacket, posts a sync event and dismisses this dialog.
 * setRedPacket must be called before that delay ends for the callback to reach the guide dialog.
 */
package com.pelvivel.superpower.ui.dialog.common

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.ad.FLAdLoader
import com.`milavia`.ad.sdk.FunAdSdk
import com.pelvivel.superpower.ad.view.CommonNativeAdView
import com.pelvivel.superpower.app.SuperPowerApplication
import com.pelvivel.superpower.common.core.base.BaseCommonDialog
import com.pelvivel.superpower.databinding.DialogRedPacketArrivalBinding
import com.ixvomex.same.walk.AdInteractionCallback
import com.ixvomex.same.walk.AdListener
import com.ixvomex.same.walk.AppPrefs
import com.ixvomex.same.walk.AppState
import com.ixvomex.same.walk.EventBus
import com.ixvomex.same.walk.EventTracker
import com.ixvomex.same.walk.NativeAdViewBinder
import com.ixvomex.same.walk.R
import com.ixvomex.same.walk.SoundPlayer2
import com.ixvomex.same.walk.StringDecoder
import com.ixvomex.same.walk.SyncEvent
import com.ixvomex.same.walk.TaskRunner
import com.ixvomex.same.walk.ViewUtils
import com.ixvomex.same.walk.dimenResToPx
import com.ixvomex.same.walk.formatRatioSimple

/**
 * 签到领红包对话框
 */
class CheckInGetRedPacketDialog : BaseCommonDialog<DialogRedPacketArrivalBinding>() {

    /**
     * Created in onViewCreated and released in onDestroy, so it stays null until the view exists.
     */
    private var soundPlayer: SoundPlayer2? = null
    /**
     * Read once, on first access, from the argument key that create() writes. It falls back to 0
     * when no arguments are attached, so create(500) yields 500.
     */
    private val amountLazy = lazy { arguments?.getLong(StringDecoder.decode("")) ?: 0L }

    /**
     * Stays null unless setRedPacket is called; showGuideDialog passes it on only when it is
     * non-null.
     */
    private var redPacket: AdInteractionCallback? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogRedPacketArrivalBinding {
        return DialogRedPacketArrivalBinding::inflate
    }

    override fun onDestroy() {
        super.onDestroy()
        soundPlayer?.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        soundPlayer = SoundPlayer2(SuperPowerApplication.getInstance())
        soundPlayer?.load(R.raw.j)
        // Turning off cancelling and adding a no-op cancel listener keeps back presses and outside
        // taps from closing the dialog.
        dialog?.setCancelable(false)
        dialog?.setOnCancelListener(this::ignoreCancel)
        // This first event appends the current check-in day to its third argument.
        EventTracker.track(
            StringDecoder.decode(""),
            null,
            StringDecoder.decode("") + AppState.getInstance().checkInDay
        )
        EventTracker.track(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            null
        )

        // If the dialog is no longer attached to an activity when this runs, showGuideDialog does
        // nothing and the dialog stays open.
        TaskRunner.getInstance().postDelayed(3000L) {
            showGuideDialog(this)
        }
        loadAd()
        // The stored amount is formatted against 10000L and set as the displayed text.
        binding.c.text = formatRatioSimple(getAmount(), 10000L)
    }

    fun setRedPacket(redPacket: AdInteractionCallback) {
        this.redPacket = redPacket
    }

    /**
     * When an ad is already ready, the container is made visible first and the ad is shown at
     * once. Otherwise the ad is loaded and shown, and the container becomes visible only in
     * onAdShown. Neither branch shows anything without an activity.
     */
    fun loadAd() {
        val builder = FLAdLoader.FLAdLoaderBuilder(context)
        builder.setWidth(dimenResToPx(R.dimen.q9))
        builder.setSid(StringDecoder.decode(""))
        builder.setType(3)
        builder.setScene(StringDecoder.decode(""))
        val loader: FLAdLoader = builder.build()
        if (FunAdSdk.getAdFactory().isAdReady(StringDecoder.decode(""))) {
            ViewUtils.setVisible(binding.b, true)
            loader.setAdListener(AdLoadListener())
            activity?.let { act ->
                loader.showAd(
                    act,
                    binding.b,
                    NativeAdViewBinder(CommonNativeAdView(act))
                )
            }
        } else {
            loader.setAdListener(object : AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                }

                override fun onAdShown(packageClick: Boolean) {
                    super.onAdShown(packageClick)
                    ViewUtils.setVisible(binding.b, true)
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                }
            })
            activity?.let { act ->
                loader.loadAndShowAd(
                    act,
                    binding.b,
                    NativeAdViewBinder(CommonNativeAdView(act))
                )
            }
        }
    }

    class AdLoadListener : AdListener() {
        override fun onAdLoaded() {
            super.onAdLoaded()
        }

        override fun onAdClosed() {
            super.onAdClosed()
        }
    }

    /**
     * Passed to setOnCancelListener so that a cancel does nothing.
     */
    private fun ignoreCancel(di: DialogInterface?) {}

    companion object {

        init {
            StringDecoder.decode("")
        }

        /**
         * Stores the amount under the same key that amountLazy reads.
         */
        @JvmStatic
        fun create(amount: Long): CheckInGetRedPacketDialog {
            val dialog = CheckInGetRedPacketDialog()
            dialog.arguments =
                bundleOf(StringDecoder.decode("") to amount)
            return dialog
        }

        /**
         * Picks CheckInGuideEndDialog on check-in day 7 and CheckInGuideStartDialog on any other
         * day, tagging it with the current time. The sync event is posted after the guide dialog
         * is shown and before this dialog is dismissed.
         */
        fun showGuideDialog(activity: CheckInGetRedPacketDialog) {
            activity.activity?.let {
                if (AppState.getInstance().checkInDay == 7) {
                    val dialog = CheckInGuideEndDialog.create()
                    activity.redPacket?.let {
                        dialog.setCallback(it)
                    }
                    dialog.show(
                        activity.activity!!.supportFragmentManager,
                        System.currentTimeMillis().toString() + ""
                    )
                } else {
                    val dialog = CheckInGuideStartDialog.create()
                    activity.redPacket?.let { dialog.setListener(it) }
                    dialog.show(
                        activity.activity!!.supportFragmentManager,
                        System.currentTimeMillis().toString() + ""
                    )
                }
                EventBus.getDefault().post(SyncEvent(AppPrefs.getLastSyncTime()))
                activity.dismiss()
            }

        }
    }

    fun getAmount(): Long {
        return amountLazy.value
    }
}
