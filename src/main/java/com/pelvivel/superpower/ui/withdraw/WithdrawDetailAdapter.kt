/*
 * Binds each WithdrawItem to a row. The amount is divided by 100 as a float before formatting, so
 * an amount of 1250 is passed as 12.5. The time goes into tvType and the title into tvDate.
 */
package com.pelvivel.superpower.ui.withdraw

import com.pelvivel.superpower.common.core.base.BaseAdapter
import com.pelvivel.superpower.databinding.ItemWithdrawDetailBinding
import com.ixvomex.same.walk.StringDecoder
import com.ixvomex.same.walk.WithdrawItem

class WithdrawDetailAdapter :
   BaseAdapter<ItemWithdrawDetailBinding, WithdrawItem>(ItemWithdrawDetailBinding::inflate) {
   override fun bindItem(itemWithdrawDetailBinding: ItemWithdrawDetailBinding, item: WithdrawItem, i: Int) {
      itemWithdrawDetailBinding.tvMoney.setText(String.format(StringDecoder.decode(""), item.getAmount().toFloat() / 100))
      itemWithdrawDetailBinding.tvType.setText(item.getTime())
      itemWithdrawDetailBinding.tvDate.setText(item.getTitle())
   }
}
