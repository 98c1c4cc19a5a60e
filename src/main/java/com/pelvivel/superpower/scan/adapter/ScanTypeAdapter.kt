/*
 * Lists ScanItem entries by typeName, and marks the one equal to selected with a visible icon and
 * a different text colour.
 */
package com.pelvivel.superpower.scan.adapter

import android.graphics.Color
import com.pelvivel.superpower.common.core.base.BaseAdapter
import com.pelvivel.superpower.databinding.ItemScanTypeBinding
import com.ixvomex.same.walk.ScanItem
import com.ixvomex.same.walk.StringDecoder
import com.ixvomex.same.walk.visibleIf

class ScanTypeAdapter(
    var selected: ScanItem?,
) : BaseAdapter<ItemScanTypeBinding, ScanItem>(
    ItemScanTypeBinding::inflate
) {

    override fun bindItem(binding: ItemScanTypeBinding, item: ScanItem, position: Int) {
        binding.tvName.text = item.typeName
        // This Boolean shadows the item parameter. It is true when the row equals selected, so a
        // null selected marks no row.
        val item = selected == item
        binding.ivSelected.visibleIf(item)
        // Picks one of two decoded colour strings by that flag.
        binding.tvName.setTextColor(
            Color.parseColor(
                if (item) {
                    StringDecoder.decode("")
                } else {
                    StringDecoder.decode("")
                }
            ))
    }


}
