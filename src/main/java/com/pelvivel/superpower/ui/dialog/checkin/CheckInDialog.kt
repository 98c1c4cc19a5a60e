/*
 * Shows a seven-day check-in dialog that marks which days are done, shows what each day pays, and
 * wires its buttons to a reward ad, a reward video, a rules dialog or dismissal. The companion
 * keeps one shared instance: getOrCreate returns it until dismissAllowingStateLoss clears it, and
 * show only redraws once the views exist. onViewCreated sets initialized and draws the days
 * through updateCheckInViews. It redraws once CheckInUtils is ready if the check-in info is
 * missing or the user is a VIP, then loads a native ad into adContainer. Click handlers live in
 * the companion and take the dialog as an argument, reaching its callback and activity through it.
 */
package com.pelvivel.superpower.ui.dialog.checkin

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.ad.FLAdLoader
import com.`milavia`.ad.sdk.FunAdSdk
import com.pelvivel.superpower.ad.view.CommonNativeAdView
import com.pelvivel.superpower.app.SuperPowerApplication
import com.pelvivel.superpower.common.core.base.BaseCommonDialog
import com.pelvivel.superpower.databinding.DialogCheckInBinding
import com.pelvivel.superpower.http.checkin.bean.CheckInInfoBean
import com.pelvivel.superpower.ui.dialog.common.CheckInRuleDialog
import com.ixvomex.same.walk.AdInteractionCallback
import com.ixvomex.same.walk.AdListener
import com.ixvomex.same.walk.AppPrefs
import com.ixvomex.same.walk.AppState
import com.ixvomex.same.walk.CheckInUtils
import com.ixvomex.same.walk.EventTracker
import com.ixvomex.same.walk.NativeAdViewBinder
import com.ixvomex.same.walk.ResultStatus
import com.ixvomex.same.walk.SoundPlayer2
import com.ixvomex.same.walk.StringResolver
import com.ixvomex.same.walk.dimenResToPx
import com.ixvomex.same.walk.getDrawableById
import com.ixvomex.same.walk.markChecked
import com.ixvomex.same.walk.visible

class CheckInDialog : BaseCommonDialog<DialogCheckInBinding>() {

    companion object {
        /**
         * Holds the shared dialog; within this class it is cleared only in
         * dismissAllowingStateLoss.
         */
        private var instance: CheckInDialog? = null

        /**
         * Returns the same dialog on every call until instance is cleared, so all callers share
         * one dialog and whatever callback was last attached to it.
         */
        fun getOrCreate(): CheckInDialog {
            if (instance == null) {
                instance = CheckInDialog()
            }
            return instance!!
        }

        /**
         * Bound to closeButton: requests the reward ad with isRepeat true, logs an event, then
         * dismisses. The ad is requested first, so loadRewardAd reads activity while the dialog is
         * still showing.
         */
        private fun onCheckInClick(dialog: CheckInDialog, view: View) {
            dialog.loadRewardAd(true)
            EventTracker.trackEvent(
                StringResolver.decode(""),
                StringResolver.decode(""),
                null
            )
            dialog.dismiss()
        }

        /**
         * Opens the rule dialog; the current time in milliseconds is the fragment tag, so each
         * show gets a different tag. Throws if the dialog has no activity.
         */
        private fun onRuleClick(dialog: CheckInDialog, view: View) {
            CheckInRuleDialog.getOrCreate().show(
                dialog.activity?.supportFragmentManager
                    ?: throw NullPointerException(StringResolver.decode("")),
                System.currentTimeMillis().toString()
            )
        }

        private fun onCancel(dialog: DialogInterface?) {
        }

        /**
         * Bound to actionButton for VIP users: requests the reward ad with isRepeat false, then
         * dismisses.
         */
        private fun onDismissClick(dialog: CheckInDialog, view: View) {
            dialog.loadRewardAd(false)
            dialog.dismiss()
        }

        /**
         * Bound to actionButton and the highlighted day slot for non-VIP users: dismisses, logs,
         * then passes the activity and the attached callback to CheckInUtils.showRewardVideo.
         */
        private fun onRewardClick(dialog: CheckInDialog, view: View) {
            dialog.dismiss()
            EventTracker.trackEvent(
                StringResolver.decode(""),
                StringResolver.decode(""),
                null
            )
            CheckInUtils.showRewardVideo(dialog.activity, dialog.callback)
        }
    }

