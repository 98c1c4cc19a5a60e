/*
 * Supplies the notification screen's view binding on demand: invoking it inflates
 * ActivityNotificationSetBinding with the activity's layout inflater.
 */
package com.pelvivel.superpower.ui.notify

import android.app.Activity
import androidx.viewbinding.ViewBinding
import com.pelvivel.superpower.databinding.ActivityNotificationSetBinding

class BindingInflater(private val activity: Activity) : () -> ViewBinding {
  override fun invoke(): ViewBinding = ActivityNotificationSetBinding.inflate(activity.layoutInflater)
}
