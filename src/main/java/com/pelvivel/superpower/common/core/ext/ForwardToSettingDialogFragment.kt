package com.pelvivel.superpower.common.core.ext

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.ixvomex.same.walk.R

/**
 * Shown when [permissions] were denied for good: Android no longer asks, so the dialog explains ([message]) and
 * offers this app's page in the system settings ([settingButton], [forwardToSettings]) or to close ([extraView]);
 * PermissionUtils sets what the two do.
 */
class ForwardToSettingDialogFragment(
    val permissions: MutableList<String> = mutableListOf(),
    private val message: CharSequence = ""
) : DialogFragment() {
    lateinit var settingButton: View
        private set
    var extraView: View? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_forward_to_setting, container, false)
        view.findViewById<TextView>(R.id.forwardMessage).text = message
        settingButton = view.findViewById(R.id.forwardSetting)
        extraView = view.findViewById(R.id.forwardCancel)
        return view
    }

    /** Opens this app's page in the system settings, where the permissions are switched on. */
    fun forwardToSettings() {
        val context = requireContext()
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        )
    }
}