    /**
     * Set by attachCallback. The reward-ad listener calls onClick on it for a click, a failure or
     * an error, and onRewardClick hands it to the reward video; while null those events reach no
     * one.
     */
    private var callback: AdInteractionCallback? = null
    /**
     * Becomes true once the views exist; from then on show refreshes them instead of adding the
     * fragment again.
     */
    private var initialized = false
    private var soundPlayer: SoundPlayer2? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DialogCheckInBinding {
        return BindingInflater
    }

    /**
     * Clearing instance here lets the next getOrCreate build a fresh dialog.
     */
    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        instance = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        soundPlayer = SoundPlayer2(SuperPowerApplication.getInstance()).apply {
            load(com.ixvomex.same.walk.R.raw.t)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        soundPlayer?.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog is made non-cancelable, so it closes only through its own buttons.
        dialog?.setCancelable(false)
        dialog?.setOnCancelListener { dialogInterface ->
            onCancel(dialogInterface)
        }
        // Set before the first draw so that any later show call redraws in place.
        initialized = true
        updateCheckInViews()

        val checkInBean: CheckInInfoBean? = SuperPowerApplication.checkInInfo
        // Without check-in info the loop below sets no coin amounts or completed marks, so the
        // views are drawn again once CheckInUtils reports ready; VIP users are redrawn too.
        if (checkInBean == null || CheckInUtils.isVipUser()) {
            CheckInUtils.runWhenReady { updateCheckInViews() }
        }

        loadNativeAd()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (initialized) {
            updateCheckInViews()
        } else {
            super.show(manager, tag)
        }
    }

    fun attachCallback(callback: AdInteractionCallback) {
        this.callback = callback
    }

