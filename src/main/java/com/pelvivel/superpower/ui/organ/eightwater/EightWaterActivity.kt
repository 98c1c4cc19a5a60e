/*
 * Shows a screen with a back button and hosts one EightWaterFragment. onCreate sets the inflated
 * binding as content and sets up the status bar. setupViews then makes the back button close the
 * activity and places a new fragment into the layout.
 */
package com.pelvivel.superpower.ui.organ.eightwater

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import com.pelvivel.superpower.common.core.base.BaseActivity
import com.pelvivel.superpower.common.core.base.annotation.BindStatusBar
import com.pelvivel.superpower.databinding.ActivityEightWaterBinding
import com.ixvomex.same.walk.R
import com.ixvomex.same.walk.StatusBarUtils

@BindStatusBar
class EightWaterActivity : BaseActivity() {

    /**
     * Inflation waits until binding is first read, at setContentView in onCreate, so setupViews
     * works on the same inflated views.
     */
    private val bindingLazy = lazy {
        ActivityEightWaterBinding.inflate(layoutInflater)
    }

    private val binding by bindingLazy

    @SuppressLint("CommitTransaction")
    private fun setupViews() {
        binding.back.setOnClickListener { view -> finishOnClick(this, view) }
        // commitAllowingStateLoss commits even after the activity state was saved, accepting that
        // this fragment change may be lost on restore.
        supportFragmentManager.beginTransaction().replace(
            R.id.a3,
            EightWaterFragment.newInstance()
        )
            .commitAllowingStateLoss()
    }

    companion object {

        private fun finishOnClick(activity: EightWaterActivity, view: View) {
            activity.finish()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        StatusBarUtils.initActivityStatusBar(this, true)
        setupViews()
    }

}
