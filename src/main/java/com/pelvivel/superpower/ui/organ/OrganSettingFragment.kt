/*
 * A settings page fragment. onCreateView inflates the binding, and onViewCreated then applies the
 * status bar style and calls onLazyLoad to wire the rows. Rows open web pages through
 * WebViewActivity, start CNDCGJAboutUsActivity, or show a SettingDialog. The switch row toggles a
 * flag held in DeviceStore and mirrors it on switchButton. The reset row writes 0 as DeviceStore's
 * status value, updates the status text and calls runDelayedInit on the application.
 */
package com.pelvivel.superpower.ui.organ

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.pelvivel.superpower.app.SuperPowerApplication
import com.pelvivel.superpower.common.core.base.BaseFragment
import com.pelvivel.superpower.common.core.base.annotation.BindStatusBar
import com.pelvivel.superpower.databinding.ActivityOrganSettingBinding
import com.pelvivel.superpower.ui.WebViewActivity
import com.pelvivel.superpower.ui.activity.CNDCGJAboutUsActivity
import com.ixvomex.same.walk.DeviceStore
import com.ixvomex.same.walk.R
import com.ixvomex.same.walk.SettingDialog
import com.ixvomex.same.walk.StatusBarUtils
import com.ixvomex.same.walk.StringResolver
import com.ixvomex.same.walk.ViewUtils
import com.ixvomex.same.walk.getString2

@BindStatusBar
class OrganSettingFragment: BaseFragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException, so
     * onLazyLoad must run after the view is created.
     */
    private lateinit var binding: ActivityOrganSettingBinding
    companion object Factory {
        fun create(): OrganSettingFragment = OrganSettingFragment()
    }
    override fun onLazyLoad() {
        super.onLazyLoad()
        // Resolved once here and captured by the click lambda, so a tap opens the value resolved
        // when onLazyLoad ran.
        var privacyUrl = StringResolver.resolve("")
        if (!SuperPowerApplication.isDefaultConfig()) {
            privacyUrl = StringResolver.resolve("")
        }
        binding.privacyLayout.setOnClickListener {
            WebViewActivity.start(context, privacyUrl, resources.getString(R.string.jc), "")
        }
        var agreeUrl = StringResolver.resolve("")
        if (!SuperPowerApplication.isDefaultConfig()) {
            agreeUrl = StringResolver.resolve("")
        }
        binding.agreementLayout.setOnClickListener{
            WebViewActivity.start(context, agreeUrl, resources.getString(R.string.cq), "")
        }
        binding.aboutLayout.setOnClickListener{
            startActivity(Intent(context, CNDCGJAboutUsActivity::class.java))
        }
        binding.settingDialogLayout.setOnClickListener{
            // context is null once the fragment is detached, so the dialog is only shown while the
            // fragment is attached.
            context?.let { it1 -> SettingDialog(it1).show() }
        }
        binding.switchLayout.setOnClickListener{
            // The stored flag, not the button, is read as the current state. Both the button and
            // the store get the negated value: stored true leaves the button unchecked and stores
            // false.
            val isOpen = DeviceStore.isSwitchChecked()
            binding.switchButton.isChecked = !isOpen
            DeviceStore.setSwitchChecked(!isOpen)
        }
        // Sets the starting state from the store, so the button matches the flag before any tap.
        binding.switchButton.isChecked = DeviceStore.isSwitchChecked()
        ViewUtils.setVisible(binding.extraLayout, false)

        // A status value of 0 shows the first string, and any other value shows the second. The
        // reset handler below writes 0 and sets the same first string, so the text stays
        // consistent with the store.
        binding.statusText.text = if (DeviceStore.getStatusValue() == 0)
            getString2(R.string.wy) else getString2(R.string.wv)
        binding.resetLayout.setOnClickListener{
            DeviceStore.setStatusValue(0)
            binding.statusText.text = getString2(R.string.wy)
            SuperPowerApplication.getInstance().runDelayedInit()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivityOrganSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reapplied each time the fragment resumes, in addition to the call in onViewCreated.
        StatusBarUtils.initFragmentStatusBar(this, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarUtils.initFragmentStatusBar(this, true)
        // Called only after the binding is assigned in onCreateView, which the click wiring needs.
        onLazyLoad()
    }
}
