/*
 * Shows ScanItem entries as ItemScanBinding rows through the shared BaseAdapter, with each row
 * filled with the item's title and icon resource.
 */
package com.pelvivel.superpower.scan.adapter

import com.pelvivel.superpower.common.core.base.BaseAdapter
import com.pelvivel.superpower.databinding.ItemScanBinding
import com.ixvomex.same.walk.ScanItem

class ScanAdapter :
    BaseAdapter<ItemScanBinding, ScanItem>(ItemScanBinding::inflate) {
    override fun bindItem(binding: ItemScanBinding, item: ScanItem, position: Int) {
        binding.tvTitle.text = item.title
        binding.ivIcon.setImageResource(item.icon)
    }

}
