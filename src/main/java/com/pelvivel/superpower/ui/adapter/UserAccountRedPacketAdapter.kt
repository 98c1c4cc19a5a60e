/*
 * Binds each WithDrawBean to a row: the amount is shown divided by 100, followed by a smaller
 * suffix, a tip appears only when rightTip has text, and isSelect drives the amount view's
 * selected state.
 */
package com.pelvivel.superpower.ui.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.view.View

import com.pelvivel.superpower.bean.WithDrawBean
import com.pelvivel.superpower.common.core.base.BaseAdapter
import com.pelvivel.superpower.databinding.ItemUserAccountBinding
import com.ixvomex.same.walk.StringResolver

class UserAccountRedPacketAdapter protected constructor() :
    BaseAdapter<ItemUserAccountBinding, WithDrawBean>(ItemUserAccountBinding::inflate) {

    /**
     * Sets how bindItem divides the amount: 0 keeps the fraction, and any other value skips the
     * Float conversion.
     */
    var unit = 0

    override fun bindItem(binding: ItemUserAccountBinding, item: WithDrawBean, position: Int) {
        binding.tvAmount.text = SpannedString(SpannableStringBuilder().apply {
            var amount = when (unit) {
                0 -> {
                    item.amount.toFloat() / 100
                }
                else -> {
                    // Without the Float conversion, an integer amount of 150 shows as 1 rather
                    // than 1.5.
                    item.amount / 100
                }
            }.toString()
            append(amount)
            // Marks where the suffix starts, so the span below shrinks only the suffix, to about
            // 0.74 of the amount's size.
            val indexStart = length
            append(StringResolver.resolve(""))
            setSpan(RelativeSizeSpan(0.7368421f), indexStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        })
        // Visibility is set in both branches because rows are reused and may keep the previous
        // item's state.
        if (item.rightTip.isEmpty()) {
            binding.tvTip.visibility = View.GONE
        } else {
            binding.tvTip.visibility = View.VISIBLE
            binding.tvTip.text = item.rightTip
        }

        binding.tvAmount.isSelected = item.isSelect
    }

}
