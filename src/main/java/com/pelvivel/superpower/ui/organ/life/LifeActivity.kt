/*
 * Shows a screen with a back button and hosts one LifeFragment. onCreate sets the lazily inflated
 * binding as content and sets up the status bar, passing false where EightWaterActivity passes
 * true. It then makes the back button finish the activity and commits a new fragment into the
 * layout, allowing state loss.
 */
package com.pelvivel.superpower.ui.organ.life

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import com.pelvivel.superpower.common.core.base.BaseActivity
import com.pelvivel.superpower.common.core.base.annotation.BindStatusBar
import com.pelvivel.superpower.databinding.ActivityLifeBinding
import com.ixvomex.same.walk.R
import com.ixvomex.same.walk.StatusBarUtils

@BindStatusBar
class LifeActivity : BaseActivity() {

    private val bindingLazy = lazy {
        ActivityLifeBinding.inflate(layoutInflater)
    }

    private val binding by bindingLazy

    private fun finishOnClick(view: View) {
        finish()
    }

    @SuppressLint("CommitTransaction")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatusBarUtils.initActivityStatusBar(this, false)
        binding.back.setOnClickListener(this::finishOnClick)
        supportFragmentManager.beginTransaction().replace(
            R.id.a3,
            LifeFragment.newInstance()
        )
            .commitAllowingStateLoss()
    }

}