    private fun updateCheckInViews() {
        // checkedDays is the count of days recorded for the current user id and indexes every
        // array below. The VIP branch needs it in 1..7, and the other branch indexes it directly,
        // so it needs 0..6.
        val checkedDays: Int = AppState.getInstance().getCheckedDays(
            AppPrefs.getUserProfile().userId.toString()
        ).size

        // Six parallel arrays where index 0 is day 1; they must keep the same order so one index
        // addresses one day's slot.
        val dayNumberViews: Array<TextView> = arrayOf(binding.dayNumber1, binding.dayNumber2, binding.dayNumber3, binding.dayNumber4, binding.dayNumber5, binding.dayNumber6, binding.dayNumber7)
        val coinValueViews: Array<TextView> = arrayOf(binding.coinValue1, binding.coinValue2, binding.coinValue3, binding.coinValue4, binding.coinValue5, binding.coinValue6, binding.coinValue7)
        val dayLabelViews: Array<TextView> = arrayOf(binding.dayLabel1, binding.dayLabel2, binding.dayLabel3, binding.dayLabel4, binding.dayLabel5, binding.dayLabel6, binding.dayLabel7)
        val checkMarkViews: Array<TextView> = arrayOf(binding.checkMark1, binding.checkMark2, binding.checkMark3, binding.checkMark4, binding.checkMark5, binding.checkMark6, binding.checkMark7)
        val completedMarkViews: Array<ImageView> = arrayOf(binding.completedMark1, binding.completedMark2, binding.completedMark3, binding.completedMark4, binding.completedMark5, binding.completedMark6, binding.completedMark7)
        val dayContainerViews: Array<FrameLayout> = arrayOf(binding.dayContainer1, binding.dayContainer2, binding.dayContainer3, binding.dayContainer4, binding.dayContainer5, binding.dayContainer6, binding.dayContainer7)

        // Highlight the last checked day if already checked in, otherwise the next day to check in
        if (CheckInUtils.isVipUser() && checkedDays > 0) {
            // Example: checkedDays 3 highlights index 2, the third and last completed day, and
            // relabels index 3. At checkedDays 7 there is no following slot, hence the check
            // against 7.
            val currentDay = checkedDays - 1
            checkMarkViews[currentDay].text = StringResolver.decode("")
            if (checkedDays < 7) {
                checkMarkViews[checkedDays].text = StringResolver.decode("")
            }
            // Index 6 is the seventh day, which gets its own background.
            val containerBg = if (currentDay == 6) com.ixvomex.same.walk.R.drawable.qe else com.ixvomex.same.walk.R.drawable.q2
            dayContainerViews[currentDay].background = getDrawableById(containerBg)
            dayNumberViews[currentDay].setTextColor(SuperPowerApplication.getInstance().resources.getColor(com.ixvomex.same.walk.R.color.c4))
            dayLabelViews[currentDay].setTextColor(SuperPowerApplication.getInstance().resources.getColor(com.ixvomex.same.walk.R.color.f5))
            coinValueViews[currentDay].setTextColor(SuperPowerApplication.getInstance().resources.getColor(com.ixvomex.same.walk.R.color.f5))
        } else {
            // Example: checkedDays 3 highlights index 3, the fourth day still to claim, and
            // relabels index 4. At checkedDays 6 the last slot is highlighted and has no follower,
            // hence the check against 6.
            checkMarkViews[checkedDays].text = StringResolver.decode("")
            if (checkedDays < 6) {
                checkMarkViews[checkedDays + 1].text = StringResolver.decode("")
            }
            val containerBg = if (checkedDays == 6) com.ixvomex.same.walk.R.drawable.qe else com.ixvomex.same.walk.R.drawable.q2
            dayContainerViews[checkedDays].background = getDrawableById(containerBg)
            dayNumberViews[checkedDays].setTextColor(SuperPowerApplication.getInstance().resources.getColor(com.ixvomex.same.walk.R.color.c4))
            dayLabelViews[checkedDays].setTextColor(SuperPowerApplication.getInstance().resources.getColor(com.ixvomex.same.walk.R.color.f5))
            coinValueViews[checkedDays].setTextColor(SuperPowerApplication.getInstance().resources.getColor(com.ixvomex.same.walk.R.color.f5))
        }

        for (i in 0..6) {
            // Read again on each pass; while null the slot keeps its layout text and no completed
            // mark is shown.
            val checkInBean: CheckInInfoBean? = SuperPowerApplication.checkInInfo
            checkInBean?.let {
                // Completed days show their amountDailyReal value, the completed mark, a checked
                // day number and 30% opacity. Later days show amountDailyFake. The size checks
                // stop a short list from throwing, and slots past its end keep their layout text.
                if (i < checkedDays) {
                    completedMarkViews[i].visible = true
                    if (i < it.amountDailyReal.size) coinValueViews[i].text = (it.amountDailyReal[i].toString())
                    dayNumberViews[i].markChecked()
                    dayContainerViews[i].alpha = 0.3f
                } else {
                    if (i < it.amountDailyFake.size) coinValueViews[i].text = (it.amountDailyFake[i].toString())
                }
            }
        }

        EventTracker.trackEvent(
            StringResolver.decode(""),
            StringResolver.decode(""),
            null
        )

        // Listeners are set again on every redraw, so a change in VIP status between redraws also
        // changes which handler actionButton runs.
        binding.closeButton.setOnClickListener { view -> onCheckInClick(this, view) }
        binding.ruleButton.setOnClickListener { view -> onRuleClick(this, view) }

        // VIP users get a static button that requests the reward ad and closes. Everyone else sees
        // the guide animation playing and a different button background.
        if (CheckInUtils.isVipUser()) {
            binding.actionButton.setBackgroundResource(com.ixvomex.same.walk.R.drawable.qg)
            binding.guideAnimation.cancelAnimation()
            binding.guideAnimation.visibility = View.GONE
            binding.actionButton.setOnClickListener { view -> onDismissClick(this, view) }
        } else {
            binding.guideAnimation.playAnimation()
            binding.guideAnimation.visibility = View.VISIBLE
            binding.actionButton.setBackgroundResource(com.ixvomex.same.walk.R.drawable.pn)
            // Both the action button and the next day's slot open the reward video
            listOf(binding.actionButton, dayContainerViews[checkedDays]).forEach { view ->
                view.setOnClickListener { onRewardClick(this, it) }
            }
        }
    }

