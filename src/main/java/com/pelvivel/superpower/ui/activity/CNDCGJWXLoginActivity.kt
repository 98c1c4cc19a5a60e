package com.pelvivel.superpower.ui.activity

import android.content.Intent
import android.os.Bundle
import com.ixvomex.same.walk.LoginHelper
import com.pelvivel.superpower.common.core.base.BaseActivity
import com.pelvivel.superpower.databinding.ActivityWxLoginBinding

/** The login page that logout and account deletion lead to: WeChat login, then the main screen. */
class CNDCGJWXLoginActivity : BaseActivity() {
    private val binding by lazy { ActivityWxLoginBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.login.setOnClickListener { login() }
        if (savedInstanceState == null) login()
    }

    private fun login() = LoginHelper.login(this) {
        startActivity(Intent(this, CNDCGJMainActivity::class.java))
        finish()
    }
}
