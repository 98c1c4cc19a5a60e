/*
 * Sets up a full-screen host that inflates its layout, applies status bar setup, and places a
 * BmiFragment created with true into the layout's container.
 */
package com.pelvivel.superpower.ui.organ.bmi

import android.annotation.SuppressLint
import android.os.Bundle
import com.pelvivel.superpower.common.core.base.BaseActivity
import com.pelvivel.superpower.common.core.base.annotation.BindStatusBar
import com.pelvivel.superpower.databinding.ActivityBmiBinding
import com.ixvomex.same.walk.R
import com.ixvomex.same.walk.StatusBarUtils

@BindStatusBar
class BmiActivity : BaseActivity() {

    val binding by lazy { ActivityBmiBinding.inflate(layoutInflater) }

    @SuppressLint("CommitTransaction")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set before the transaction so that the container targeted by replace
        // exists.
        setContentView(binding.root)
        StatusBarUtils.setupActivity(this)
        // Passing true makes the fragment show its back button, which finishes this activity;
        // commitAllowingStateLoss does not throw if the state is already saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.a3, BmiFragment.newInstance(true))
            .commitAllowingStateLoss()

    }

}
