/*
 * Shows a dialog that cannot be cancelled, counts an amount up from zero, plays a sound and shows
 * a native ad, while its close and action buttons lead on to full ads, a loading dialog or a
 * permission request that schedules calendar reminders. newInstance packs the amount, the title
 * and a withdrawn flag into the arguments, which lazy fields read back to pick the button label
 * and the click branch. onViewCreated starts the sound, the views with the count animation, the
 * click listeners and the ad in that order, and onDestroyView stops the animator and frees the
 * sound player.
 */
package com.pelvivel.superpower.ui.dialog

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.core.os.bundleOf
import com.ad.FLAdLoader
import com.`milavia`.ad.sdk.FunAdSdk
import com.pelvivel.superpower.ad.view.CommonNativeAdView
import com.pelvivel.superpower.app.SuperPowerApplication
import com.pelvivel.superpower.common.core.base.BaseCommonDialog
import com.pelvivel.superpower.databinding.DialogAlipayWithdrawalSuccessFakeBinding
import com.pelvivel.superpower.ui.dialog.common.CommonRedPacketLoadingDialog
import com.ixvomex.same.walk.AdListener
import com.ixvomex.same.walk.Analytics
import com.ixvomex.same.walk.AppState
import com.ixvomex.same.walk.CalendarReminderManager
import com.ixvomex.same.walk.EventTracker
import com.ixvomex.same.walk.NativeAdViewBinder
import com.ixvomex.same.walk.PermissionUtils
import com.ixvomex.same.walk.R
import com.ixvomex.same.walk.SoundPlayer2
import com.ixvomex.same.walk.StringDecoder
import com.ixvomex.same.walk.TimeUtils
import com.ixvomex.same.walk.dimenResToPx
import com.ixvomex.same.walk.dimenResToSp
import com.ixvomex.same.walk.setVisible
import java.util.Calendar

class AlipayWithdrawalSuccessDialogFake : BaseCommonDialog<DialogAlipayWithdrawalSuccessFakeBinding>() {

