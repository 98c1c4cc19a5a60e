/*
 * Binds a list of (amount, selected) pairs to withdrawal item views and keeps one of them
 * selected. bindItem draws each pair. findSelected finds the selected entry. selectPosition uses
 * findSelected to move the selected flag, rewriting both affected entries through swapItems.
 */
package com.pelvivel.superpower.ui.withdraw

import com.pelvivel.superpower.common.core.base.BaseAdapter
import com.pelvivel.superpower.databinding.ItemWithdrawBinding
import com.ixvomex.same.walk.R
import com.ixvomex.same.walk.ValuePair
import com.ixvomex.same.walk.ViewUtils
import com.ixvomex.same.walk.getColorById

class CashAdapter : BaseAdapter<ItemWithdrawBinding, Pair<Int, Boolean>>(ItemWithdrawBinding::inflate) {

    override fun bindItem(
        binding: ItemWithdrawBinding,
        item: Pair<Int, Boolean>,
        position: Int
    ) {
        binding.tvAmount.text = item.first.toString()
        // The tag shows only for amounts of 500 or less; of the tiers the dialog supplies, that
        // means 300 and 500.
        ViewUtils.setVisible(binding.tvTag, item.first <= 500)
        // The amount and unit labels use the same colour rule, so both switch together when the
        // selection changes.
        binding.tvAmount.setTextColor(
            getColorById(
                if (item.second) {
                    R.color.l2g
                } else {
                    R.color.p5
                }
            )
        )
        binding.tvUnit.setTextColor(
            getColorById(
                if (item.second) {
                    R.color.l2g
                } else {
                    R.color.p5
                }
            )
        )
        binding.layoutItem.isSelected = item.second
    }

    /**
     * Scans in list order and returns (index, amount) for the first pair whose flag is true.
     */
    fun findSelected(): Pair<Int, Int> {
        var selectedIndex = -1
        for ((index, pair) in getItems().withIndex()) {
            if (pair.second) {
                selectedIndex = index
                break
            }
        }
        val value = getItem(selectedIndex).first
        return Pair(selectedIndex, value)
    }

    fun selectPosition(position: Int) {
        val selected = findSelected()
        // This compares amounts, not indexes, so tapping the tier that is already selected does
        // nothing.
        if (selected.second == getItem(position).first) {
            return
        }
        val old = getItem(selected.first)
        val new = getItem(position)
        // Both entries change in one call. With 300 selected at index 0 and a tap on index 2,
        // index 0 becomes (300, false) and index 2 becomes (1000, true).
        swapItems(
            ValuePair(
                selected.first,
                Pair(
                    old.first, false
                )
            ),
            ValuePair(
                position,
                Pair(
                    new.first, true
                )
            )
        )
    }
}
