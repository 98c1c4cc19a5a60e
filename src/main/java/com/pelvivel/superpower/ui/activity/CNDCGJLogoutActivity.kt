package com.pelvivel.superpower.ui.activity

import android.content.Intent
import android.os.Bundle
import com.ixvomex.same.walk.AccountManager
import com.ixvomex.same.walk.DestroyAccountEvent
import com.ixvomex.same.walk.PermissionStore
import com.ixvomex.same.walk.vX
import com.pelvivel.superpower.common.core.base.BaseActivity
import com.pelvivel.superpower.databinding.ActivityLogoutBinding

/**
 * The delete-account page that Settings opens: on confirmation the account leaves this device, the pages that close on
 * DestroyAccountEvent (main, settings) close, and the login page follows.
 */
class CNDCGJLogoutActivity : BaseActivity() {
    private val binding by lazy { ActivityLogoutBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.back.setOnClickListener { finish() }
        binding.confirm.setOnClickListener {
            PermissionStore.setLoggedIn(false)
            AccountManager.getInstance().logout()
            vX.c().l(DestroyAccountEvent())
            startActivity(Intent(this, CNDCGJWXLoginActivity::class.java))
            finish()
        }
    }
}
