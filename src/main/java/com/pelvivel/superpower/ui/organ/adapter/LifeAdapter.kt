/*
 * Binds list rows whose data item carries two text values and an integer drawable id, filling in a
 * title, a description and an icon for each row.
 */
package com.pelvivel.superpower.ui.organ.adapter

import com.pelvivel.superpower.common.core.base.BaseAdapter
import com.pelvivel.superpower.databinding.ItemLifeBinding
import com.ixvomex.same.walk.QM
import com.ixvomex.same.walk.getDrawableById

class LifeAdapter : BaseAdapter<ItemLifeBinding, QM<String, String, Int>>(ItemLifeBinding::inflate) {

    private val tag: String = LifeAdapter::class.java.simpleName

    override fun bindItem(binding: ItemLifeBinding, data: QM<String, String, Int>, position: Int) {
        // The first two values are set as text, and the third is turned into a drawable through
        // getDrawableById.
        binding.tvTitle.setText(data.a())
        binding.tvDesc.setText(data.b())
        binding.ivIcon.setImageDrawable(getDrawableById(data.c()))
    }
}