    /**
     * SOURCE_TYPE is compared with the title passed to newInstance, and the result picks the
     * branch in both click handlers.
     */
    companion object {
        @JvmField
        val SOURCE_TYPE = StringDecoder.decode("")

        /**
         * Use this factory instead of the constructor, because the lazy fields below read their
         * values only from the arguments bundle built here.
         */
        fun newInstance(totalAmount: Float, title: String, hasWithdrawn: Boolean): AlipayWithdrawalSuccessDialogFake {
            val fragment = AlipayWithdrawalSuccessDialogFake()
            val args = bundleOf(
                StringDecoder.decode("") to totalAmount,
                StringDecoder.decode("") to title,
                StringDecoder.decode("") to hasWithdrawn
            )
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * When arguments are missing, the amount falls back to 0f, so the count animation runs from 0
     * to 0.
     */
    private val amount: Float by lazy {
        arguments?.getFloat(StringDecoder.decode("")) ?: 0f
    }

    /**
     * The title is stored as sourceName: it is appended to the ad source and compared with
     * SOURCE_TYPE in both click handlers.
     */
    private val sourceName: String by lazy {
        arguments?.getString(StringDecoder.decode("")) ?: ""
    }

    /**
     * Picks the action button label and, outside the SOURCE_TYPE branch, whether a click only
     * shows an ad or runs the permission and reminder flow.
     */
    private val isWithdrawn: Boolean by lazy {
        arguments?.getBoolean(StringDecoder.decode("")) ?: false
    }

    /**
     * The amount is animated in hundredths so an Int animator can drive two decimal places; for
     * 12.34 it runs 0 to 1234 over 500 ms, speeding up toward the end. toInt truncates, so 12.345
     * becomes 1234.
     */
    private val countAnimator: ValueAnimator by lazy {
        val intAmount = (amount * 100).toInt()
        ValueAnimator.ofInt(0, intAmount).apply {
            duration = 500
            interpolator = AccelerateInterpolator()
        }
    }

    /**
     * Created in onViewCreated and released in onDestroyView, so it is null before the view
     * exists.
     */
    private var soundPlayer: SoundPlayer2? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogAlipayWithdrawalSuccessFakeBinding {
        return DialogAlipayWithdrawalSuccessFakeBinding::inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches do not close the dialog, so only the two buttons can
        // dismiss it.
        dialog?.setCancelable(false)
        dialog?.setOnCancelListener { }

        soundPlayer = SoundPlayer2(SuperPowerApplication.getInstance())
        soundPlayer?.play(R.raw.f)

        setupViews()
        bindClickListeners()
        loadNativeAd()

        // Logs the display event with the amount appended to the event name.
        Analytics.trackEvent(StringDecoder.decode("") + amount, StringDecoder.decode(""))
    }

    /**
     * 设置视图文本
     */
    private fun setupViews() {
        val viewBinding = binding
        viewBinding.titleText.text = StringDecoder.decode("")
        viewBinding.subtitleText.text = StringDecoder.decode("")

        // The withdrawn flag picks both the label and its text size, so the two dimensions must
        // stay paired with their labels.
        if (isWithdrawn) {
            viewBinding.actionButton.text = StringDecoder.decode("")
            viewBinding.actionButton.textSize = dimenResToSp(R.dimen.gne).toFloat()
        } else {
            viewBinding.actionButton.setText(R.string.cf)
            viewBinding.actionButton.textSize = dimenResToSp(R.dimen.gn9).toFloat()
        }

        // Start amount counting animation
        countAnimator.addUpdateListener {
            // Turns hundredths back into the shown value: an animated value of 617 shows "6.17",
            // and 600 shows "6.0" because it goes through Float.toString.
            viewBinding.amountText.text = ((it.animatedValue as Int) / 100f).toString()
        }
        // The animator is lazy, so the first access in setupViews creates it after the arguments
        // are set.
        countAnimator.start()
    }

    /**
     * 绑定点击事件
     */
    private fun bindClickListeners() {
        binding.closeButton.setOnClickListener { view ->
            onCloseClick(view)
        }

        binding.actionButton.setOnClickListener { view ->
            onActionClick(view)
        }
    }

    /**
     * 加载原生广告
     * Loads the native ad into the ad container.
     */
    private fun loadNativeAd() {
        // The loader is built once and is then either shown directly or loaded and shown,
        // depending on the ad factory check below.
        val loader = FLAdLoader.Builder(context).apply {
            setWidth(dimenResToPx(R.dimen.gn2))
            setAdId(StringDecoder.decode(""))
            setCount(1)
            setSource(StringDecoder.decode("").plus(sourceName))
        }.build()

        // Asks the ad factory whether an ad is already ready; this decides between show and
        // loadAndShow.
        val canShowNative = FunAdSdk.getAdFactory().isAdReady(StringDecoder.decode(""))

        if (canShowNative) {
            binding.adContainer.setVisible(true)
            loader.setAdListener(AdShowCallback())
            // Nothing is shown if the fragment is no longer attached to an activity.
            activity?.let {
                loader.show(it, binding.adContainer, NativeAdViewBinder(CommonNativeAdView(it)))
            }
        } else {
            loader.setAdListener(object : AdListener() {
                override fun onAdResult(success: Boolean) {
                    super.onAdResult(success)
                    // When loading is needed, the container is made visible only once the load
                    // reports a result, whether it succeeded or failed.
                    binding.adContainer.setVisible(true)
                }
            })
            activity?.let {
                loader.loadAndShow(it, binding.adContainer, NativeAdViewBinder(CommonNativeAdView(it)))
            }
        }
    }

    /**
     * Handles the close button click.
     */
    private fun onCloseClick(view: View) {
        // Shows the first-placement ad on close, except when the title equals SOURCE_TYPE.
        if (SOURCE_TYPE != sourceName) {
            loadAd(true)
        }
        Analytics.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
        // dismiss runs right after loadAd starts, so the ad is requested with the activity before
        // the dialog goes away.
        dismiss()
    }

    /**
     * Handles the action button click.
     * Manages permissions, reminders and the follow-up ad.
     */
    private fun onActionClick(view: View) {
        // For the SOURCE_TYPE title, the action opens a loading dialog, keyed by the current time,
        // on the activity and then dismisses; no permission flow runs.
        if (SOURCE_TYPE == sourceName) {
            activity?.let {
                // Show loading and then dismiss.
                val loadingDialog = CommonRedPacketLoadingDialog.newInstance(TimeUtils.now(), 0L, StringDecoder.decode(""))
                loadingDialog.show(it.supportFragmentManager, System.currentTimeMillis().toString())
            }
            dismiss()
        } else {
            // An already withdrawn state skips permissions and reminders and shows the
            // first-placement ad.
            if (isWithdrawn) {
                loadAd(true)
                dismiss()
            } else {
                val preReminderTime = AppState.getInstance().getLastPermissionRequestTime()
                // True when more than 86,400,000 ms (24 hours) have passed since the stored
                // permission request time, which limits the prompt to once a day.
                val delay = System.currentTimeMillis() - preReminderTime > 24 * 60 * 60 * 1000L

                // Check permissions
                val application = SuperPowerApplication.getInstance()
                val permissions = PermissionUtils.getRequiredPermissions()
                val hasPermission = PermissionUtils.hasPermissions(application, *permissions)

                if (!hasPermission && delay) {
                    // The request time is stored before asking, so the 24-hour gate holds whether
                    // the user grants or denies.
                    AppState.getInstance().updatePermissionRequestTime()

                    EventTracker.logEvent(StringDecoder.decode(""), StringDecoder.decode(""), null)
                    activity?.let { act ->
                        PermissionUtils.requestPermissions(
                            act,
                            *PermissionUtils.getRequiredPermissions(),
                            onDenied = {
                                dismiss()
                                loadAd(false)
                            },
                            onGranted = {
                                AppState.getInstance().setReminderState(7)
                                scheduleReminders()
                                loadAd(false)
                                dismiss()
                            }
                        )
                    }
                } else {
                    EventTracker.logEvent(StringDecoder.decode(""), StringDecoder.decode(""), null)
                    // Reminders are scheduled again only when a past grant set the reminder state
                    // to 7.
                    if (AppState.getInstance().getReminderState() == 7) {
                        scheduleReminders()
                    }
                    loadAd(false)
                    dismiss()
                }
            }
        }
        // Logged after every branch, even after dismiss has been called.
        Analytics.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))
    }

