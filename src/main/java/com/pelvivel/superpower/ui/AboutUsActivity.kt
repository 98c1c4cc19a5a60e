/*
 * Shows the about screen: a back button that finishes the activity, an info text, and two links
 * that open the privacy policy and user agreement pages in WebViewActivity.
 */
package com.pelvivel.superpower.ui

import android.os.Bundle
import com.pelvivel.superpower.app.SuperPowerApplication
import com.pelvivel.superpower.common.core.base.BaseActivity
import com.pelvivel.superpower.databinding.ActivityAboutUsBinding
import com.ixvomex.same.walk.R
import com.ixvomex.same.walk.StatusBarUtils
import com.ixvomex.same.walk.StringResolver

open class AboutUsActivity : BaseActivity() {

    private val binding: ActivityAboutUsBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityAboutUsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatusBarUtils.setStatusBar(this, true, false)
        initViews()
    }

    private fun initViews() {
        binding.back.setOnClickListener {
            finish()
        }
        // The about_info string resource is formatted with the decoded value as its argument.
        binding.aboutInfo.text = getString(R.string.about_info, StringResolver.decode(""))
        var urlPrivacy =
            StringResolver.decode("")
        // Each link address is picked once here from SuperPowerApplication.refreshUserState(); the
        // click listeners use the chosen value, so a later change in that state leaves the links
        // as they are until initViews runs again.
        if (!SuperPowerApplication.refreshUserState()) {
            urlPrivacy = StringResolver.decode("")
        }
        binding.privacyPolicy.setOnClickListener {
            WebViewActivity.start(this, urlPrivacy, resources.getString(R.string.privacy_policy), "")
        }
        var urlUser = StringResolver.decode("")
        if (!SuperPowerApplication.refreshUserState()) {
            urlUser = StringResolver.decode("")
        }
        binding.userAgreement.setOnClickListener {
            WebViewActivity.start(this, urlUser, resources.getString(R.string.user_agreement), "")
        }
    }
}
