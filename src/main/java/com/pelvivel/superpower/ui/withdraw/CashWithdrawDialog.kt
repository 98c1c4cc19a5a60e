/*
 * Shows a bottom-sheet withdrawal screen: a two-column grid of cash tiers, the current balance,
 * and a five-step task whose progress comes from AppPrefs.retryLimit. updateViews redraws the
 * balance and task state. It runs once the view is created, on each AppCashUpdateEvent, and when
 * the task's loading dialog completes. The withdraw button first checks the chosen tier against
 * the balance, then against level and usage thresholds, and only then opens WithdrawConfirmDialog.
 * The tier list lives in the companion object, and its first entry starts out selected.
 */
package com.pelvivel.superpower.ui.withdraw

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.pelvivel.superpower.common.core.base.BaseCommonDialog
import com.pelvivel.superpower.common.core.base.annotation.BindEventBus
import com.pelvivel.superpower.databinding.LayoutWithdrawCashBinding
import com.pelvivel.superpower.ui.WebViewActivity
import com.pelvivel.superpower.ui.dialog.common.CommonRedPacketLoadingDialog
import com.pelvivel.superpower.utils.HeartBeatAnimatorUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixvomex.same.walk.AppCashUpdateEvent
import com.ixvomex.same.walk.AppPrefs
import com.ixvomex.same.walk.AppState
import com.ixvomex.same.walk.EventTracker
import com.ixvomex.same.walk.LoadingCallback
import com.ixvomex.same.walk.R
import com.ixvomex.same.walk.ScreenUtils
import com.ixvomex.same.walk.StringResolver
import com.ixvomex.same.walk.TimeUtils
import com.ixvomex.same.walk.TipGuide
import com.ixvomex.same.walk.ViewUtils
import com.ixvomex.same.walk.WithdrawConfirmDialog
import java.math.BigDecimal
import java.math.RoundingMode
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@BindEventBus
class CashWithdrawDialog : BaseCommonDialog<LayoutWithdrawCashBinding>() {

    override fun getBindingInflater(): (
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) -> LayoutWithdrawCashBinding {
        return LayoutWithdrawCashBinding::inflate
    }

    /**
     * Created on first access. A tap on any cell moves the selection to that position inside the
     * adapter.
     */
    val adapter by lazy {
        CashAdapter().apply {
            setOnItemClickListener { _, _, position ->
                selectPosition(position)
            }
        }
    }