    /**
     * Loads and shows the ad of the placement chosen by [firstPlacement].
     */
    private fun loadAd(firstPlacement: Boolean) {
        // Picks the placement suffix that is joined to a shared prefix; true marks the first
        // placement.
        val placement = StringDecoder.decode(if (firstPlacement) "" else "")
        FLAdLoader.loadAndShowAd(
            activity,
            StringDecoder.decode("") + placement,
            AdLoadCallback()
        )
    }

    /**
     * Schedules reminders at 9:30 and 20:30 for each reminder date.
     */
    private fun scheduleReminders() {
        val application = SuperPowerApplication.getInstance()
        val permissions = PermissionUtils.getRequiredPermissions()
        val hasPermission = PermissionUtils.hasPermissions(application, *permissions)

        if (hasPermission) {
            // Works only when the required permissions are held; for each date it adds two events,
            // one at 9:30 and one at 20:30, with start and end times set to the same moment.
            CalendarReminderManager.getInstance().getReminderDates().forEach { item ->

                // Morning reminder (9:30)
                val morningCalendar = Calendar.getInstance().apply {
                    set(item.first, item.second, item.third, 9, 30)
                }
                // Calendar.set leaves the seconds and milliseconds from getInstance, so the
                // trigger time is not exactly on the minute.
                val morningTriggerTime = morningCalendar.timeInMillis
                CalendarReminderManager.getInstance().addCalendarEvent(
                    context,
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    morningTriggerTime,
                    morningTriggerTime,
                    0
                )

                // Evening reminder (20:30)
                val eveningCalendar = Calendar.getInstance().apply {
                    set(item.first, item.second, item.third, 20, 30)
                }
                val eveningTriggerTime = eveningCalendar.timeInMillis
                CalendarReminderManager.getInstance().addCalendarEvent(
                    context,
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    eveningTriggerTime,
                    eveningTriggerTime,
                    0
                )
            }
        }
    }

    /**
     * Listener for full ads started by loadAd; onAdClose only calls the parent method.
     */
    class AdLoadCallback : AdListener() {
        override fun onAdClose() {
            super.onAdClose()
        }
    }

    /**
     * Listener used when a ready native ad is shown directly; onAdClose only calls the parent
     * method.
     */
    class AdShowCallback : AdListener() {
        override fun onAdClose() {
            super.onAdClose()
        }
    }

    override fun onDestroyView() {
        // Cancelling the animator stops its update listener from writing to the binding after the
        // view is destroyed.
        countAnimator.cancel()
        soundPlayer?.release()
        super.onDestroyView()
    }
}
