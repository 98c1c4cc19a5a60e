/*
 * A settings screen for reminder switches that reads and writes WalkSettings flags and is gated by
 * ReminderConfig. When the config is disabled, the options block is hidden, its listeners are
 * never set and no receiver is registered, though the warning switch is set up either way. When it
 * is enabled, the switches are loaded from WalkSettings and their listeners write changes straight
 * back. A broadcast receiver and onResume both reload the switches from WalkSettings. The master
 * switch overwrites all three sub-options.
 */
package com.elrivel.ttt.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import com.ixvomex.same.walk.EventTracker
import com.ixvomex.same.walk.ReminderConfig
import com.ixvomex.same.walk.StringDecoder
import com.ixvomex.same.walk.WalkSettings
import com.elrivel.ttt.common.BaseActivity
import com.elrivel.ttt.databinding.ActivityNotifiRemindSettingBinding
import java.lang.ref.WeakReference

class NotifiRemindSettingActivity : BaseActivity() {

    private val binding by lazy { ActivityNotifiRemindSettingBinding.inflate(layoutInflater) }
    /**
     * Null when reminders were disabled at creation, so onDestroy only unregisters a receiver that
     * was registered.
     */
    private var reminderReceiver: ReminderReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Replaces all system UI flags with the light-status-bar flag, giving dark icons on the
        // white bar set next.
        window.decorView.systemUiVisibility = android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        window.statusBarColor = android.graphics.Color.WHITE

        EventTracker.trackEvent(StringDecoder.decode(""), StringDecoder.decode(""))

        val config = ReminderConfig.of(this)
        // Read once here, so showing or hiding the options block does not follow later config
        // changes until the activity is created again.
        val enabled = config.isEnabled()

        binding.tvTitle.text = StringDecoder.decode("")
        binding.tvReminderHeader.text = StringDecoder.decode("")
        binding.tvMasterTitle.text = StringDecoder.decode("")
        binding.tvMasterDesc.text = StringDecoder.decode("")
        binding.tvHighActivityTitle.text = StringDecoder.decode("")
        binding.tvHighActivityDesc.text = StringDecoder.decode("")
        binding.tvPauseReminderTitle.text = StringDecoder.decode("")
        binding.tvPauseReminderDesc.text = StringDecoder.decode("")
        binding.tvLongIdleTitle.text = StringDecoder.decode("")
        binding.tvLongIdleDesc.text = StringDecoder.decode("")
        binding.tvWarningTitle.text = StringDecoder.decode("")
        binding.tvWarningDesc.text = StringDecoder.decode("")

        binding.layoutReminderOptions.visibility = if (enabled) View.VISIBLE else View.GONE

        if (enabled) {
            // Runs before the listeners are attached, so setting the initial isChecked values does
            // not call the handlers, write settings back or send tracking events.
            refreshSwitchStates()
            binding.switchMaster.setOnCheckedChangeListener { _, isChecked -> onMasterSwitchChanged(isChecked) }
            binding.switchHighActivity.setOnCheckedChangeListener { _, isChecked -> onFirstOptionChanged(isChecked) }
            binding.switchPauseReminder.setOnCheckedChangeListener { _, isChecked -> onSecondOptionChanged(isChecked) }
            binding.switchLongIdle.setOnCheckedChangeListener { _, isChecked -> onThirdOptionChanged(isChecked) }

            reminderReceiver = ReminderReceiver(this)
            // The receiver holds the activity weakly; this registration is undone in onDestroy.
            registerReceiver(reminderReceiver, IntentFilter(StringDecoder.decode("")))
        }

        binding.btnBack.setOnClickListener { onCloseClicked(it) }

        // Set before its listener is attached, so the initial value is not written back.
        binding.switchWarning.isChecked = WalkSettings.warningEnabled
        binding.switchWarning.setOnCheckedChangeListener { _, isChecked -> onPopupToggled(isChecked) }
    }

    override fun onDestroy() {
        super.onDestroy()
        reminderReceiver?.let { unregisterReceiver(it) }
    }

    override fun onResume() {
        super.onResume()
        // On the first start this repeats what onCreate did. On later resumes the listeners are
        // attached, so any switch whose stored value differs from its shown state fires its
        // handler.
        refreshSwitchStates()
    }

    private fun refreshSwitchStates() {
        val config = ReminderConfig.of(this)
        // Nothing to refresh when disabled: the options block is hidden and its switches have no
        // listeners.
        if (!config.isEnabled()) return
        // If masterEnabled differs from the switch here, onMasterSwitchChanged fires and sets all
        // three sub-options to the master value before the next lines read them.
        binding.switchMaster.isChecked = WalkSettings.masterEnabled
        binding.switchHighActivity.isChecked = WalkSettings.highActivityEnabled
        binding.switchPauseReminder.isChecked = WalkSettings.pauseReminderEnabled
        binding.switchLongIdle.isChecked = WalkSettings.longIdleEnabled
    }

    private fun onMasterSwitchChanged(enabled: Boolean) {
        WalkSettings.masterEnabled = enabled
        // Sub-options follow the master switch: turning it off sets all three to false. The
        // setters below fire the sub-switch listeners only for switches whose state actually
        // changes, so only those changes are tracked.
        WalkSettings.highActivityEnabled = enabled
        WalkSettings.pauseReminderEnabled = enabled
        WalkSettings.longIdleEnabled = enabled
        binding.switchHighActivity.isChecked = WalkSettings.highActivityEnabled
        binding.switchPauseReminder.isChecked = WalkSettings.pauseReminderEnabled
        binding.switchLongIdle.isChecked = WalkSettings.longIdleEnabled
    }

    private fun onFirstOptionChanged(checked: Boolean) {
        WalkSettings.highActivityEnabled = checked
        // Records the option's new state with the switch event.
        EventTracker.trackSwitch(StringDecoder.decode(""), checked)
    }

    private fun onSecondOptionChanged(checked: Boolean) {
        WalkSettings.pauseReminderEnabled = checked
        EventTracker.trackSwitch(StringDecoder.decode(""), checked)
    }

    private fun onThirdOptionChanged(checked: Boolean) {
        // Unlike the other two options, this change sends no tracking event.
        WalkSettings.longIdleEnabled = checked
    }

    private fun onPopupToggled(enabled: Boolean) {
        WalkSettings.warningEnabled = enabled
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    private class ReminderReceiver(activity: NotifiRemindSettingActivity) : BroadcastReceiver() {
        /**
         * Held weakly so the registered receiver keeps no strong reference to the activity.
         */
        private val activityRef = WeakReference(activity)

        override fun onReceive(context: Context?, intent: Intent?) {
            // Skips the refresh when the activity has been collected, is finishing or is
            // destroyed.
            activityRef.get()?.takeIf { !it.isFinishing && !it.isDestroyed }?.refreshSwitchStates()
        }
    }
}
