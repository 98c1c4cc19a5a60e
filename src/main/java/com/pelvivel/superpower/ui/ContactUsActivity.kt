/*
 * Shows the contact screen from its view binding, sets the status bar through StatusBarUtils and
 * closes itself when the back button is tapped.
 */
package com.pelvivel.superpower.ui

import android.os.Bundle
import com.pelvivel.superpower.common.core.base.BaseActivity
import com.pelvivel.superpower.common.core.base.annotation.BindStatusBar
import com.pelvivel.superpower.databinding.ActivityContactUsBinding
import com.ixvomex.same.walk.StatusBarUtils

@BindStatusBar
open class ContactUsActivity : BaseActivity() {

    /**
     * The binding is inflated on first access, which happens at setContentView in onCreate.
     */
    private val binding: ActivityContactUsBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityContactUsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatusBarUtils.setStatusBar(this, true, false)
        binding.back.setOnClickListener {
            finish()
        }
    }
}