    /**
     * isRepeat only picks which suffix is appended to the fixed id prefix: closeButton passes
     * true, and the VIP action button passes false. The listener forwards a click, a failure or an
     * error to callback.onClick, so the caller gets one signal whether the ad was clicked or never
     * shown. Show and finish only go to tracking.
     */
    private fun loadRewardAd(isRepeat: Boolean) {
        val nextAdId = StringResolver.decode(
            if (isRepeat) "" else ""
        )
        FLAdLoader.showRewardAd(
            activity,
            (StringResolver.decode("") + nextAdId).toString(),
            object : AdListener() {
                override fun onAdShow() {
                    super.onAdShow()
                    EventTracker.trackAction(StringResolver.decode(""))
                }

                override fun onAdClick() {
                    super.onAdClick()
                    callback?.onClick()
                }

                override fun onAdFinished() {
                    super.onAdFinished()
                    EventTracker.trackError(StringResolver.decode(""))
                }

                override fun onAdFailed(status: ResultStatus?) {
                    super.onAdFailed(status)
                    callback?.onClick()
                }

                override fun onAdError(status: ResultStatus?) {
                    super.onAdError(status)
                    callback?.onClick()
                }
            }
        )
    }

    /**
     * Builds a loader at a width taken from a dimension resource. If an ad for the id is already
     * ready, it is shown at once and the container is made visible. Otherwise it is loaded, and
     * the container appears only when onAdVisible fires. Both paths do nothing without an attached
     * activity.
     */
    private fun loadNativeAd() {
        val nativeBuilder = FLAdLoader.FLAdLoaderBuilder(context)
        nativeBuilder.setWidth(dimenResToPx(com.ixvomex.same.walk.R.dimen.gn2))
        nativeBuilder.setSid(StringResolver.decode(""))
        nativeBuilder.setName(StringResolver.decode(""))
        val nativeLoader: FLAdLoader = nativeBuilder.build()

        if (FunAdSdk.getAdFactory().isAdReady(StringResolver.decode(""))) {
            binding.adContainer.visible = true
            nativeLoader.setListener(AdEventListener())
            activity?.let { activity ->
                nativeLoader.showLoadedNativeAd(activity, binding.adContainer, NativeAdViewBinder(CommonNativeAdView(activity)))
            }
        } else {
            nativeLoader.setListener(object : AdListener() {
                override fun onAdShow() {
                    super.onAdShow()
                    EventTracker.trackAction(StringResolver.decode(""))
                }

                override fun onAdVisible(isVisible: Boolean) {
                    super.onAdVisible(isVisible)
                    binding.adContainer.visible = true
                }

                override fun onAdFinished() {
                    super.onAdFinished()
                    EventTracker.trackError(StringResolver.decode(""))
                }
            })
            activity?.let { activity ->
                nativeLoader.loadAndShowNativeAd(activity, binding.adContainer, NativeAdViewBinder(CommonNativeAdView(activity)))
            }
        }
    }

    /**
     * Object form of the inflate function, returned by getBindingInflater, so one instance serves
     * every inflation.
     */
    object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogCheckInBinding {
        override fun invoke(layoutInflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): DialogCheckInBinding {
            return DialogCheckInBinding.inflate(layoutInflater, container, attachToRoot)
        }
    }

    /**
     * Listener for the already-loaded native path. It only tracks show and finish and leaves
     * adContainer alone, since that path has already made it visible.
     */
    class AdEventListener : AdListener() {
        override fun onAdShow() {
            super.onAdShow()
            EventTracker.trackAction(StringResolver.decode(""))
        }
        override fun onAdFinished() {
            super.onAdFinished()
            EventTracker.trackError(StringResolver.decode(""))
        }
    }
}
