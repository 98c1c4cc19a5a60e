/*
 * Shows a list of withdrawal records. onCreate sets the content view and status bar style,
 * attaches WithdrawDetailAdapter with a vertical LinearLayoutManager to tvReward, then calls
 * loadData. loadData makes tvDetail act as the back button and sets the title. Then, unless the
 * AppPrefs check is true, it asks WithdrawService for the items and shows either the list or
 * emptyView.
 */
package com.pelvivel.superpower.ui.withdraw

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvivel.superpower.common.core.base.BaseActivity
import com.pelvivel.superpower.databinding.ActivityWithdrawDetailBinding
import com.ixvomex.same.walk.AppPrefs
import com.ixvomex.same.walk.ErrorMessage
import com.ixvomex.same.walk.ResultHandler
import com.ixvomex.same.walk.StatusBarHelper
import com.ixvomex.same.walk.StringDecoder
import com.ixvomex.same.walk.ViewUtils
import com.ixvomex.same.walk.WithdrawItem
import com.ixvomex.same.walk.WithdrawService

/**
 * 提现明细
 */
open class WithdrawDetailActivity :BaseActivity() {

   private val adapter by lazy { WithdrawDetailAdapter() }
   /**
    * Lazy, so the binding is inflated on first access in onCreate, just before setContentView
    * needs its root.
    */
   private val binding by lazy { ActivityWithdrawDetailBinding.inflate(layoutInflater) }

   override fun onCreate(savedInstanceState: Bundle?) {
      super.onCreate(savedInstanceState)
      setContentView(binding.root)
      StatusBarHelper.applyStatusBar(this, true)
      binding.tvReward.adapter = adapter
      binding.tvReward.setLayoutManager(LinearLayoutManager(this))
      loadData()
   }

   private fun handleBackClick(view: View?) {
      onBackPressed()
   }

   fun loadData() {
      binding.tvDetail.setOnClickListener(View.OnClickListener { view -> handleBackClick(view) })
      binding.tvTitle.setText(StringDecoder.decode(""))
      // When this is true the method returns before any request, so both views keep the visibility
      // the layout gives them.
      if (AppPrefs.isVibrateOn2()) {
         return
      }
      WithdrawService.getInstance().fetchDetails(object : ResultHandler<List<WithdrawItem>> {
         override fun onSuccess(list: List<WithdrawItem>) {
            if (!list.isEmpty()) {
               ViewUtils.hide(binding.emptyView)
               ViewUtils.show(binding.tvReward)
               adapter.replaceItems(list)
            } else {
               ViewUtils.show(binding.emptyView)
               ViewUtils.hide(binding.tvReward)
            }
         }

         // Errors and messages are ignored, so after a failed request the screen keeps its initial
         // state.
         override fun onError(errorMessage: ErrorMessage?) {}
         override fun onMessage(str: String?) {}
      })
   }
}