    /**
     * Runs on the main thread because it updates views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppCashUpdateEvent(event: AppCashUpdateEvent) {
        updateViews()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return context?.let {
            // Uses a BottomSheetDialog when a context is available and falls back to the base
            // dialog otherwise.
            BottomSheetDialog(it, theme)
        } ?: super.onCreateDialog(savedInstanceState)
    }

    fun updateViews() {
        binding.tvBalance.setText(AppState.getInstance().balance)
        // Integer arithmetic over five steps: a retryLimit of 3 gives 100 * 3 / 5 = 60.
        binding.progressTask.progress = 100 * AppPrefs.retryLimit / 5
        binding.tvTaskProgress.text = "${AppPrefs.retryLimit}${StringResolver.decode("")}5"
        // Every finished-state element below is keyed on retryLimit being exactly 5.
        ViewUtils.setVisible(binding.lottieFinished, AppPrefs.retryLimit == 5)

        binding.tvTaskTitle.setText(
            if (AppPrefs.retryLimit == 5) {
                R.string.cg
            } else {
                R.string.c2
            }
        )

        binding.btnTask.setText(
            if (AppPrefs.retryLimit == 5) {
                R.string.k
            } else {
                R.string.q
            }
        )

        ViewUtils.setVisible(binding.viewTaskDone, AppPrefs.retryLimit == 5)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!.apply {
                val behavior = BottomSheetBehavior.from(this)
                // Opens the sheet fully expanded. The peek height is set in a posted block because
                // measuredHeight only becomes known after layout.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                post {
                    behavior.setPeekHeight(measuredHeight)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog cannot be cancelled by back press or an outside touch, so it closes only
        // through dismiss().
        dialog?.setCancelable(false)
        dialog?.setOnCancelListener {
        }

        EventTracker.trackPageView(StringResolver.decode(""))

        binding.tvDesc1.setText(StringResolver.decode(""))
        binding.tvDesc2.setText(StringResolver.decode(""))
        binding.tvDesc3.setText(StringResolver.decode(""))

        binding.rvCash.adapter = adapter
        // Two columns, so the four tiers fill two rows.
        binding.rvCash.layoutManager = GridLayoutManager(context, 2)

        // Loads the tiers with 300 preselected. findSelected relies on one entry being marked
        // true.
        adapter.replaceItems(cashTiers)

        // Falls back to 0 when the dialog has no activity.
        val navigationBarHeight = activity?.let {
            ScreenUtils.getNavigationBarHeight(it)
        } ?: 0

        binding.layoutBottom.also {
            val params = it.layoutParams as ConstraintLayout.LayoutParams
            // Lifts the bottom area clear of the navigation bar.
            params.bottomMargin = navigationBarHeight
            it.layoutParams = params
        }

        startHeartBeat()
        updateViews()

        binding.btnWithdraw.setOnClickListener {
            val withdraw = adapter.findSelected()

            // Scales the amount by 100, then divides back to two decimals with floor rounding. For
            // example, 300 becomes 30000 / 100 = 300.00, which is 300.0 as a float for the balance
            // check.
            val cash = BigDecimal(
                withdraw.second.toLong() * 100
            ).divide(BigDecimal(100), 2, RoundingMode.FLOOR).toFloat()

            if (AppState.getInstance().balance.toFloat() < cash) {
                Toast.makeText(
                    context,
                    StringResolver.decode(""), Toast.LENGTH_SHORT
                ).show()

                return@setOnClickListener
            }

            // Usage count read from AppPrefs.lastSyncTime2 and truncated to Int.
            val used = AppPrefs.lastSyncTime2.toInt()
            val currentLevel = AppState.getInstance().getLevel()

            // Level and usage thresholds for each amount
            val (neededLevel, neededTime) = when (withdraw.second) {
                // Each tier needs both a minimum level and a minimum usage. For example, 1000
                // needs level 42 and a usage of 40. Any amount not listed needs 0 of both.
                300 -> 28 to 20
                500 -> 35 to 30
                1000 -> 42 to 40
                2000 -> 49 to 50
                else -> 0 to 0
            }

            // Failing either threshold shows a toast and stops before the confirm dialog.
            if (currentLevel < neededLevel || used < neededTime) {
                Toast.makeText(
                    context,
                    StringResolver.decode(""), Toast.LENGTH_SHORT
                ).show()

                return@setOnClickListener
            }

            activity?.let {
                WithdrawConfirmDialog(it, withdraw.second).show()
            }
        }

        binding.btnTask.setOnClickListener {
            EventTracker.trackEvent(StringResolver.decode(""))

            val title = StringResolver.decode("")

            // The label passed to the loading dialog depends on whether the five steps are done.
            val action = if (AppPrefs.retryLimit == 5) {
                StringResolver.decode("")
            } else {
                title
            }

            activity?.let { activity ->
                val d = CommonRedPacketLoadingDialog.newInstance(
                    TimeUtils.daysAgo(1),
                    TimeUtils.millisAgo(0),
                    action
                )

                d.setCallback(object : LoadingCallback() {
                    override fun onComplete() {
                        super.onComplete()
                        // Refreshes the views after the loading flow finishes, so the progress bar
                        // and buttons reflect any change to retryLimit.
                        updateViews()
                    }
                })

                d.show(
                    activity.supportFragmentManager,
                    ""
                )
            }
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        binding.tvHelp.setOnClickListener {
            WebViewActivity.start(context, helpUrl, StringResolver.decode(""), "")
        }

        // Posted so layout has run and the guide anchor has a real height before showTip uses it.
        // The tip appears only while AppPrefs.isSoundOn is false.
        binding.tvHelp.post {
            if (!AppPrefs.isSoundOn) {
                showTip()
            }
        }
    }

    fun startHeartBeat() {
        // Passes the view lifecycle so the animation is tied to the view rather than to the dialog
        // fragment.
        HeartBeatAnimatorUtils(viewLifecycleOwner.lifecycle).startAnimation(binding.btnWithdraw)
    }

    /**
     * Builds a rectangular guide below viewGuideAnchor. Its offset and corner radius are derived
     * from the anchor height: a height of 80 gives an offset of -40 and a radius of 40. It is
     * attached to the window's decor view so it overlays the whole sheet.
     */
    fun showTip() {
        val context = context ?: return
        val tipView: View = layoutInflater.inflate(R.layout.c7, null, false)

        val anchor = binding.viewGuideAnchor

        val tipGuide = TipGuide.Builder.context(context).anchor(anchor).contentView(tipView)
            .position(TipGuide.Position.BOTTOM).shape(TipGuide.Shape.RECTANGULAR)
            .offset(0, -anchor.height / 2).radius(anchor.height / 2).build()

        dialog?.window?.decorView?.let {
            tipGuide.show(it as ViewGroup)
        }

        val tv = tipView.findViewById<TextView>(R.id.bm6)
        tv.text = StringResolver.decode("")

        // Tapping this view hides the tip, records through setTipShown(true) that it was shown,
        // and closes the whole dialog.
        tipView.findViewById<View>(R.id.vp).setOnClickListener {
            tipGuide.dismiss()
            AppPrefs.setTipShown(true)
            dismiss()
        }
    }

    companion object {
        /**
         * Shared across instances. The single true flag marks the default tier, and the adapter
         * rewrites its own copy of these entries when the selection moves.
         */
        val cashTiers = listOf(
            Pair(300, true),
            Pair(500, false),
            Pair(1000, false),
            Pair(2000, false)
        )

        val helpUrl = StringResolver.decode("")
    }
}
