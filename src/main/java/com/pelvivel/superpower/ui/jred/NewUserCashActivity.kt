/*
 * Shows a new-user cash screen with a rounded list of cash tasks, a counter that animates to the
 * current cash total, and a switch that turns daily reminders on or off. The task list and total
 * come from two CashTaskManager state flows, which are collected for the activity's lifetime after
 * refreshTasks is called. The switch first requests permissions while one is missing. Each checked
 * change then stores the choice in SettingsStore and schedules or cancels the notifications at
 * three daily hours.
 */
package com.pelvivel.superpower.ui.jred

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.graphics.Outline
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewOutlineProvider
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvivel.superpower.common.core.base.BaseActivity
import com.pelvivel.superpower.common.core.base.annotation.BindStatusBar
import com.pelvivel.superpower.databinding.ActivityNewUserCashBinding
import com.ixvomex.same.walk.CashTaskManager
import com.ixvomex.same.walk.DeviceMetrics
import com.ixvomex.same.walk.EventTracker
import com.ixvomex.same.walk.NotificationScheduler
import com.ixvomex.same.walk.R
import com.ixvomex.same.walk.SettingsStore
import com.ixvomex.same.walk.StatusBarHelper
import com.ixvomex.same.walk.StringDecoder
import com.ixvomex.same.walk.getString2
import kotlinx.coroutines.launch
import java.util.Calendar

@BindStatusBar
class NewUserCashActivity : BaseActivity() {
    private val binding by lazy {
        ActivityNewUserCashBinding.inflate(
            layoutInflater
        )
    }
    private val adapter by lazy { NewUserCashAdapter() }
    /**
     * The update listener touches binding only on animation frames, which happen after
     * setContentView has run in onCreate.
     */
    private val animator = ValueAnimator.ofInt(0, 0)
        .apply {
            addUpdateListener {
                binding.amountText.text = (it.animatedValue as Int).toString()
            }
            duration = 1000
        }
    /**
     * This is the start value of the next count animation. It is updated after each start so
     * successive totals chain, e.g. 0→120 and then 120→150.
     */
    private var currentAmount = 0

    // The result is not used
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatusBarHelper.applyStatusBar(this, true)

        binding.labelText.text = StringDecoder.decode("")
        binding.descriptionText.text = HtmlCompat.fromHtml(getString2(
            R.string.z9), HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding.backButton.setOnClickListener {
            onBackPressed()
        }

        val spanned = SpannableString(StringDecoder.decode(""))
        // Colours the characters at indices 1 to 4 of the decoded text, since end index 5 is
        // exclusive.
        spanned.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.iu)), 1, 5,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.highlightText.text = spanned

        intent.let {
            // The entrance value is tracked only when the extra is present, and it is appended to
            // a decoded prefix.
            if (it.hasExtra(StringDecoder.decode(""))) {
                val entrance = it.getStringExtra(StringDecoder.decode(""))
                EventTracker.track(StringDecoder.decode(""), StringDecoder.decode("") + entrance)
            }
        }

        binding.recyclerView.run {
            // clipToOutline makes the 15dp rounded rectangle below clip the list's children, not
            // just define its outline.
            clipToOutline = true
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(
                        0,
                        0,
                        view.width,
                        view.height,
                        DeviceMetrics.dpToPx(this@NewUserCashActivity, 15).toFloat()
                    )
                }
            }
            layoutManager = LinearLayoutManager(this@NewUserCashActivity)
            adapter = this@NewUserCashActivity.adapter
        }

        binding.reminderSwitch.run {
            // The state is restored before the checked-change listener is attached, so setting it
            // does not trigger scheduling.
            isChecked = SettingsStore.reminderEnabled
            // Ask for the permissions first and swallow the touch while they are missing
            setOnTouchListener { _, event ->
                if (ContextCompat.checkSelfPermission(
                        this@NewUserCashActivity,
                        StringDecoder.decode("")
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    permissionLauncher.launch(
                        arrayOf(
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                        )
                    )
                    true
                } else {
                    // Once the checked permission is granted, the switch handles the touch itself,
                    // and a toggle reaches the checked-change listener below.
                    false
                }
            }
            setOnCheckedChangeListener { buttonView, isChecked ->
                SettingsStore.reminderEnabled = isChecked
                scheduleNotifications()
            }
        }

        // A refresh is requested first. Both collectors then run until the activity's lifecycle
        // scope ends, so every later emission updates the list or the counter.
        CashTaskManager.refreshTasks()
        lifecycleScope.launch {
            CashTaskManager.cashListState.collect {
                adapter.setItems(it)
            }
        }

        lifecycleScope.launch {
            CashTaskManager.cashCountState.collect {
                // Counts from the last shown total to the new one over 1000 ms, upward or
                // downward.
                animator.setIntValues(currentAmount, it)
                animator.start()
                currentAmount = it
            }
        }
    }

    /**
     * Runs after each switch change and reads the stored flag rather than taking a parameter, so
     * it must be called after SettingsStore.reminderEnabled is written.
     */
    fun scheduleNotifications() {
        var title = getString(R.string.zx, getString(com.qq.e.R.string.app_name))
        val reminderTimes = listOf(8, 13, 19) // 设置提醒时间
        for (time in reminderTimes) {
            if (SettingsStore.reminderEnabled) {
                // Each hour becomes today's date at that hour with minutes and seconds zeroed,
                // e.g. 13 gives 13:00:00, and is passed with the stored reminder interval.
                NotificationScheduler.scheduleAt(
                    this,
                    title,
                    Calendar.getInstance().apply {
                        set(Calendar.HOUR_OF_DAY, time)
                        set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 0)
                    }.timeInMillis,
                    SettingsStore.reminderInterval
                )
            } else {
                // cancel is given the hour value itself, the same number used to build the
                // scheduled time when reminders are on.
                NotificationScheduler.cancel(this, time)
            }
        }
    }
}
